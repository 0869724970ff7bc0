/*
 * Holds the arguments of a HotFollowResolutionDialog call and replays them as a Function2 of
 * Composer and Integer. Kind 0 and every other kind take the same steps: each reads
 * HotFollowDialogsKt.defaultSheetValues and then calls the dialog with the stored visibility,
 * title, select and confirm callbacks, the Composer, and the changed mask with bit 0 set. The
 * Integer argument is only null-checked, and the result is Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowResolutionAndSubtitleDialogsKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HotFollowResolutionLambda implements Function2 {
    public final int $$changed;
    public final int kind;
    public final Function0 $onConfirm;
    public final Function1 $onSelect;
    public final String $title;
    public final boolean $visible;

    /**
     * kind is the last parameter and comes right after the changed mask; both are ints, so their
     * order matters.
     */
    public HotFollowResolutionLambda(boolean visible, String title, Function1 onSelect, Function0 onConfirm, int changed, int kind) {
        this.kind = kind;
        this.$visible = visible;
        this.$title = title;
        this.$onSelect = onSelect;
        this.$onConfirm = onConfirm;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Reading this static field makes sure HotFollowDialogsKt is initialized before
                // the dialog call.
                Set set = HotFollowDialogsKt.defaultSheetValues;
                // ORs bit 0 into the stored mask before updateChangedFlags, so a stored 4 becomes
                // 5.
                HotFollowResolutionAndSubtitleDialogsKt.HotFollowResolutionDialog(this.$visible, this.$title, this.$onSelect, this.$onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                Set set2 = HotFollowDialogsKt.defaultSheetValues;
                HotFollowResolutionAndSubtitleDialogsKt.HotFollowResolutionDialog(this.$visible, this.$title, this.$onSelect, this.$onConfirm, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
