/*
 * Reports a loaded preview to a TaskPreviewItf listener. Kind 0 calls onImageLoaded and any other
 * kind calls onVideoLoaded, each with the name and title captured at construction.
 */
package unnamed;

import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskPreviewItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskPreviewClickAction implements Function1 {
    public final int kind;
    public final TaskPreviewItf listener;
    public final String name;
    public final String title;
    public final ComfyTask task;

    /**
     * name and title are both Strings, so the compiler cannot catch them being passed in the wrong
     * order.
     */
    public TaskPreviewClickAction(TaskPreviewItf taskPreviewItf, String name, String title, ComfyTask comfyTask, int kind) {
        this.kind = kind;
        this.listener = taskPreviewItf;
        this.name = name;
        this.title = title;
        this.task = comfyTask;
    }

    private Unit invokeImageLoaded(ComfyTask task, TaskPreviewItf listener, String name, String title, ComfyTask previewComfyTask) {
        // These calls run on the stored task, so a null stored task throws NullPointerException
        // before the listener is reached.
        task.getId();
        task.getAppId();
        // The listener receives name, then title, in the order they were given to the constructor.
        listener.onImageLoaded(name, title);
        return Unit.INSTANCE;
    }

    private Unit invokeVideoLoaded(ComfyTask task, TaskPreviewItf listener, String name, String title, ComfyTask previewComfyTask) {
        task.getId();
        task.getAppId();
        listener.onVideoLoaded(name, title);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return invokeImageLoaded(this.task, this.listener, this.name, this.title, (ComfyTask) p1);
            default:
                return invokeVideoLoaded(this.task, this.listener, this.name, this.title, (ComfyTask) p1);
        }
    }
}
