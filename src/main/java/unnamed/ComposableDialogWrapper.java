/*
 * Two-argument Kotlin function that re-renders one of five button composables with a captured
 * label, click callback, modifier, enabled flag and two int flags, using the Composer from its
 * first argument. Three constructors fill the same fields. One fixes mode 4, one fixes mode 1, and
 * one takes the mode explicitly. Their parameter orders differ, so callers must match the intended
 * overload. Modes 0 to 3 return the helper's result directly, while mode 4 and any unlisted value
 * call ActionButton and return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.mine.script.ScriptScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDialogWrapper implements Function2 {
    public final int mode;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Fixes mode 4, so invoke takes the default ActionButton branch. Arguments run label,
     * callback, modifier, enabled, then the two flag words.
     */
    public ComposableDialogWrapper(String str, Function0 function0, Modifier modifier, boolean z, int i, int i2) {
        this.mode = 4;
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.modifier;
        int i = this.changedFlags;
        int i2 = this.defaultFlags;
        Function0 function0 = this.onClick;
        String str = this.text;
        boolean z = this.enabled;
        // Every branch passes the same six captured values in the same order, so the mode alone
        // chooses the target.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                return GenerateDialog4Kt.invokeToolbarTextButton(str, function0, modifier, z, composer, i, i2);
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                return HotFollowDialogsKt.invokeDialogButton(str, function0, modifier, z, composer2, i, i2);
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                return HotFollowRankScreenKt.invokeRankButton(str, function0, modifier, z, composer3, i, i2);
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                return HotFollowRankScreenKt.invokeRankListButton(str, function0, modifier, z, composer4, i, i2);
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only this branch sets bit 0 and runs updateChangedFlags; modes 0 to 3 hand the
                // stored flag word through unchanged. For example, a stored 0 becomes 1 before the
                // update.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ScriptScreenKt.ActionButton(str, function0, modifier, z, composer5, iUpdateChangedFlags, i2);
                return Unit.INSTANCE;
        }
    }

    /**
     * General form, where the two flag words come first and then the mode. For example, (0, 0, 2,
     * ...) selects the rank button path.
     */
    public ComposableDialogWrapper(int i, int i2, int i3, Modifier modifier, String str, Function0 function0, boolean z) {
        this.mode = i3;
        this.text = str;
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Fixes mode 1, the HotFollowDialogs path. Here enabled comes before modifier and callback,
     * unlike the first constructor.
     */
    public ComposableDialogWrapper(String str, boolean z, Modifier modifier, Function0 function0, int i, int i2) {
        this.mode = 1;
        this.text = str;
        this.enabled = z;
        this.modifier = modifier;
        this.onClick = function0;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
