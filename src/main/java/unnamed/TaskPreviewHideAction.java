/*
 * Calls onLoadingChanged(false) on the captured TaskPreviewItf and returns Unit. Every mode value
 * takes the same path.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskPreviewItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskPreviewHideAction implements Function0 {
    public final TaskPreviewItf itf;
    public final int mode;

    public TaskPreviewHideAction(TaskPreviewItf taskPreviewItf, int mode) {
        this.mode = mode;
        this.itf = taskPreviewItf;
    }

    @Override
    public final Object invoke() {
        // The two branches are identical, so the mode passed to the constructor does not change
        // behavior.
        switch (this.mode) {
            case 0:
                this.itf.onLoadingChanged(false);
                return Unit.INSTANCE;
            default:
                this.itf.onLoadingChanged(false);
                return Unit.INSTANCE;
        }
    }
}
