/*
 * Packs one of four actions on an AIGC task into a no-argument Kotlin function, with kind choosing
 * which. Every branch first sets the shared Compose state to false and only then hands the task to
 * the asset interface, so the state change always comes before the callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetItf;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AigcAssetActionLambda implements Function0 {
    /**
     * Selects the action: 0 retries, 1 deletes, 2 downloads, and any other value shares, so kind 7
     * takes the share branch.
     */
    public final int kind;
    public final MineAigcAssetItf assetItf;
    public final AigcTask task;
    public final MutableState state;

    public AigcAssetActionLambda(MineAigcAssetItf mineAigcAssetItf, AigcTask aigcTask, MutableState mutableState, int i) {
        this.kind = i;
        this.assetItf = mineAigcAssetItf;
        this.task = aigcTask;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MineAigcAssetScreenKt.setStateValue(this.state, false);
                this.assetItf.onTaskRetry(this.task);
                return Unit.INSTANCE;
            case 1:
                MineAigcAssetScreenKt.setStateValue(this.state, false);
                // Delete is the only branch that passes just the task id instead of the whole
                // task.
                this.assetItf.onTaskIdDeleted(this.task.getId());
                return Unit.INSTANCE;
            case 2:
                MineAigcAssetScreenKt.setStateValue(this.state, false);
                this.assetItf.onTaskDownload(this.task);
                return Unit.INSTANCE;
            default:
                MineAigcAssetScreenKt.setStateValue(this.state, false);
                this.assetItf.onTaskShare(this.task);
                return Unit.INSTANCE;
        }
    }
}
