/*
 * Captures the decoration arguments of a Material text field, or of a lazy video overlay, and
 * replays them when invoked as a three-argument Compose lambda. The first constructor takes text
 * field arguments plus the caller's variant, with 0 routing to OutlinedTextFieldKt and 1 to
 * TextFieldKt. The second constructor always sets variant 2 for the video overlay. Fields hold
 * different types by variant, so each branch casts them back to what its constructor stored. The
 * invocation's first argument (inner text field or box scope) goes after the captured values,
 * followed by the Composer and flags.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.media3.ui.PlayerView;

import com.selretix.chanjing.ui.common.components.video.LazyVideoDecorationsState;
import com.selretix.chanjing.ui.common.components.video.LazyVideoFrame;
import com.selretix.chanjing.ui.common.components.video.LazyVideoKt;
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class TextFieldLambda implements Function3 {
    // 0 outlined text field, 1 text field, 2 video overlay
    public final int variant;
    /**
     * Variants 0 and 1 store the TextFieldValue here. Variant 2 stores a boxed Float, passed third
     * to the overlay helper.
     */
    public final Object valueOrRatio;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Holds the VisualTransformation for the text field branches and the PlayerView for video.
     */
    public final Object transformationOrPlayerView;
    /**
     * Holds the MutableInteractionSource for text fields and the LazyVideoModel for video.
     */
    public final Object interactionSourceOrModel;
    public final boolean thirdFlag;
    /**
     * Holds the first content slot for text fields and a String for video.
     */
    public final Object firstContentOrText;
    public final Object secondContentOrFrame;
    /**
     * Holds the third content slot, or for video an item of any type passed on without a cast.
     */
    public final Object thirdContentOrItem;
    /**
     * Declared as Function so it can hold both the Function2 slot and the video Function1
     * callback.
     */
    public final Function fourthContentOrCallback;
    /**
     * Holds the Shape for text fields and a Function4 for video.
     */
    public final Object shapeOrOverlay;
    /**
     * Holds the TextFieldColors for text fields and the LazyVideoDecorationsState for video.
     */
    public final Object colorsOrDecorations;

    /**
     * Callers pass 0 or 1 here. Any other value routes to the video branch, whose casts fail with
     * ClassCastException on these field types.
     */
    public TextFieldLambda(TextFieldValue textFieldValue, boolean z, boolean z2, VisualTransformation visualTransformation, MutableInteractionSource mutableInteractionSource, boolean z3, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Shape shape, TextFieldColors textFieldColors, int i) {
        this.variant = i;
        this.valueOrRatio = textFieldValue;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.transformationOrPlayerView = visualTransformation;
        this.interactionSourceOrModel = mutableInteractionSource;
        this.thirdFlag = z3;
        this.firstContentOrText = function2;
        this.secondContentOrFrame = function22;
        this.thirdContentOrItem = function23;
        this.fourthContentOrCallback = function24;
        this.shapeOrOverlay = shape;
        this.colorsOrDecorations = textFieldColors;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                TextFieldValue value = (TextFieldValue) this.valueOrRatio;
                Function2 innerTextField = (Function2) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                // The inner text field from the invocation is placed after the twelve captured
                // values.
                return OutlinedTextFieldKt.j(value, this.firstFlag, this.secondFlag, (VisualTransformation) this.transformationOrPlayerView, (MutableInteractionSource) this.interactionSourceOrModel, this.thirdFlag, (Function2) this.firstContentOrText, (Function2) this.secondContentOrFrame, (Function2) this.thirdContentOrItem, (Function2) this.fourthContentOrCallback, (Shape) this.shapeOrOverlay, (TextFieldColors) this.colorsOrDecorations, innerTextField, composer, iIntValue);
            case 1:
                TextFieldValue value2 = (TextFieldValue) this.valueOrRatio;
                Function2 innerTextField2 = (Function2) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                // Same argument order as the outlined branch. Only the target differs.
                return TextFieldKt.g(value2, this.firstFlag, this.secondFlag, (VisualTransformation) this.transformationOrPlayerView, (MutableInteractionSource) this.interactionSourceOrModel, this.thirdFlag, (Function2) this.firstContentOrText, (Function2) this.secondContentOrFrame, (Function2) this.thirdContentOrItem, (Function2) this.fourthContentOrCallback, (Shape) this.shapeOrOverlay, (TextFieldColors) this.colorsOrDecorations, innerTextField2, composer2, iIntValue2);
            default:
                BoxWithConstraintsScope VideoOverlay = (BoxWithConstraintsScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = ((Integer) obj3).intValue();
                // The argument order differs from field order: both flags come first, then the
                // Float. An edit to either constructor must keep this call aligned.
                return LazyVideoKt.a(this.firstFlag, this.secondFlag, (Float) this.valueOrRatio, (PlayerView) this.transformationOrPlayerView, (LazyVideoModel) this.interactionSourceOrModel, (String) this.firstContentOrText, this.thirdFlag, (LazyVideoFrame) this.secondContentOrFrame, this.thirdContentOrItem, (Function1) this.fourthContentOrCallback, (Function4) this.shapeOrOverlay, (LazyVideoDecorationsState) this.colorsOrDecorations, VideoOverlay, composer3, iIntValue3);
        }
    }

    /**
     * Always builds variant 2, whatever order the text field constructor uses.
     */
    public TextFieldLambda(boolean z, boolean z2, Float f, PlayerView playerView, LazyVideoModel lazyVideoModel, String str, boolean z3, LazyVideoFrame lazyVideoFrame, Object item, Function1 function1, Function4 function4, LazyVideoDecorationsState lazyVideoDecorationsState) {
        this.variant = 2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.valueOrRatio = f;
        this.transformationOrPlayerView = playerView;
        this.interactionSourceOrModel = lazyVideoModel;
        this.firstContentOrText = str;
        this.thirdFlag = z3;
        this.secondContentOrFrame = lazyVideoFrame;
        this.thirdContentOrItem = item;
        this.fourthContentOrCallback = function1;
        this.shapeOrOverlay = function4;
        this.colorsOrDecorations = lazyVideoDecorationsState;
    }
}
