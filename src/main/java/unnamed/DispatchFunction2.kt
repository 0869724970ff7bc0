package unnamed

import android.app.Dialog

import androidx.compose.runtime.Composer
import androidx.fragment.app.FragmentActivity

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.selretix.chanjing.databinding.DialogRatingActivityBinding
import com.selretix.chanjing.databinding.DialogVideoEditProgressBinding
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.ext.db.entity.MyScriptResponse
import com.selretix.chanjing.ext.ui.PreviewEditVideoActivity
import com.selretix.chanjing.ui.activity.login.ResetLoginPasswordActivity
import com.selretix.chanjing.ui.compose.dialog.DialogState
import com.selretix.chanjing.ui.compose.dialog.customContent
import com.selretix.chanjing.ui.compose.dialog.loadingCard
import com.selretix.chanjing.ui.mine.script.MyScriptViewState
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.renderLoadingContent
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManSearchDialogFragment
import com.selretix.chanjing.ui.navigation.mine.searchIconContent
import com.selretix.chanjing.ui.navigation.mine.dialog.MyAudioManSearchDialogFragment
import com.selretix.chanjing.ui.navigation.oralcreation.components.playIconOverlayContent
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate
import com.selretix.chanjing.ui.script.oral.components.OralAiCustomErrorText
import com.selretix.chanjing.ui.script.oral.proto.OralAiState
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewModel
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState
import com.selretix.chanjing.utils.helper.DownLoadHelper
import com.selretix.lib_base.util.MMKVUtils
import com.selretix.widget.layout.card.FrameCard
import com.selretix.widget.layout.card.LinearCard


import kotlin.jvm.internal.Ref


/**
 * One Function2 that runs one of many bodies, picked by caseIndex. captured is the value bound at
 * creation. Each branch casts captured and both arguments to its own types, so an index paired
 * with the wrong values fails with ClassCastException.
 */
class DispatchFunction2(val captured: Any?, val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Any index not listed, including negatives and anything above 28, falls through to the
     * search icon branch.
     */
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? = when (caseIndex) {
        3 -> {
            val activity = captured as FragmentActivity
            val binding = firstArg as DialogRatingActivityBinding
            val dialog = secondArg as Dialog
            DownLoadHelper
            // The "first_rating" flag is written as false as soon as the dialog content is bound,
            // before any button is pressed.
            MMKVUtils.encodeValue(false, "first_rating")
            binding.flClose.setOnClickListener(DialogDismissClickListener(dialog, 3))
            binding.tvComment.setOnClickListener(AppRatingClickListener(activity, dialog, 0))
            binding.tvFeedback.setOnClickListener(AppRatingClickListener(activity, dialog, 1))
        }
        5 -> FrameCard.superSetMeasuredDimension(captured as FrameCard, firstArg as Int, secondArg as Int)
        6 -> loadingCard(captured as DialogState.Loading, firstArg as Composer?, secondArg as Int)
        7 -> customContent(captured as DialogState.Custom, firstArg as Composer?, secondArg as Int)
        9 -> LinearCard.superSetMeasuredDimension(captured as LinearCard, firstArg as Int, secondArg as Int)
        11 -> renderLoadingContent(captured as ComfyTask?, firstArg as Composer?, secondArg as Int)
        14 -> MyAudioManSearchDialogFragment.L(captured as MyAudioManSearchDialogFragment, firstArg as Composer?, secondArg as Int)
        // Appends the loaded page to previousState's list, not currentState's, and flips update
        // relative to previousState on every load. When the Async holds no value, nothing is
        // appended and page and totalPage are both null, so isLastPage becomes true.
        15 -> {
            val previousState = captured as MyScriptViewState
            val loadMoreMyScriptListAsync = secondArg as Async<MyScriptResponse>
            val currentState = firstArg as MyScriptViewState
            val responseContent = loadMoreMyScriptListAsync()
            val list = responseContent?.list ?: emptyList()
            // Example: page 3 with total_page 3 marks the last page; page 2 of 3 does not.
            val page = responseContent?.pageInfo?.page
            val totalPage = responseContent?.pageInfo?.total_page
            currentState.copy(
                loadMoreMyScriptListRequest = loadMoreMyScriptListAsync,
                myScriptList = previousState.myScriptList + list,
                isLastPage = page == totalPage,
                update = !previousState.update
            )
        }
        17 -> {
            val viewModel = captured as NewBeanRechargeViewModel
            val rechargeUserInfoAsync = secondArg as Async<Nothing>
            val currentState = firstArg as NewBeanRechargeViewState
            if(rechargeUserInfoAsync is Success) {
                viewModel.d(AsyncStateUpdater(rechargeUserInfoAsync, 8))
            }
            currentState.copy(
                userInfoDataRequest = rechargeUserInfoAsync
            )
        }
        18 -> OralAiCustomErrorText(captured as OralAiState, firstArg as Composer?, secondArg as Int)
        19 -> {
            // Ref.BooleanRef lets the true set here be read by whoever holds the same ref.
            val hasError = captured as Ref.BooleanRef
            val str = firstArg as String
            val exception = secondArg as Exception
            hasError.element = true
        }
        20 -> (captured as OralPackingTemplate).playIconOverlayContent(firstArg as Composer?, secondArg as Int)
        22 -> PreviewEditVideoActivity.setupProgressDialog(captured as PreviewEditVideoActivity, firstArg as DialogVideoEditProgressBinding, secondArg as Dialog)
        23 -> PubAudioManSearchDialogFragment.onCreateComposeContent(captured as PubAudioManSearchDialogFragment, firstArg as Composer, secondArg as Int)
        25 -> {
            val imgPaths = firstArg as List<String>
            val progress = secondArg as Float
            val activity = captured as ResetLoginPasswordActivity
            // Progress for the listed image paths is passed straight to the activity's view model.
            activity.viewModel.updateProgress(imgPaths, progress)
        }
        else -> searchIconContent(captured as androidx.compose.foundation.layout.RowScope, firstArg as Composer,secondArg as Int);
    }
}
