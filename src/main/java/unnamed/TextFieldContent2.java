/*
 * Stores every argument of one text-field call so that it can be replayed later with the Composer
 * and changed value passed to invoke(). Two constructors fill the same 23 fields with different
 * types. The first stores a TextFieldState-based layout and takes its code from the caller, while
 * the second stores a TextFieldDefaults-based layout and fixes the code at 2. invoke() switches on
 * the code, casts each Object field back to the type its layout needs and returns whatever the
 * target returns.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldKt;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function2;

public final class TextFieldContent2 implements Function2 {
    // 0: outlined text field, 1: text field, 2: text field defaults decoration.
    public final int variant;
    /**
     * Each Object field has only the type given by the constructor that filled it. Casting it as
     * the other layout's type throws ClassCastException, so the stored code and the constructor
     * used must agree.
     */
    public final Object stateOrDefaults;
    /**
     * Holds a Modifier for codes 0 and 1 and a String for code 2.
     */
    public final Object modifierOrText;
    public final boolean enabled;
    public final boolean readOnlyOrSingleLine;
    /**
     * Holds a TextStyle for codes 0 and 1 and a VisualTransformation for code 2.
     */
    public final Object styleOrTransformation;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final Function2 thirdContent;
    public final Function2 fourthContent;
    public final boolean isError;
    /**
     * Holds an InputTransformation for codes 0 and 1 and an InteractionSource for code 2.
     */
    public final Object inputTransformationOrSource;
    /**
     * In the second layout this field and the next three hold the fifth through eighth content
     * lambdas.
     */
    public final Object outputTransformationOrContent;
    public final Object optionsOrContent;
    public final Object handlerOrContent;
    public final Object limitsOrContent;
    /**
     * Holds a ScrollState for codes 0 and 1 and a material3 TextFieldColors for code 2. The first
     * layout's colors come from the androidx.compose.material package and live in colorsOrPadding.
     */
    public final Object scrollStateOrColors;
    public final Shape shape;
    /**
     * Holds an androidx.compose.material TextFieldColors for codes 0 and 1 and a PaddingValues for
     * code 2.
     */
    public final Object colorsOrPadding;
    /**
     * Holds a MutableInteractionSource for codes 0 and 1; for code 2 it holds the ninth lambda,
     * which is passed just before the flag words.
     */
    public final Object sourceOrContainer;
    /**
     * Both layouts store the three flag words as given, and every branch forwards them unchanged
     * in this order.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * The code i4 is stored as given. Only 0 and 1 lead to casts that match these argument types;
     * any other value takes the default branch, whose code-2 casts throw at invoke time.
     */
    public TextFieldContent2(TextFieldState textFieldState, Modifier modifier, boolean z, boolean z2, TextStyle textStyle, Function2 function2, Function2 function22, Function2 function23, Function2 function24, boolean z3, InputTransformation inputTransformation, OutputTransformation outputTransformation, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, TextFieldLineLimits textFieldLineLimits, ScrollState scrollState, Shape shape, TextFieldColors textFieldColors, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.stateOrDefaults = textFieldState;
        this.modifierOrText = modifier;
        this.enabled = z;
        this.readOnlyOrSingleLine = z2;
        this.styleOrTransformation = textStyle;
        this.firstContent = function2;
        this.secondContent = function22;
        this.thirdContent = function23;
        this.fourthContent = function24;
        this.isError = z3;
        this.inputTransformationOrSource = inputTransformation;
        this.outputTransformationOrContent = outputTransformation;
        this.optionsOrContent = keyboardOptions;
        this.handlerOrContent = keyboardActionHandler;
        this.limitsOrContent = textFieldLineLimits;
        this.scrollStateOrColors = scrollState;
        this.shape = shape;
        this.colorsOrPadding = textFieldColors;
        this.sourceOrContainer = mutableInteractionSource;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.defaultFlags = i3;
    }

    /**
     * The second constructor's parameters follow the order in which the default branch forwards
     * them, with the first lambda right after the String and the interaction source just before
     * isError.
     */
    public TextFieldContent2(TextFieldDefaults textFieldDefaults, String str, Function2 function2, boolean z, boolean z2, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean z3, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, Function2 function27, Function2 function28, Shape shape, androidx.compose.material3.TextFieldColors textFieldColors, PaddingValues paddingValues, Function2 function29, int i, int i2, int i3) {
        this.variant = 2;
        this.stateOrDefaults = textFieldDefaults;
        this.modifierOrText = str;
        this.firstContent = function2;
        this.enabled = z;
        this.readOnlyOrSingleLine = z2;
        this.styleOrTransformation = visualTransformation;
        this.inputTransformationOrSource = interactionSource;
        this.isError = z3;
        this.secondContent = function22;
        this.thirdContent = function23;
        this.fourthContent = function24;
        this.outputTransformationOrContent = function25;
        this.optionsOrContent = function26;
        this.handlerOrContent = function27;
        this.limitsOrContent = function28;
        this.shape = shape;
        this.scrollStateOrColors = textFieldColors;
        this.colorsOrPadding = paddingValues;
        this.sourceOrContainer = function29;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Codes 0 and 1 forward the same stored values in the same order and differ only in the
        // target. Every other code uses the second layout.
        switch (this.variant) {
            case 0:
                // The Composer and the changed value are cast and passed last, after the stored
                // flag words, and the target's result becomes invoke's result.
                return OutlinedTextFieldKt.k((TextFieldState) this.stateOrDefaults, (Modifier) this.modifierOrText, this.enabled, this.readOnlyOrSingleLine, (TextStyle) this.styleOrTransformation, this.firstContent, this.secondContent, this.thirdContent, this.fourthContent, this.isError, (InputTransformation) this.inputTransformationOrSource, (OutputTransformation) this.outputTransformationOrContent, (KeyboardOptions) this.optionsOrContent, (KeyboardActionHandler) this.handlerOrContent, (TextFieldLineLimits) this.limitsOrContent, (ScrollState) this.scrollStateOrColors, this.shape, (TextFieldColors) this.colorsOrPadding, (MutableInteractionSource) this.sourceOrContainer, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) composer, (Integer) changed);
            case 1:
                return TextFieldKt.e((TextFieldState) this.stateOrDefaults, (Modifier) this.modifierOrText, this.enabled, this.readOnlyOrSingleLine, (TextStyle) this.styleOrTransformation, this.firstContent, this.secondContent, this.thirdContent, this.fourthContent, this.isError, (InputTransformation) this.inputTransformationOrSource, (OutputTransformation) this.outputTransformationOrContent, (KeyboardOptions) this.optionsOrContent, (KeyboardActionHandler) this.handlerOrContent, (TextFieldLineLimits) this.limitsOrContent, (ScrollState) this.scrollStateOrColors, this.shape, (TextFieldColors) this.colorsOrPadding, (MutableInteractionSource) this.sourceOrContainer, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) composer, (Integer) changed);
            default:
                // Here the material3 TextFieldColors is read from scrollStateOrColors and
                // PaddingValues from colorsOrPadding, the reverse of where the first layout keeps
                // its colors.
                return TextFieldDefaults.c((TextFieldDefaults) this.stateOrDefaults, (String) this.modifierOrText, this.firstContent, this.enabled, this.readOnlyOrSingleLine, (VisualTransformation) this.styleOrTransformation, (InteractionSource) this.inputTransformationOrSource, this.isError, this.secondContent, this.thirdContent, this.fourthContent, (Function2) this.outputTransformationOrContent, (Function2) this.optionsOrContent, (Function2) this.handlerOrContent, (Function2) this.limitsOrContent, this.shape, (androidx.compose.material3.TextFieldColors) this.scrollStateOrColors, (PaddingValues) this.colorsOrPadding, (Function2) this.sourceOrContainer, this.changedFlags, this.changedFlags1, this.defaultFlags, (Composer) composer, (Integer) changed);
        }
    }
}
