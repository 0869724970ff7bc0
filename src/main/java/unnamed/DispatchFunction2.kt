package unnamed

import android.app.Dialog

import androidx.fragment.app.FragmentActivity

import com.airbnb.mvrx.Async
import com.selretix.chanjing.databinding.DialogRatingActivityBinding
import com.selretix.chanjing.ext.db.entity.MyScriptResponse
import com.selretix.chanjing.ui.mine.script.MyScriptViewState
import com.selretix.chanjing.utils.helper.DownLoadHelper
import com.selretix.lib_base.util.MMKVUtils


import kotlin.jvm.internal.Ref


/**
 * One Function2 that runs one of many bodies, picked by caseIndex. captured is the value bound at
 * creation. Each branch casts captured and both arguments to its own types, so an index paired
 * with the wrong values fails with ClassCastException.
 */
class DispatchFunction2(val captured: Any?, val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Any index not listed, including negatives and anything above 28, falls through to the
     * search icon branch, which nothing builds.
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
        // The cards' setMeasuredDimension bridges: View.setMeasuredDimension is protected and the
        // cards measure themselves.
        5, 9 -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
        // No file defines the dialog cards loadingCard and customContent; nothing builds this
        // function with case 6 or 7.
        6, 7 -> throw UnsupportedOperationException("case 6/7: not dispatched by the app")
        // No file defines renderLoadingContent; nothing builds this function with case 11.
        11 -> throw UnsupportedOperationException("case 11: not dispatched by the app")
        // MyAudioManSearchDialogFragment has no such content member; nothing builds this function with case 14.
        14 -> throw UnsupportedOperationException("case 14: not dispatched by the app")
        // Appends the loaded page to previousState's list, not currentState's, and flips update
        // relative to previousState on every load. When the Async holds no value, nothing is
        // appended and isLastPage keeps currentState's value.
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
                isLastPage = if (responseContent == null) currentState.isLastPage else page == totalPage,
                update = !previousState.update
            )
        }
        // NewBeanRechargeViewModel has no public state reducer for the user info (d / AsyncStateUpdater); nothing builds this function with case 17.
        17 -> throw UnsupportedOperationException("case 17: not dispatched by the app")
        // No file defines OralAiCustomErrorText; nothing builds this function with case 18.
        18 -> throw UnsupportedOperationException("case 18: not dispatched by the app")
        19 -> {
            // Ref.BooleanRef lets the true set here be read by whoever holds the same ref.
            val hasError = captured as Ref.BooleanRef
            val str = firstArg as String
            val exception = secondArg as Exception
            hasError.element = true
        }
        // No file defines playIconOverlayContent; nothing builds this function with case 20.
        20 -> throw UnsupportedOperationException("case 20: not dispatched by the app")
        // PreviewEditVideoActivity has no setupProgressDialog; nothing builds this function with case 22.
        22 -> throw UnsupportedOperationException("case 22: not dispatched by the app")
        // PubAudioManSearchDialogFragment has no onCreateComposeContent; nothing builds this function with case 23.
        23 -> throw UnsupportedOperationException("case 23: not dispatched by the app")
        // ResetLoginPasswordActivity keeps its view model private and it has no updateProgress; nothing builds this function with case 25.
        25 -> throw UnsupportedOperationException("case 25: not dispatched by the app")
        // No file defines searchIconContent; nothing builds this function with another case.
        else -> throw UnsupportedOperationException("search icon: not dispatched by the app")
    }
}
