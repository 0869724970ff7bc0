/*
 * A Function3 that holds fifteen text-field settings and, when invoked with a content Function2, a
 * Composer and an Integer changed mask, forwards all of them to a member of OutlinedTextFieldKt or
 * TextFieldKt. The constructor that runs fixes kind, and the two constructors differ only in
 * whether colors or shape comes last.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Kind 0 forwards to OutlinedTextFieldKt, any other kind to TextFieldKt.
public final class TextFieldContentLambda2 implements Function3 {
    /**
     * Only the constructors set this: 0 from the one ending in colors then shape, 1 from the one
     * ending in shape then colors.
     */
    public final int kind;
    public final TextFieldValue value;
    /**
     * The three booleans and seven slots reach both targets in their stored order. Swapping
     * constructor parameters of the same type changes which argument each target sees.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final VisualTransformation visualTransformation;
    public final MutableInteractionSource interactionSource;
    public final boolean thirdFlag;
    /**
     * The seven slots are forwarded positionally, firstSlot through seventhSlot.
     */
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final Function2 fourthSlot;
    public final Function2 fifthSlot;
    public final Function2 sixthSlot;
    public final Function2 seventhSlot;
    public final TextFieldColors colors;
    public final Shape shape;

    /**
     * Selected when colors precedes shape in the call; sets kind 0.
     */
    public TextFieldContentLambda2(TextFieldValue value, boolean firstFlag, boolean secondFlag, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean thirdFlag, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, Function2 fifthSlot, Function2 sixthSlot, Function2 seventhSlot, TextFieldColors colors, Shape shape) {
        this.kind = 0;
        this.value = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.thirdFlag = thirdFlag;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.fifthSlot = fifthSlot;
        this.sixthSlot = sixthSlot;
        this.seventhSlot = seventhSlot;
        this.colors = colors;
        this.shape = shape;
    }

    /**
     * Takes the same parameters as the other constructor except that shape precedes colors.
     * Overload resolution on those two types selects this one, which sets kind 1.
     */
    public TextFieldContentLambda2(TextFieldValue value, boolean firstFlag, boolean secondFlag, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean thirdFlag, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, Function2 fifthSlot, Function2 sixthSlot, Function2 seventhSlot, Shape shape, TextFieldColors colors) {
        this.kind = 1;
        this.value = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.thirdFlag = thirdFlag;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.fifthSlot = fifthSlot;
        this.sixthSlot = sixthSlot;
        this.seventhSlot = seventhSlot;
        this.shape = shape;
        this.colors = colors;
    }

    /**
     * content must be a Function2 and changedArg an Integer; a null changedArg throws
     * NullPointerException on unboxing. Both targets receive colors before shape, whichever
     * constructor ran.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object content, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                return OutlinedTextFieldKt.g(this.value, this.firstFlag, this.secondFlag, this.visualTransformation, this.interactionSource, this.thirdFlag, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, this.seventhSlot, this.colors, this.shape, (Function2) content, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                // Any kind other than 0 lands here, though the constructors only ever set 0 or 1.
                return TextFieldKt.h(this.value, this.firstFlag, this.secondFlag, this.visualTransformation, this.interactionSource, this.thirdFlag, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, this.seventhSlot, this.colors, this.shape, (Function2) content, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
