/*
 * Zero-argument callback that claims the reward for a ComfyTask through ComfyuiMediaRp, keeping
 * the repository and task from construction until Kotlin code invokes it.
 */
package unnamed;

import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiMediaRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComfyTaskIdAction implements Function0 {
    public final int classId;
    public final ComfyuiMediaRp mediaRp;
    public final ComfyTask task;

    public ComfyTaskIdAction(ComfyuiMediaRp comfyuiMediaRp, ComfyTask comfyTask, int classId) {
        this.classId = classId;
        this.mediaRp = comfyuiMediaRp;
        this.task = comfyTask;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so classId has no effect on the outcome; the task id
        // is read when invoke runs, not when the action is built.
        switch (this.classId) {
            case 0:
                this.mediaRp.claimReward(this.task.getId());
                return Unit.INSTANCE;
            default:
                this.mediaRp.claimReward(this.task.getId());
                return Unit.INSTANCE;
        }
    }
}
