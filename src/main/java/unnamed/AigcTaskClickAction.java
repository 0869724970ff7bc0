/*
 * Zero-argument callback that runs one action on an AIGC task through an AigcHistoryItf, chosen by
 * kind. Kind 0 deletes the task through onDelete unless its type is 2, in which case only a toast
 * appears. Any other kind renames through onRename, passing the task's template id. The
 * two-argument constructor always builds kind 0.
 */
package unnamed;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AigcTaskClickAction implements Function0 {
    public final int kind;
    public final AigcTask task;
    public final AigcHistoryItf history;

    public AigcTaskClickAction(AigcTask aigcTask, AigcHistoryItf aigcHistoryItf) {
        this.kind = 0;
        this.task = aigcTask;
        this.history = aigcHistoryItf;
    }

    public AigcTaskClickAction(AigcHistoryItf aigcHistoryItf, AigcTask aigcTask, int kind) {
        this.kind = kind;
        this.history = aigcHistoryItf;
        this.task = aigcTask;
    }

    @Override
    public final Object invoke() {
        // Default used as the template id when getTplId returns null, so onRename never receives
        // null from this class.
        String templateId = "";
        AigcTask aigcTask = this.task;
        AigcHistoryItf aigcHistoryItf = this.history;
        switch (this.kind) {
            case 0:
                // Tasks of type 2 are not supported yet
                if (aigcTask.getType() != 2) {
                    aigcHistoryItf.onDelete(aigcTask);
                    return Unit.INSTANCE;
                }
                ExtensionKt.toast("功能制作中,敬请期待");
                return Unit.INSTANCE;
            // Kind 1 and every kind above it run the same rename path.
            case 1:
                String tplId = aigcTask.getTplId();
                if (tplId != null) {
                    templateId = tplId;
                }
                aigcHistoryItf.onRename(aigcTask, templateId);
                return Unit.INSTANCE;
            default:
                String tplId2 = aigcTask.getTplId();
                if (tplId2 != null) {
                    templateId = tplId2;
                }
                aigcHistoryItf.onRename(aigcTask, templateId);
                return Unit.INSTANCE;
        }
    }
}
