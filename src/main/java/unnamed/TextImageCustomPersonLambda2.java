/*
 * Forwards a stored argument set to GenerationSlotCardKt.GenerationSlotCard whenever it is invoked
 * with a Composer, returning Unit. The constructor takes the thirteen card arguments and two flag
 * ints in the same order GenerationSlotCard receives them. At call time the only work is inserting
 * the Composer after onSlotSelected and adjusting the first flag int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageSubmissionPhase;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageTaskSlot;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.GenerationSlotCardKt;

import dev.chrisbanes.haze.HazeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of GenerationSlotCard so the call can be repeated later with a new
 * Composer.
 */
public final class TextImageCustomPersonLambda2 implements Function2 {
    public final boolean isLoading;
    public final boolean enabled;
    public final float alpha;
    public final int selectedIndex;
    /**
     * The same HazeState reference reaches the card on every invocation.
     */
    public final HazeState hazeState;
    public final TextImageTaskSlot taskSlot;
    public final TextImageSubmissionPhase submissionPhase;
    public final TextImageCustomPersonState personState;
    /**
     * All the callbacks, including onSlotSelected, are held by reference from construction. A
     * later invoke calls these captured lambdas, not any newer ones the caller may have created
     * since.
     */
    public final Function0 onRetry;
    public final Function0 onSubmit;
    public final Function0 onCancel;
    public final Function0 onDismiss;
    public final Function1 onSlotSelected;
    /**
     * This is the raw value. Each invoke sets bit 0 on a copy and maps it through
     * updateChangedFlags, so the field never changes between calls.
     */
    public final int updateFlags;
    /**
     * This value is handed to the card exactly as given, without any bit change.
     */
    public final int updateFlags2;

    /**
     * The parameter order matches GenerationSlotCard's own order. Changing either side means
     * changing the other, or values land in the wrong slots.
     */
    public TextImageCustomPersonLambda2(int selectedIndex, TextImageTaskSlot taskSlot, TextImageSubmissionPhase submissionPhase,
                                        TextImageCustomPersonState personState,
                                        boolean isLoading, float alpha, boolean enabled, HazeState hazeState, Function0 onRetry,
                                        Function0 onSubmit, Function0 onCancel, Function0 onDismiss,
                                        Function1 onSlotSelected, int updateFlags, int updateFlags2) {
        this.selectedIndex = selectedIndex;
        this.taskSlot = taskSlot;
        this.submissionPhase = submissionPhase;
        this.personState = personState;
        this.isLoading = isLoading;
        this.alpha = alpha;
        this.enabled = enabled;
        this.hazeState = hazeState;
        this.onRetry = onRetry;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.onSlotSelected = onSlotSelected;
        this.updateFlags = updateFlags;
        this.updateFlags2 = updateFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming int is unboxed and dropped; the stored updateFlags (bit 0 forced) and updateFlags2 are
        // always what get passed on.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // With updateFlags of 6, the card receives updateChangedFlags(7).
        GenerationSlotCardKt.GenerationSlotCard(this.selectedIndex, this.taskSlot, this.submissionPhase, this.personState, this.isLoading, this.alpha, this.enabled, this.hazeState, this.onRetry, this.onSubmit, this.onCancel, this.onDismiss, this.onSlotSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1), this.updateFlags2);
        return Unit.INSTANCE;
    }
}
