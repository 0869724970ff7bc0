/*
 * Closes a dialog by setting its Boolean state to false, then acts on the task through the assets
 * view model. Mode 0 requests a download of the task, and any other mode makes it the current
 * task.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AssetTaskDismissAction implements Function0 {
    public final int mode;
    public final AICreativeAssetsRp rp;
    public final AigcTask task;
    public final MutableState state;

    public AssetTaskDismissAction(AICreativeAssetsRp aICreativeAssetsRp, AigcTask aigcTask, MutableState state, int mode) {
        this.mode = mode;
        this.rp = aICreativeAssetsRp;
        this.task = aigcTask;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        AigcTask aigcTask = this.task;
        AICreativeAssetsRp aICreativeAssetsRp = this.rp;
        switch (this.mode) {
            case 0:
                // The state is cleared before the view-model call, so the dialog is already marked
                // hidden even if the call that follows throws.
                mutableState.setValue(Boolean.FALSE);
                aICreativeAssetsRp.requestDownload(aigcTask);
                return Unit.INSTANCE;
            default:
                mutableState.setValue(Boolean.FALSE);
                aICreativeAssetsRp.setCurrentTask(aigcTask);
                return Unit.INSTANCE;
        }
    }
}
