/*
 * Re-runs the home generation sheet as a two-argument Compose lambda. It keeps the state, view
 * model, edit helper, dismiss callback and original changed flags, and on invoke calls
 * HomeGenerationComponentsKt.HomeGenerationSheet with the Composer it is given. The Integer second
 * argument is unboxed but not used, so the flags passed on always come from the stored value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ext.rp.LoadingEditVideoRp;
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationComponentsKt;
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationState;
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeGenerationSheetContent implements Function2 {
    /**
     * Flags from the first call. ORing in 1 before updateChangedFlags sets the low bit: for
     * example, 4 becomes 5 before the update.
     */
    public final int changed;
    public final LoadingEditVideoRp editRp;
    public final int kind;
    public final Function0 onDismiss;
    public final HomeGenerationState state;
    public final HomeViewModel viewModel;

    public HomeGenerationSheetContent(HomeGenerationState homeGenerationState, HomeViewModel homeViewModel, LoadingEditVideoRp loadingEditVideoRp, Function0 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.state = homeGenerationState;
        this.viewModel = homeViewModel;
        this.editRp = loadingEditVideoRp;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 and every other kind run identical code, so the kind does not change the result.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeGenerationComponentsKt.HomeGenerationSheet(this.state, this.viewModel, this.editRp, this.onDismiss, composer, a);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeGenerationComponentsKt.HomeGenerationSheet(this.state, this.viewModel, this.editRp, this.onDismiss, composer2, a2);
                return Unit.INSTANCE;
        }
    }
}
