/*
 * Packages the arguments of a loading-content composable so it can run later as a Function2 of
 * Composer and Integer, the shape Compose uses for restart lambdas. The constructor captures a
 * receiver, an int value, a Modifier, change flags and default flags. invoke() picks one of four
 * targets by variant and forwards the captured values with the supplied Composer. Variants 0 and 2
 * draw directly and return Unit, while variant 1 and the default return their target's result.
 */
package unnamed;

import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.aigc.components.output.ContentTaskAreaKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.StateContentKt;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingContentRenderer implements Function2 {
    public final int variant;
    public final Object receiver;
    public final int value;
    public final Modifier modifier;
    /**
     * These are the change flags from the original call. Variants 0 and 2 adjust them before
     * reuse, while the other branches pass them through unaltered.
     */
    public final int changed;
    public final int defaults;

    public LoadingContentRenderer(Object obj, int i, Modifier modifier, int i2, int i3, int i4) {
        this.variant = i4;
        this.receiver = obj;
        this.value = i;
        this.modifier = modifier;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int i2 = this.changed;
        Object obj3 = this.receiver;
        switch (i) {
            case 0:
                String str = (String) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting the lowest bit is Compose's force flag, so the redrawn call is not
                // skipped for unchanged arguments. updateChangedFlags then normalizes the
                // remaining bits.
                int m = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ContentTaskAreaKt.DefaultLoadingContent(str, this.value, this.modifier, composer, m, this.defaults);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike variants 0 and 2, this branch gives the target the raw change flags with
                // no force bit added.
                return MineAigcAssetScreenKt.loadingContent(str2, this.value, this.modifier, composer2, i2, this.defaults);
            case 2:
                String str3 = (String) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int m2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                StateContentKt.ComfyuiLoadingContent(str3, this.value, this.modifier, composer3, m2, this.defaults);
                return Unit.INSTANCE;
            default:
                // The default reads the receiver as TimePickerDialogDefaults. It is the only
                // branch that forwards the Integer argument, placed after the captured flags and
                // the Composer.
                TimePickerDialogDefaults timePickerDialogDefaults = (TimePickerDialogDefaults) obj3;
                Composer composer4 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return TimePickerDialogDefaults.e(timePickerDialogDefaults, this.value, this.modifier, i2, this.defaults, composer4, intValue);
        }
    }
}
