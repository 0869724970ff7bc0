/*
 * Supplies, on each call, either the id of a captured task (mode 0) or a list of UI states built
 * from the task's status (any other mode). Status and output items are read when invoke runs, not
 * at construction.
 */
package unnamed;

import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.db.pojo.comfy.OutItem;
import com.selretix.chanjing.ui.common.state.UiState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * Provides either the id of a ComfyTask or the list of UI states derived from its status.
 */
public final class TaskStateProvider implements Function0 {
    public final int mode;
    public final ComfyTask task;

    public TaskStateProvider(ComfyTask task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Provide task id
                return this.task.getId();
            }
            default: {
                // Return list of UiState based on task status
                int status = this.task.getStatus();
                List states;
                if (status != 1) {
                    if (status != 2) {
                        states = status != 3 ? EmptyList.INSTANCE
                                : Collections.singletonList(
                                    new UiState.Error(null, "", null)
                                );
                    } else {
                        // map output items to UiState.Success
                        Iterable outItems = this.task.getOutItems();
                        // collectionSizeOrDefault presizes the list to the item count when
                        // outItems is a Collection, and to 10 otherwise. An empty item list yields
                        // an empty state list, not a Loading or Error entry.
                        List<UiState> list = new ArrayList<>(
                            CollectionsKt.collectionSizeOrDefault(outItems, 10)
                        );
                        for (Object itemObj : outItems) {
                            OutItem out = (OutItem) itemObj;
                            list.add(new UiState.Success(out));
                        }
                        states = list;
                    }
                } else {
                    states = Collections.singletonList(
                        new UiState.Loading(Float.valueOf(0f), null, null)
                    );
                }
                return states;
            }
        }
    }
}
