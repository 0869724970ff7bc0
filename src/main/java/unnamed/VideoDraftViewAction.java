/*
 * Wraps a VideoDraftProject and a selection callback as a no-argument action that passes the
 * project to the callback. Kind 0 also shows a fixed toast after the callback, while every other
 * kind only calls the callback.
 */
package unnamed;

import com.selretix.chanjing.entity.project.VideoDraftProject;
import com.selretix.chanjing.ext.ExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VideoDraftViewAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final VideoDraftProject item;

    public VideoDraftViewAction(Function1 onSelect, VideoDraftProject videoDraftProject, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.item = videoDraftProject;
    }

    @Override
    public final Object invoke() {
        VideoDraftProject videoDraftProject = this.item;
        Function1 onSelect = this.onSelect;
        switch (this.kind) {
            case 0:
                onSelect.invoke(videoDraftProject);
                // Shown only after onSelect returns; if onSelect throws, no toast appears.
                ExtensionKt.toast("暂不支持查看，请前往电脑端继续操作");
                return Unit.INSTANCE;
            default:
                onSelect.invoke(videoDraftProject);
                return Unit.INSTANCE;
        }
    }
}
