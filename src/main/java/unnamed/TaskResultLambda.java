/*
 * Replays one of two task result composables with a supplied Composer. Mode 0 calls
 * MediaTaskResultCard and any other mode calls TaskResultItem. Both receive the same modifier,
 * index, task, UI state and TaskItf, but in different parameter orders. The two constructors
 * mirror those orders, so the argument order used at construction fixes the mode. On either path,
 * updateFlags gets bit 0 set and passes through updateChangedFlags, updateFlags2 goes through
 * unchanged, the caller's int is unboxed and dropped, and the result is Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.MediaTaskResultCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.TaskResultItemKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskResultLambda implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final int index;
    public final ComfyTask task;
    public final UiState uiState;
    public final TaskItf item;
    public final int updateFlags;
    public final int updateFlags2;

    /**
     * This is the mode 0 constructor. index comes right after modifier, matching
     * MediaTaskResultCard's parameter order.
     */
    public TaskResultLambda(Modifier modifier, int index, ComfyTask task, UiState uiState, TaskItf item, int updateFlags, int updateFlags2) {
        this.mode = 0;
        this.modifier = modifier;
        this.index = index;
        this.task = task;
        this.uiState = uiState;
        this.item = item;
        this.updateFlags = updateFlags;
        this.updateFlags2 = updateFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags = updateFlags;

        Modifier itemModifier;
        ComfyTask comfyTask;
        UiState state;
        TaskItf taskItem;
        int taskIndex;
        // The constructors only ever set 0 or 1. Any value other than 0 would still go to
        // TaskResultItem.
        switch (mode) {
            case 0: {
                itemModifier = modifier;
                taskIndex = index;
                comfyTask = task;
                state = uiState;
                taskItem = item;
                Composer composer = (Composer)obj;
                ((Integer) obj2).intValue();
                // With updateFlags of 0, the value handed to updateChangedFlags is 1.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MediaTaskResultCardKt.MediaTaskResultCard(itemModifier, taskIndex, comfyTask, state, taskItem, composer, changedFlags, updateFlags2);
                return Unit.INSTANCE;
            }
            default: {
                itemModifier = modifier;
                taskIndex = index;
                comfyTask = task;
                state = uiState;
                taskItem = item;
                Composer composer = (Composer)obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Here index moves to fourth position, after the UI state, as TaskResultItem
                // receives it.
                TaskResultItemKt.TaskResultItem(itemModifier, comfyTask, state, taskIndex, taskItem, composer, changedFlags, updateFlags2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This is the mode 1 constructor. task and uiState come before index, matching
     * TaskResultItem's order.
     */
    public TaskResultLambda(Modifier modifier, ComfyTask task, UiState uiState, int index, TaskItf item, int updateFlags, int updateFlags2) {
        this.mode = 1;
        this.modifier = modifier;
        this.task = task;
        this.uiState = uiState;
        this.index = index;
        this.item = item;
        this.updateFlags = updateFlags;
        this.updateFlags2 = updateFlags2;
    }
}
