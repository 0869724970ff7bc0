/*
 * Captures the arguments of HotFollowSubtitleDialog so the dialog can be called again later as a
 * Function2 of a Composer and a boxed Int. When invoked, it forwards the visibility and enabled
 * flags, the config, the style tab and the three callbacks unchanged, adjusting only the saved
 * change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowResolutionAndSubtitleDialogsKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowSubtitleStyleTab;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HotFollowSubtitleDialogLambda implements Function2 {
    private final int id;
    public final boolean visible;
    public final boolean enabled;
    public final HotFollowSubtitleConfig config;
    public final HotFollowSubtitleStyleTab tab;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function2 onChange;
    /**
     * Change flags from the original call. invoke passes changed | 1 through updateChangedFlags,
     * so 0 becomes 1 and 4 becomes 5 before the update.
     */
    public final int changed;

    /**
     * id is the last parameter and changed comes just before it. Swapping the two still compiles
     * but alters both the branch taken and the flags.
     */
    public HotFollowSubtitleDialogLambda(boolean visible, boolean enabled, HotFollowSubtitleConfig hotFollowSubtitleConfig, HotFollowSubtitleStyleTab hotFollowSubtitleStyleTab, Function0 onDismiss, Function1 onSelect, Function2 onChange, int changed, int id) {
        this.id = id;
        this.visible = visible;
        this.enabled = enabled;
        this.config = hotFollowSubtitleConfig;
        this.tab = hotFollowSubtitleStyleTab;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so any id produces the same dialog.
        switch (this.id) {
            // In each branch, getClass on the boxed Int throws NullPointerException when it is
            // null. Its value is not otherwise used.
            case 0: {
                ((Integer) obj2).getClass();
                Set optionSet = HotFollowDialogsKt.defaultSheetValues;
                HotFollowResolutionAndSubtitleDialogsKt.HotFollowSubtitleDialog(this.visible, this.enabled, this.config, this.tab, this.onDismiss, this.onSelect, this.onChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) obj2).getClass();
                Set optionSet = HotFollowDialogsKt.defaultSheetValues;
                HotFollowResolutionAndSubtitleDialogsKt.HotFollowSubtitleDialog(this.visible, this.enabled, this.config, this.tab, this.onDismiss, this.onSelect, this.onChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
