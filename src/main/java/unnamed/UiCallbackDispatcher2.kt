/*
 * Dispatches a two-argument callback by actionId and casts the two captured values and the two
 * call arguments to the types each branch needs. Branches 6 to 8 set up dialog views: a
 * record-permission request through VoiceCloneActivityBind2, a subscription success message, and a
 * video-edit progress dialog with a spinning icon. The other branches forward to library or app
 * functions, most of them taking a Composer and an Int. An argument of the wrong type throws
 * ClassCastException at its cast.
 */
package unnamed

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.view.animation.LinearInterpolator
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.material3.TimePickerDialogKt
import androidx.compose.material3.TooltipKt
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPainterKt
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.LifecycleOwner
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogAlertBinding
import com.selretix.chanjing.databinding.DialogVideoEditProgressBinding
import com.selretix.chanjing.databinding.FragmentSubscribeSuccessBinding
import com.selretix.chanjing.entity.order.SubscribePayResult
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.ext.ui.VoiceCloneActivity
import com.selretix.chanjing.ext.ui.VoiceCloneActivityBind2
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.selretix.chanjing.ui.components.VideoEditProgressDialogHostDialog
import com.selretix.chanjing.ui.compose.dialog.UnbindAccountDialogKt
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.CoroutineScope

class UiCallbackDispatcher2(
    val firstArg: Any?,
    val secondArg: Any?,
    val actionId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Any actionId above 8, or below 0, falls to the else branch. That branch reads secondArg as
     * the State and firstArg as the function, which is the reverse of the order the other branches
     * use.
     */
    override fun invoke(value: Any?, extra: Any?): Any? = when (actionId) {
        8 -> VoiceCloneActivityBind2.requestRecordPermission(
            firstArg as VoiceCloneActivity,
            secondArg as ArrayList<*>,
            value as DialogAlertBinding,
            extra as Dialog
        )
        7 -> {
            val activity = firstArg as VipSubscribeFragment
            val payResult = secondArg as SubscribePayResult
            val binding = value as FragmentSubscribeSuccessBinding
            val dialog = extra as Dialog
            activity.vipTipView = binding.tvConfirm
            // A payType of exactly 1 picks the activate string, and any other value picks renew.
            // The group name is passed with a fixed suffix as the third format argument.
            binding.tvSuccess.text = String.format(
                activity.getString(R.string.pay_vip_success),
                activity.getString(if (payResult.payType == 1) R.string.activate else R.string.renew),
                payResult.vipGroupName + "会员"
            )
            // The branch returns Unit, because setOnClickListener is its last call.
            binding.tvConfirm.setOnClickListener(VipSubscribeClickListener2(activity, 2))
        }
        6 -> {
            val owner = firstArg as LifecycleOwner
            val model = secondArg as LoadingEditVideoRp
            val binding = value as DialogVideoEditProgressBinding
            val dialog = extra as Dialog
            binding.lifecycleOwner = owner
            binding.model = model
            binding.control = VideoEditProgressDialogHostDialog(dialog)
            // Turns the icon from 0 to 360 degrees in 900 ms and repeats indefinitely at a
            // constant speed, giving one full turn every 0.9 s.
            val animator = ObjectAnimator.ofFloat(
                binding.icProgress,
                "rotation",
                0f,
                360f
            ).apply {
                duration = 900
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
            // Clears the model's dialog reference once the dialog closes, so the model never
            // points at a dismissed dialog, and stops the rotation.
            dialog.setOnDismissListener {
                model.sheetDialog = null
                animator.cancel()
            }
            // The animator starts only after the dismiss listener is set, so the indefinite
            // rotation always has a way to be cancelled.
            animator.start()
        }
        // In this branch extra is passed as the Context before value, which is passed as the menu
        // builder scope; this is the reverse of the call's argument order.
        0 -> TextFieldSelectionState_androidKt.b(
            firstArg as TextFieldSelectionState,
            secondArg as CoroutineScope,
            extra as Context,
            value as TextContextMenuBuilderScope
        )
        // Here, and in branches 2, 3 and 5, value must be a Composer and extra a boxed Int.
        1 -> TimePickerDialogKt.n(
            firstArg as Function3<*, *, *, *>,
            secondArg as Function2<*, *, *>,
            value as Composer,
            extra as Int
        )
        2 -> TooltipKt.q(
            firstArg as MutableState<*>,
            secondArg as Function2<*, *, *>,
            value as Composer,
            extra as Int
        )
        3 -> UnbindAccountDialogKt.showUnbindAccountDialog(
            firstArg as MultiKindFunction0,
            secondArg as ActionDispatcher3,
            value as Composer,
            extra as Int
        )
        // value is the MutablePreferences being edited and extra is the UserInfoData. The branch
        // returns whatever updateUserLambda returns.
        4 -> UserPreferenceDataStore.updateUserLambda(
            firstArg as Function1<*, *>,
            secondArg as JsonAdapter<*>,
            value as MutablePreferences,
            extra as UserInfoData
        )
        5 -> VectorPainterKt.b(
            firstArg as VectorGroup,
            secondArg as Map<*, *>,
            value as Composer,
            extra as Int
        )
        else -> WideNavigationRailKt.w(
            secondArg as State<*>,
            firstArg as Function2<*, *, *>,
            value as Composer,
            extra as Int
        )
    }
}
