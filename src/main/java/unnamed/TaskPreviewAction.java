/*
 * Turns a preview button press into a call on the task preview interface. The two constructors
 * tell the variants apart by argument order: button first gives kind 0, interface first gives kind
 * 1.
 */
package unnamed;

import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskPreviewItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskPreviewAction implements Function0 {
    public final int kind;
    public final ComfyTask.ComfyBtn button;
    public final TaskPreviewItf previewItf;
    public final String text;

    public TaskPreviewAction(ComfyTask.ComfyBtn comfyBtn, TaskPreviewItf taskPreviewItf, String str) {
        this.kind = 0;
        this.button = comfyBtn;
        this.previewItf = taskPreviewItf;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String str = this.text;
        ComfyTask.ComfyBtn comfyBtn = this.button;
        TaskPreviewItf taskPreviewItf = this.previewItf;
        switch (i) {
            case 0:
                // Kind 0 treats a null button as a close request and calls closePreview(true);
                // kind 1 always forwards the button to onButtonClick, null or not.
                if (comfyBtn == null) {
                    taskPreviewItf.closePreview(true);
                } else {
                    taskPreviewItf.onButtonClick(comfyBtn, str);
                }
                return Unit.INSTANCE;
            default:
                taskPreviewItf.onButtonClick(comfyBtn, str);
                return Unit.INSTANCE;
        }
    }

    public TaskPreviewAction(TaskPreviewItf taskPreviewItf, ComfyTask.ComfyBtn comfyBtn, String str) {
        this.kind = 1;
        this.previewItf = taskPreviewItf;
        this.button = comfyBtn;
        this.text = str;
    }
}
