/*
 * Holds the arguments of a text field or selectable chip call so that Compose can rerun it by
 * invoking this object with a Composer and an int. Three constructors fill one shared set of
 * fields, each fixing kind to 0, 1 or 2. Invoke casts each field back to the type that kind's
 * constructor stored there, then calls the matching library function. The fields hold different
 * things per kind, so a constructor and its invoke branch must change together: a slot filled with
 * one type and read as another fails only at invoke, with ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.ChipShapes;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry for a text field (kind 0) or a selectable chip (kinds 1 and 2).
 * The fields are named after the text field's arguments; the chip kinds store other
 * arguments in the same slots.
 */
public final class ChipLambda3 implements Function2 {
    /**
     * Fixed by the constructor used: 0 for the text field, 1 for the chip with one Shape, 2 for
     * the chip with ChipShapes. Invoke treats any value other than 0 and 1 as 2.
     */
    public final int kind;
    /**
     * Text field state for kind 0, click callback for kinds 1 and 2.
     */
    public final Object $state;
    public final Modifier $modifier;
    /**
     * The text field's enabled flag for kind 0; for kinds 1 and 2 it carries the selected flag,
     * and $readOnly carries enabled.
     */
    public final boolean $enabled;
    public final boolean $readOnly;
    /**
     * Kind 1 stores the first content slot here and kind 2 the ChipShapes, so the next three
     * fields shift by one position between the two chip kinds in the same way.
     */
    public final Object $inputTransformation;
    public final Object $textStyle;
    public final Object $keyboardOptions;
    public final Object $onKeyboardAction;
    /**
     * Line limits for kind 0, chip colors for kinds 1 and 2. $brush, $outputTransformation,
     * $decorator and $scrollState likewise hold the chips' elevation, border, arrangement and
     * padding.
     */
    public final Object $lineLimits;
    /**
     * Text field content for kind 0, chip label for kinds 1 and 2.
     */
    public final Function2 $content;
    public final MutableInteractionSource $interactionSource;
    public final Object $brush;
    public final Object $outputTransformation;
    public final Object $decorator;
    public final Object $scrollState;
    /**
     * The three int flags are passed through unchanged in every kind, just before the Composer.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * Stores each argument in its like-named field and sets kind to 0.
     */
    public ChipLambda3(TextFieldState state, Modifier modifier, boolean enabled, boolean readOnly, InputTransformation inputTransformation, TextStyle textStyle,
            KeyboardOptions keyboardOptions, KeyboardActionHandler onKeyboardAction, TextFieldLineLimits lineLimits, Function2 function,
            MutableInteractionSource interactionSource, Brush brush, OutputTransformation outputTransformation, TextFieldDecorator decorator, ScrollState scrollState,
            int changed, int changed1, int defaultFlags) {
        this.kind = 0;
        this.$state = state;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$inputTransformation = inputTransformation;
        this.$textStyle = textStyle;
        this.$keyboardOptions = keyboardOptions;
        this.$onKeyboardAction = onKeyboardAction;
        this.$lineLimits = lineLimits;
        this.$content = function;
        this.$interactionSource = interactionSource;
        this.$brush = brush;
        this.$outputTransformation = outputTransformation;
        this.$decorator = decorator;
        this.$scrollState = scrollState;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch ends by casting the first argument to Composer and unboxing the second as an
        // Integer, and a null second argument throws NullPointerException.
        switch (this.kind) {
            case 0: {
                // Casts back the slots that are typed Object only because the chip kinds reuse
                // them.
                TextFieldState state = (TextFieldState) this.$state;
                InputTransformation inputTransformation = (InputTransformation) this.$inputTransformation;
                TextStyle textStyle = (TextStyle) this.$textStyle;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.$keyboardOptions;
                KeyboardActionHandler onKeyboardAction = (KeyboardActionHandler) this.$onKeyboardAction;
                TextFieldLineLimits lineLimits = (TextFieldLineLimits) this.$lineLimits;
                Brush brush = (Brush) this.$brush;
                OutputTransformation outputTransformation = (OutputTransformation) this.$outputTransformation;
                TextFieldDecorator decorator = (TextFieldDecorator) this.$decorator;
                ScrollState scrollState = (ScrollState) this.$scrollState;
                return BasicTextFieldKt.y(state, this.$modifier, this.$enabled, this.$readOnly, inputTransformation, textStyle, keyboardOptions, onKeyboardAction, lineLimits, this.$content, this.$interactionSource, brush, outputTransformation, decorator, scrollState, this.$changed, this.$changed1, this.$default, (Composer) obj, ((Integer) obj2).intValue());
            }
            case 1: {
                // Kind 1 reads the first, second and third content from the three slots after
                // $inputTransformation's start, ending at $keyboardOptions, and reads the Shape
                // from $onKeyboardAction.
                Function0 onClick = (Function0) this.$state;
                Function2 firstContent = (Function2) this.$inputTransformation;
                Function2 secondContent = (Function2) this.$textStyle;
                Function2 thirdContent = (Function2) this.$keyboardOptions;
                Shape shape = (Shape) this.$onKeyboardAction;
                SelectableChipColors colors = (SelectableChipColors) this.$lineLimits;
                SelectableChipElevation elevation = (SelectableChipElevation) this.$brush;
                BorderStroke border = (BorderStroke) this.$outputTransformation;
                Arrangement.Horizontal arrangement = (Arrangement.Horizontal) this.$decorator;
                PaddingValues padding = (PaddingValues) this.$scrollState;
                // $enabled goes first as the selected flag, and $readOnly goes after the modifier
                // as the enabled flag, matching how the kind 1 constructor filled them.
                return ChipKt.b(this.$enabled, onClick, this.$content, this.$modifier, this.$readOnly, firstContent, secondContent, thirdContent, shape, colors, elevation, border, arrangement, padding, this.$interactionSource, this.$changed, this.$changed1, this.$default, (Composer) obj, ((Integer) obj2).intValue());
            }
            default: {
                // Works like kind 1, except that the ChipShapes sits in $inputTransformation,
                // which pushes each content slot one field later and leaves no Shape.
                Function0 onClick = (Function0) this.$state;
                ChipShapes shapes = (ChipShapes) this.$inputTransformation;
                Function2 firstContent = (Function2) this.$textStyle;
                Function2 secondContent = (Function2) this.$keyboardOptions;
                Function2 thirdContent = (Function2) this.$onKeyboardAction;
                SelectableChipColors colors = (SelectableChipColors) this.$lineLimits;
                SelectableChipElevation elevation = (SelectableChipElevation) this.$brush;
                BorderStroke border = (BorderStroke) this.$outputTransformation;
                Arrangement.Horizontal arrangement = (Arrangement.Horizontal) this.$decorator;
                PaddingValues padding = (PaddingValues) this.$scrollState;
                // Unlike in kind 1, the shapes argument comes before the modifier.
                return ChipKt.J(this.$enabled, onClick, this.$content, shapes, this.$modifier, this.$readOnly, firstContent, secondContent, thirdContent, colors, elevation, border, arrangement, padding, this.$interactionSource, this.$changed, this.$changed1, this.$default, (Composer) obj, ((Integer) obj2).intValue());
            }
        }
    }

    /**
     * Builds kind 2: for example, the label goes to $content, shapes to $inputTransformation and
     * firstContent to $textStyle, which is where the default branch of invoke reads them.
     */
    public ChipLambda3(boolean selected, Function0 onClick, Function2 label, ChipShapes shapes, Modifier modifier, boolean enabled, Function2 firstContent,
            Function2 secondContent, Function2 thirdContent, SelectableChipColors colors, SelectableChipElevation elevation, BorderStroke border,
            Arrangement.Horizontal arrangement, PaddingValues padding, MutableInteractionSource interactionSource, int changed, int changed1, int defaultFlags) {
        this.kind = 2;
        this.$enabled = selected;
        this.$state = onClick;
        this.$content = label;
        this.$inputTransformation = shapes;
        this.$modifier = modifier;
        this.$readOnly = enabled;
        this.$textStyle = firstContent;
        this.$keyboardOptions = secondContent;
        this.$onKeyboardAction = thirdContent;
        this.$lineLimits = colors;
        this.$brush = elevation;
        this.$outputTransformation = border;
        this.$decorator = arrangement;
        this.$scrollState = padding;
        this.$interactionSource = interactionSource;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaultFlags;
    }

    /**
     * Builds kind 1: selected goes to $enabled, enabled to $readOnly and the Shape to
     * $onKeyboardAction, the slots the kind 1 branch of invoke reads.
     */
    public ChipLambda3(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 firstContent, Function2 secondContent,
            Function2 thirdContent, Shape shape, SelectableChipColors colors, SelectableChipElevation elevation, BorderStroke border,
            Arrangement.Horizontal arrangement, PaddingValues padding, MutableInteractionSource interactionSource, int changed, int changed1, int defaultFlags) {
        this.kind = 1;
        this.$enabled = selected;
        this.$state = onClick;
        this.$content = label;
        this.$modifier = modifier;
        this.$readOnly = enabled;
        this.$inputTransformation = firstContent;
        this.$textStyle = secondContent;
        this.$keyboardOptions = thirdContent;
        this.$onKeyboardAction = shape;
        this.$lineLimits = colors;
        this.$brush = elevation;
        this.$outputTransformation = border;
        this.$decorator = arrangement;
        this.$scrollState = padding;
        this.$interactionSource = interactionSource;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaultFlags;
    }
}
