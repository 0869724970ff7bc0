/*
 * Defers one of three header or tip composables that take a label, a click callback and a
 * modifier, choosing which by variant when invoked with a composer. Variants 0 and 1 use only the
 * changed flags captured at construction. Variant 2 also unboxes the second invoke argument and
 * forwards it.
 */
package unnamed;

import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.home.v2.components.HomeV2HeaderKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralFeedbackTipKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderComposableLambda implements Function2 {
    public final int variant;

    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    // Always builds variant 2
    public HeaderComposableLambda(Function0 onClick, Modifier modifier, int changedFlags, String label) {
        this.variant = 2;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.label = label;
    }

    public HeaderComposableLambda(int changedFlags, int variant, Modifier modifier, String label, Function0 onClick) {
        this.variant = variant;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        // Any variant other than 0 and 1 falls into the last branch, which is why that branch is
        // also the default.
        switch(variant) {
            case 0: {
                Composer composer0 = (Composer) composer;
                return HomeV2HeaderKt.invokeCreateAvatarButton(
                        this.label, this.onClick, this.modifier, composer0, this.changedFlags);
            }
            case 1: {
                Composer composer1 = (Composer) composer;
                OralFeedbackTipKt.OralFeedbackTip(this.label, this.onClick, this.modifier, composer1,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2:
            default: {
                Composer composer2 = (Composer) composer;
                // Only this branch reads the second argument, so it must be a boxed Integer here;
                // the other branches ignore it entirely.
                int changed2 = (Integer) arg;
                return TimePickerDialogDefaults.d(
                        this.onClick,
                        this.modifier,
                        this.changedFlags,
                        this.label,
                        composer2,
                        changed2
                );
            }
        }
    }
}
