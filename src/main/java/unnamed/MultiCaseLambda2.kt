/*
 * A single Function2 object stands in for several unrelated two-argument callbacks. Each
 * constructor stores up to six captured values in the slots first to sixth and fixes caseId.
 * invoke then switches on caseId, casts each slot back to the type its case expects, and forwards
 * the values plus the two call arguments to one target function. Because slot order differs per
 * case, a constructor and its invoke branch must place every value in the same slot. One case runs
 * the outcome handler of a video and audio merge that retries after failures.
 */
package unnamed

import android.util.Log

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.fragment.app.FragmentActivity

import com.selretix.chanjing.common.nav.navigationSuiteScaffold
import com.selretix.chanjing.databinding.DialogRenameAudioBinding
import com.selretix.chanjing.databinding.ItemAudioListBinding
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.ui.MyAudioFragment
import com.selretix.chanjing.ext.ui.MyAudioFragmentBind2OnCreate1
import com.selretix.chanjing.ui.common.components.ConfirmDialogCard
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcMediaItf
import com.selretix.chanjing.ui.navigation.aigc.screen.showMoreMenuItems
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskPreviewItf
import com.selretix.chanjing.ui.navigation.comfyui.screen.moreActionsMenu
import com.selretix.chanjing.ui.navigation.home.screen.renderCategoryBarItem
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp
import com.selretix.chanjing.ui.navigation.mine.script.scriptListContent
import com.selretix.component.dh.utils.VideoAudioMergeUtil
import com.selretix.component.dh.v.activity.MergeResultHandler
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/** Shared two-argument lambda; [caseId] selects which captured call runs. */
class MultiCaseLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * Set once by a constructor and never changed; ids 0, 1 and 3 to 7 have their own branch in
     * invoke, and every other id reaches the else branch.
     */
    val caseId: Int
    /**
     * The six slots hold the captured values, and which value sits in which slot depends on the
     * case. Constructors often fill them out of parameter order, for example case 5 puts the
     * Modifier in first and the String in second.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        visibleState: MutableState<*>,
        state: State<*>,
        state1: State<*>,
        state2: State<*>,
        function: Function3<*, *, *, *>,
        tooltipScope: TooltipScopeImpl
    ) {
        // Stores its six values under id 8. The visible state goes to fifth, the tooltip scope to
        // sixth, and the Function3 to third.
        caseId = 8
        fifth = visibleState
        fourth = state
        first = state1
        second = state2
        third = function
        sixth = tooltipScope
    }

    /**
     * For the composable cases, p1 is the caller's Composer and p2 an Int flag. Case 6 instead
     * receives two view objects, and the merge case receives a success flag and a message.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            // Case 0 passes the slots in their natural order, first through sixth.
            0 -> showMoreMenuItems(
                first as AigcMediaItf,
                second as String,
                third as String,
                fourth as State<*>,
                fifth as MutableState<*>,
                sixth as MutableState<*>,
                p1 as Composer,
                p2 as Int
            )

            // The Function0 in first is passed third, after the two strings held in second and
            // third.
            1 -> ConfirmDialogCard(
                second as String,
                third as String,
                first as Function0<*>,
                fourth as Function0<*>,
                fifth as String,
                sixth as String,
                p1 as Composer,
                p2 as Int
            )

            // fifth is passed before fourth, which matches the constructor that stores the
            // exception handler in fifth and the State in fourth.
            3 -> renderCategoryBarItem(
                first as HomeTemplateFeedRp,
                second as LazyListState,
                third as CoroutineScope,
                fifth as CoroutineExceptionHandler,
                fourth as State<*>,
                sixth as MutableIntState,
                p1 as Composer,
                p2 as Int
            )

            // Case 4 has no typed constructor, so its slots come from the generic constructor in
            // plain argument order.
            4 -> moreActionsMenu(
                first as TaskPreviewItf,
                second as String,
                third as String,
                fourth as ComfyTask,
                fifth as MutableState<*>,
                sixth as MutableState<*>,
                p1 as Composer,
                p2 as Int
            )

            // The String in second goes first, matching the case-5 constructor that stores the
            // Modifier in first.
            5 -> navigationSuiteScaffold(
                second as String,
                first as Modifier,
                third as NavigationSuiteColors,
                fourth as Arrangement.Vertical,
                fifth as Function2<*, *, *>,
                sixth as Function2<*, *, *>,
                p1 as Composer,
                p2 as Int
            )

            // Here p1 and p2 are not a Composer and flag but a rename-dialog binding and a bottom
            // sheet dialog, so the caller must pass those types.
            6 -> MyAudioFragmentBind2OnCreate1.onVoiceMoreClickedAction(
                first as MyAudioFragment,
                second as AudiomanListDto.Response.AudiomanItem,
                third as Lazy<*>,
                fourth as Lazy<*>,
                fifth as Lazy<*>,
                sixth as ItemAudioListBinding,
                p1 as DialogRenameAudioBinding,
                p2 as BottomSheetDialog
            )

            // The State in fourth is passed before the view model in third, mirroring how the
            // case-7 constructor fills them.
            7 -> scriptListContent(
                first as FragmentActivity,
                second as LazyListState,
                fourth as State<*>,
                third as MyScriptViewModel,
                fifth as FocusManager,
                sixth as SoftwareKeyboardController,
                p1 as Composer,
                p2 as Int
            )

            // Result of one merge attempt: report success, or retry up to 3 times before failing.
            else -> {
                // Id 9 is set by the merge constructor, which puts the attempt counter in first,
                // the handler in fourth and the error holder in fifth.
                val tries = first as Ref.IntRef
                val mergeHandler = fourth as MergeResultHandler
                // The cast is unchecked because the generic type of the holder is erased and the
                // constructor accepts ObjectRef of any type.
                @Suppress("UNCHECKED_CAST")
                val lastError = fifth as Ref.ObjectRef<String?>
                val videoPath = second as String
                val audioPath = third as String
                val outputPath = sixth as String
                // The merge outcome arrives as a success flag in p1 and a message in p2, and the
                // message may be null.
                val success = p1 as Boolean
                val message = p2 as String?
                if (success) {
                    Log.i("VideoAudioMerge", "\u2705 \u7b2c " + tries.element + " \u6b21\u5c1d\u8bd5\u6210\u529f")
                    // On success the handler receives true and the merge message, and no further
                    // attempt is started.
                    mergeHandler.invoke(true, message)
                } else {
                    // Each failure overwrites the stored message, so the final report carries the
                    // message from the most recent attempt.
                    lastError.element = message
                    Log.w(
                        "VideoAudioMerge",
                        "\u274c \u7b2c " + tries.element + " \u6b21\u5c1d\u8bd5\u5931\u8d25: " + message
                    )
                    // attempt is a local copy and its increment only feeds the log text; tries
                    // itself is handed on unchanged. For example, tries.element = 2 logs attempt 3
                    // and retries, while tries.element = 3 goes to the final failure.
                    var attempt = tries.element
                    if (attempt < 3) {
                        attempt++
                        Log.i(
                            "VideoAudioMerge",
                            "\u23f3 \u7b49\u5f851\u79d2\u540e\u8fdb\u884c\u7b2c " + attempt +
                                " \u6b21\u91cd\u8bd5..."
                        )
                        // This blocks the calling thread for 2000 ms before the next attempt
                        // starts.
                        Thread.sleep(2000L)
                        // The same handler, paths, counter and error holder are passed on, so
                        // every attempt shares one counter and one last-error slot.
                        VideoAudioMergeUtil.mergeWithRetry(
                            mergeHandler,
                            videoPath,
                            audioPath,
                            outputPath,
                            tries,
                            lastError
                        )
                    } else {
                        Log.e(
                            "VideoAudioMerge",
                            "\ud83d\udca5 \u5df2\u91cd\u8bd5 3 \u6b21\uff0c\u5408\u6210\u6700\u7ec8\u5931\u8d25"
                        )
                        // The final failure reports false, and the message is built from
                        // lastError.element, the last recorded failure.
                        mergeHandler.invoke(
                            false,
                            "\u5408\u6210\u5931\u8d25\uff08\u5df2\u91cd\u8bd53\u6b21\uff09: " + lastError.element
                        )
                    }
                }
                // Unit is returned explicitly because invoke must yield a value of type Any?.
                Unit
            }
        }
    }

    /**
     * Stores its values under id 2, with the transition state in first, the scroll state in
     * second, the scope in third, the modifier in fourth, the text-field size in fifth and the
     * content in sixth.
     */
    constructor(
        transitionState: MutableTransitionState<*>,
        textFieldSize: MutableState<*>,
        scrollState: ScrollState,
        scope: ExposedDropdownMenuBoxScope,
        modifier: Modifier,
        content: Function3<*, *, *, *>
    ) {
        caseId = 2
        first = transitionState
        fifth = textFieldSize
        second = scrollState
        third = scope
        fourth = modifier
        sixth = content
    }

    /**
     * The slots match the case-7 branch: the activity in first, the list state in second, the view
     * model in third and the State in fourth.
     */
    constructor(
        activity: FragmentActivity,
        state: LazyListState,
        state1: State<*>,
        model: MyScriptViewModel,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController
    ) {
        caseId = 7
        first = activity
        second = state
        fourth = state1
        third = model
        fifth = focusManager
        sixth = keyboardController
    }

    /**
     * The exception handler goes to fifth and the State to fourth, matching how the case-3 branch
     * reads them.
     */
    constructor(
        rp: HomeTemplateFeedRp,
        state: LazyListState,
        scope: CoroutineScope,
        exceptionHandler: CoroutineExceptionHandler,
        state1: State<*>,
        selectedIndex: MutableIntState
    ) {
        caseId = 3
        first = rp
        second = state
        third = scope
        fifth = exceptionHandler
        fourth = state1
        sixth = selectedIndex
    }

    /**
     * These slots are the ones the else branch casts, and the counter and error holder are kept as
     * shared Ref objects so that later attempts can read and change them.
     */
    constructor(
        mergeHandler: MergeResultHandler,
        videoPath: String,
        audioPath: String,
        outputPath: String,
        tries: Ref.IntRef,
        lastError: Ref.ObjectRef<*>
    ) {
        caseId = 9
        first = tries
        fourth = mergeHandler
        fifth = lastError
        second = videoPath
        third = audioPath
        sixth = outputPath
    }

    /**
     * Stores the arguments in order and takes the id from i. This is how cases 0, 4 and 6, which
     * have no typed constructor, get built.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, o5: Any?, i: Int) {
        caseId = i
        first = o
        second = o1
        third = o2
        fourth = o3
        fifth = o4
        sixth = o5
    }

    /**
     * The String goes to second and the Modifier to first, so the case-5 branch can pass second
     * before first.
     */
    constructor(
        s: String,
        modifier: Modifier,
        colors: NavigationSuiteColors,
        vertical: Arrangement.Vertical,
        function: Function2<*, *, *>,
        function1: Function2<*, *, *>
    ) {
        caseId = 5
        second = s
        first = modifier
        third = colors
        fourth = vertical
        fifth = function
        sixth = function1
    }

    /**
     * The two strings go to second and third and the first callback to first, matching the
     * argument order of the case-1 branch.
     */
    constructor(
        s: String,
        s1: String,
        function: Function0<*>,
        function1: Function0<*>,
        s2: String,
        s3: String
    ) {
        caseId = 1
        second = s
        third = s1
        first = function
        fourth = function1
        fifth = s2
        sixth = s3
    }
}
