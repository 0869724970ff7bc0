/*
 * Calls one of five composables again with a stored first argument, so a recompose scope can
 * re-run it with a fresh Composer. The kind picks the composable. invoke takes the Composer as its
 * first argument and ignores the second. Before each call, the stored changed mask is ORed with 1
 * and passed through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.common.refresh.ComposeRefreshHeaderKt;
import com.selretix.chanjing.ui.compose.dialog.GlobalDialogKt;
import com.selretix.chanjing.ui.compose.dialog.GlobalDialogViewModel;
import com.selretix.chanjing.ui.dialog.VideoDownloadDialogFragment;
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeAssetsScreenKt;
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp;
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf;
import com.selretix.chanjing.ui.navigation.mine.video.VideoPageScreenKt;
import com.loren.component.view.composesmartrefresh.SmartSwipeStateFlag;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableScreenRenderer implements Function2 {
    public final int kind;
    public final Object target;
    /**
     * This is the changed mask for kinds 0, 1, 2 and 4. For kind 3 it is instead the ProgressBar's
     * first argument.
     */
    public final int firstValue;
    /**
     * For kinds 0, 1, 2 and 4 this is the default mask, passed last. For kind 3 it is the changed
     * mask.
     */
    public final int secondValue;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.firstValue;
        int i3 = this.secondValue;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                // Example: a firstValue of 6 becomes 6 | 1 = 7 before it goes through
                // updateChangedFlags.
                AICreativeAssetsScreenKt.AICreativeAssetsScreen((AICreativeAssetsRp) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return Unit.INSTANCE;
            case 1:
                ComposeRefreshHeaderKt.ComposeRefreshHeader((SmartSwipeStateFlag) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return Unit.INSTANCE;
            case 2:
                GlobalDialogKt.GlobalDialog((GlobalDialogViewModel) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return Unit.INSTANCE;
            case 3:
                // Here the roles swap: firstValue goes in as a plain argument, secondValue | 1
                // becomes the changed mask, and no default mask is passed.
                Composer composer = (Composer) obj;
                ((VideoDownloadDialogFragment.Companion) obj3).ProgressBar(i2, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            default:
                VideoPageScreenKt.VideoPageScreen((MineScreenItf) obj3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return Unit.INSTANCE;
        }
    }

    public ComposableScreenRenderer(Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.target = obj;
        this.firstValue = i;
        this.secondValue = i2;
    }
}
