/*
 * Fills a lazy grid with local drafts followed by remote works, and uses the current value of
 * workUiState to choose what comes after the drafts. Rows are added in a fixed order: an optional
 * draft status row, one row per local draft, a block chosen by the status ordinal, then a closing
 * row. Item content comes from composable lambdas built here, which capture the view models, the
 * activity and the screen callbacks.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf
import com.selretix.chanjing.ui.navigation.mine.video.`ComposableSingletons$VideoPageScreenKt`
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListState
import com.selretix.chanjing.ui.vm.VideoAndDraftStatusType
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel

class OralDraftListGridContent(
    val draftState: OralDraftListState,
    val drafts: List<Any>,
    val workUiState: State<VideoAndDraftViewModel.WorkUiState>,
    val draftListRp: OralDraftListRp,
    val activity: FragmentActivity,
    val videoViewModel: VideoAndDraftViewModel,
    val category: ResourceCategory,
    val screenItf: MineScreenItf
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope): Unit {
        val scope = lazyGridScope
        // The status row is skipped while the VIDEO type is selected. Otherwise it appears only if
        // the draft state carries an error or a message. Its fixed key keeps its identity across
        // recompositions.
        if (workUiState.value.typeStatus != VideoAndDraftStatusType.VIDEO && (draftState.error != null || draftState.message != null)) {
            scope.item(key = "local-draft-status", span = GridItemLambda(23), content = composableLambdaInstance(1121975675, true, VideoEditorFunction3Dispatcher(draftState, draftListRp, 15)))
        }
        val count = drafts.size
        // Lazy grid keys must be unique, so ItemKeyMapper has to give distinct keys for distinct
        // drafts, or the grid throws.
        scope.items(count = count, key = ItemKeyMapper(drafts, 12), contentType = GridItemLambda(29), itemContent = composableLambdaInstance(1487296455, true, ScreenContentLambda(drafts, draftState, 5)))
        // Branches follow the declaration order of ResourceStatus.
        when (workUiState.value.status.ordinal) {
            // Status ordinals 0 and 1 show six placeholder cells instead of real works.
            0, 1 -> scope.items(count = 6, contentType = SlideOffsetLambda(1), itemContent = `ComposableSingletons$VideoPageScreenKt`.INSTANCE.`getLambda$_1255230552$chanjing_2_9_12_26112317_officialRelease`())
            2, 3 -> {

                    val listData = workUiState.value.list
                    // Each element is cast to VideoDraftProject, so an element of any other type
                    // throws. Expired template drafts are left out.
                    val list = listData.filter { !(it as VideoDraftProject).isExpiredTemplateDraft() }
                    // The empty-state row appears only when both the remote works and the local
                    // drafts are empty.
                    if (list.isEmpty() && drafts.isEmpty()) {
                        scope.item(span = GridItemLambda(24), content = composableLambdaInstance(126308250, true, ScreenItemContent2(activity, 4)))
                    }
                    val count = list.size
                    scope.items(count = count, contentType = GridItemLambda(25), itemContent = composableLambdaInstance(1531688166, true, ListItemContentLambda3(category, list, screenItf, videoViewModel, workUiState, 4)))
                    // When the filtered list is empty, neither footer is added. Otherwise
                    // noMoreData picks between the two footers.
                    if (workUiState.value.noMoreData && list.isNotEmpty()) {
                        scope.item(span = GridItemLambda(26), content = `ComposableSingletons$VideoPageScreenKt`.INSTANCE.`getLambda$2129973521$chanjing_2_9_12_26112317_officialRelease`())
                    } else if (!workUiState.value.noMoreData && list.isNotEmpty()) {
                        scope.item(span = GridItemLambda(27), content = `ComposableSingletons$VideoPageScreenKt`.INSTANCE.`getLambda$_1663098374$chanjing_2_9_12_26112317_officialRelease`())
                    }



            }
            4 -> scope.item(span = SlideOffsetLambda(2), content = composableLambdaInstance(-458394976, true, ComposeLambdaDispatcher(videoViewModel, 14)))
            5 -> {
                scope.item(span = SlideOffsetLambda(0), content = composableLambdaInstance(-615463592, true, ScreenItemContent2(activity, 5)))
            }
            else -> throwNoWhenBranchMatched()
        }
        // Added after every status branch, so the grid always ends with this row.
        scope.item(span = GridItemLambda(28), content = `ComposableSingletons$VideoPageScreenKt`.INSTANCE.`getLambda$2011543008$chanjing_2_9_12_26112317_officialRelease`())
    }
}
