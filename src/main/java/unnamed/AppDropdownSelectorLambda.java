/*
 * Bundles a ComfyuiRp and an AppScreenItf into one Function3 that forwards to one of two
 * AppDropdownSelectorKt content functions, casting the three invoke arguments to that function's
 * scope, Composer and Integer.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.comfyui.components.AppDropdownSelectorKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;

import kotlin.jvm.functions.Function3;

public final class AppDropdownSelectorLambda implements Function3 {
    /**
     * 0 selects columnContent and any other value selects animatedContent; only the constructors
     * set it, so it is always 0 or 1.
     */
    public final int variant;
    public final AppScreenItf appScreenItf;
    public final ComfyuiRp comfyuiRp;

    /**
     * Argument order alone picks the variant: ComfyuiRp first gives 0, AppScreenItf first gives 1.
     */
    public AppDropdownSelectorLambda(ComfyuiRp comfyuiRp, AppScreenItf appScreenItf) {
        this.variant = 0;
        this.comfyuiRp = comfyuiRp;
        this.appScreenItf = appScreenItf;
    }

    public AppDropdownSelectorLambda(AppScreenItf appScreenItf, ComfyuiRp comfyuiRp) {
        this.variant = 1;
        this.appScreenItf = appScreenItf;
        this.comfyuiRp = comfyuiRp;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // A scope of the wrong type for the chosen branch throws ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                return AppDropdownSelectorKt.columnContent(this.comfyuiRp, this.appScreenItf, (ColumnScope) scopeArg, (Composer) composerArg, (Integer) changedArg);
            default:
                return AppDropdownSelectorKt.animatedContent(this.appScreenItf, this.comfyuiRp, (AnimatedVisibilityScope) scopeArg, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
