/*
 * A no-argument click callback that sends a tap on a media item to a toast, to previewMedia or to
 * openMedia. The choice depends on the $isLoading flag captured at construction and on the task
 * held in $task$delegate. Both State fields are read when the click happens, not when the callback
 * is built, so the action always uses the latest task and task id.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.db.pojo.comfy.OutItem;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcMediaItf;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class AigcMediaClickAction implements Function0 {
    public final boolean $isLoading;
    public final AigcMediaItf $mediaItf;
    public final String $mediaId;
    public final int $mediaIndex;
    public final String $mediaJson;
    public final State $task$delegate;
    public final State $taskId$delegate;

    public AigcMediaClickAction(boolean actionEnabled, AigcMediaItf session, String id, int index, String json, State taskState, State taskIdState) {
        this.$isLoading = actionEnabled;
        this.$mediaItf = session;
        this.$mediaId = id;
        this.$mediaIndex = index;
        this.$mediaJson = json;
        this.$task$delegate = taskState;
        this.$taskId$delegate = taskIdState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.$isLoading) {
            AigcTask task = (AigcTask) this.$task$delegate.getValue();
            // A task of type 2 only shows a toast. A null task falls through to the preview
            // branch.
            if (task != null && task.getType() == 2) {
                ExtensionKt.toast("功能制作中,敬请期待");
            } else {
                AigcTask aigcTaskA = (AigcTask) this.$task$delegate.getValue();
                List<OutItem> list;
                OutItem outItem;
                String type;
                // The output type comes from the task's outItems at $mediaIndex. getOrNull returns
                // null for an index out of range (for example, index 3 with two items), so a
                // missing task, list or item all pass a null type to previewMedia.
                if (aigcTaskA != null && (list = aigcTaskA.getOutItems()) != null
                        && (outItem = (OutItem) CollectionsKt.getOrNull(list, this.$mediaIndex)) != null) {
                    type = outItem.getType();
                } else {
                    type = null;
                }
                this.$mediaItf.previewMedia(this.$mediaId, type);
            }
        } else {
            // The task id State is cast through Number, so it must hold a numeric value whenever
            // $isLoading is false. A null value there throws.
            this.$mediaItf.openMedia(((Number) this.$taskId$delegate.getValue()).longValue(), this.$mediaId, this.$mediaJson);
        }
        return Unit.INSTANCE;
    }
}
