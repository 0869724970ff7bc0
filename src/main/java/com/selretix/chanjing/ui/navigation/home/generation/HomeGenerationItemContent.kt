/*
 * Renders one lazy list row for a given index: it reads the loading flag and the state's media
 * revision and account epoch, keeps one click action per set of inputs, and hands them all to
 * HomeGenerationRow.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel

internal class HomeGenerationItemContent(
    private val tasks: List<HomeGenerationTask>,
    private val state: HomeGenerationState,
    private val viewModel: HomeViewModel,
    private val activity: androidx.fragment.app.FragmentActivity,
    private val loadingRp: LoadingEditVideoRp,
    private val actionsRp: HomeGenerationActionsRp,
    private val isLoading: androidx.compose.runtime.MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        itemScope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
    ) {
            // index must lie within tasks, or this throws IndexOutOfBoundsException.
            val task = tasks[index]
            // Reading .value during composition makes this item recompose when the loading flag
            // flips; the value is passed as isControlDisabled.
            val isLoading = isLoading.value
            val mediaRevision = state.mediaRevision
            val accountEpoch = state.accountEpoch
            // Keyed on the task and its collaborators, so the click action is rebuilt only when
            // one of them changes.
            val click = remember(task, viewModel, activity, loadingRp, actionsRp) {
                HomeGenerationTaskClickAction(
                    task = task,
                    model = viewModel,
                    activity = activity,
                    loadingRp = loadingRp,
                    actionsRp = actionsRp,
                )
            }
            HomeGenerationRow(
                task = task,
                isControlDisabled = isLoading,
                mediaRevision = mediaRevision,
                accountEpoch = accountEpoch,
                onClick = click,
            )
    }
}
