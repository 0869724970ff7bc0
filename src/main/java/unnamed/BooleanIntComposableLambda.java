/*
 * Draws a selected border through a two-argument function by calling one static composable picked
 * by a fixed index. The selected flag and the changed value are captured once at construction, so
 * every invocation reuses them. Only the Composer comes from each call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * Dispatches one of six selected-border composables by caseIndex. Each one receives the same
 * selected flag, composer and stored changed value with the force bit set.
 */
public final class BooleanIntComposableLambda implements Function2 {
    /**
     * Selects the callee. Values 0 to 4 pick fixed targets, and any other value, including
     * negatives, falls to renderAbilityBorderOutline.
     */
    public final int caseIndex;
    public final int $changed;
    public final boolean $selected$inlined;

    public BooleanIntComposableLambda(boolean selected, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.$selected$inlined = selected;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        int caseIndex = this.caseIndex;
        Composer composer2 = (Composer) composer;
        ((Integer) i).intValue();
        boolean selected = $selected$inlined;
        // OR-ing with 1 only sets bit 0, so a stored changed value of 6 is passed as 7 and a value
        // of 7 stays 7.
        switch (caseIndex) {
            case 0:
                return DigitalHumanDialogKt.DigitalHumanSelectedBorder(selected, composer2, $changed | 1);
            case 1:
                return DigitalHumanDialogKt.DigitalHumanSelectedBorderCopy(selected, composer2, $changed | 1);
            case 2:
                return HotFollowConfigPageKt.rerunDigitalHumanSelectedBorder(selected, composer2, $changed | 1);
            case 3:
                return HotFollowConfigPageKt.rerunDigitalHumanSelectedBorderCopy(selected, composer2, $changed | 1);
            case 4:
                return StyleExtensionScreenKt.renderAbilityBorder(selected, composer2, $changed | 1);
            default:
                return StyleExtensionScreenKt.renderAbilityBorderOutline(selected, composer2, $changed | 1);
        }
    }
}
