/*
 * Adapts a ListItem composable as a (Composer, Int) lambda, capturing an InteractionSource, four
 * MutableState values and two int flag words. When invoked it casts the Composer and Int arguments
 * and forwards everything, in the captured order, to one of two ListItemKt functions chosen by
 * classId.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2 {
    public final int classId;
    /**
     * Both int fields pass through unchanged to the target function, after the states and before
     * the Composer.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final InteractionSource interactionSource;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    /**
     * The last int selects the target and the two before it are the flag words, so the argument
     * order at the call site decides which value goes where.
     */
    public ListItemLambda(InteractionSource interactionSource, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i, int i2, int i3) {
        this.classId = i3;
        this.interactionSource = interactionSource;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 calls ListItemKt.l; any other classId calls ListItemKt.j with the same arguments.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ListItemKt.l(this.interactionSource, this.firstState, this.secondState, this.thirdState, this.fourthState, this.changedFlags, this.defaultFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ListItemKt.j(this.interactionSource, this.firstState, this.secondState, this.thirdState, this.fourthState, this.changedFlags, this.defaultFlags, composer2, intValue2);
        }
    }
}
