/*
 * Maps a fixed index to one of several unrelated single-argument bodies: grid span factories, Haze
 * blur styling, integer scaling, a toast, and immutable updates of VipSubscribeViewState for the
 * payment flow. The index is set once at construction, so one instance always runs the same body
 * with the same cast on its argument. Indices 5 to 9 and 25 have no branch and, like any other
 * unlisted index, throw UnsupportedOperationException.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ui.activity.vip.CheckNetwork
import com.selretix.chanjing.ui.activity.vip.PayCancel
import com.selretix.chanjing.ui.activity.vip.PayFail
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewState
import com.selretix.chanjing.ui.navigation.mine.video.VoiceShimmerItem
import dev.chrisbanes.haze.HazeEffectScope
import dev.chrisbanes.haze.HazeTint

/**
 * Groups several single-argument lambdas; [index] selects which body runs.
 */
class LambdaDispatchFunction1(val index: Int) : (Any?) -> Any? {
    /**
     * Each branch casts its argument, so a null or wrongly typed argument throws. Any index not
     * listed returns Unit.
     */
    override fun invoke(argument: Any?): Any? =
        when (index) {
            // Ignores its argument and returns a new span covering two grid cells.
            0 -> {
                GridItemSpan(2)
            }

            // The cast only checks that the argument is an Int. The value is discarded and the
            // constant key string is returned.
            1 -> {
                argument as Int
                "loading"
            }

            // Behaves exactly like index 0: the argument is unused and each call builds a new span
            // of 2.
            2 -> {
                GridItemSpan(2)
            }

            // Mutates the given scope in place rather than returning a new one. It sets a 4 dp
            // blur and a single tint of the fixed color with alpha replaced by 0.8.
            3 -> {
                val scope = argument as HazeEffectScope
                scope.blurRadius = Dp(4.0f)
                scope.tints = listOf(HazeTint(Color(0xFFCE3F3F).copy(alpha = 0.8f)))
                Unit
            }

            // Returns the option's id. Any other argument type throws ClassCastException.
            4 -> {
                (argument as InNode.ChoiceOption).id
            }

            // Scales by 1.2, and toInt truncates toward zero: 10 gives 12, and 7 gives 8 because
            // 8.4 truncates to 8.
            10 -> {
                ((argument as Int) * 1.2f).toInt()
            }

            // The negated case: 10 gives -12, and 7 gives -8 because -8.4 truncates toward zero.
            11 -> {
                (-(argument as Int) * 1.2f).toInt()
            }

            12 -> {
                // A null argument throws at this cast, so it never reaches the empty-message
                // fallback.
                val message = argument as String
                // Fall back to a generic failure text when no message is given
                val text = if (message.length == 0) "\u5151\u6362\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5" else message
                ToastUtil.showToast(text)
                Unit
            }

            // Each state branch returns a copy in which only the named field changes. This one
            // clears uiEffect.
            13 -> {
                (argument as VipSubscribeViewState).copy(uiEffect = null)
            }

            // Marks the payment request as in progress with MvRx Loading.
            14 -> {
                (argument as VipSubscribeViewState).copy(payRequest = Loading())
            }

            // Records the config load as failed, with CheckNetwork as the error.
            15 -> {
                (argument as VipSubscribeViewState).copy(payConfigResponse = Fail(CheckNetwork))
            }

            // Success(null) marks the request as finished without carrying a payload.
            16 -> {
                (argument as VipSubscribeViewState).copy(payRequest = Success(null))
            }

            // Sets a PayFail effect with a fixed message. Indices 19 and 20 produce identical
            // states, and 21 and 23 both set PayCancel.
            17 -> {
                (argument as VipSubscribeViewState).copy(
                    uiEffect = PayFail("\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u67e5\u770b\u8d26\u6237\u6743\u76ca")
                )
            }

            18 -> {
                (argument as VipSubscribeViewState).copy(uiEffect = PayFail("\u627e\u4e0d\u5230\u652f\u4ed8\u65b9\u5f0f"))
            }

            19 -> {
                (argument as VipSubscribeViewState).copy(uiEffect = PayFail("\u521b\u5efa\u8ba2\u5355\u5931\u8d25"))
            }

            20 -> {
                (argument as VipSubscribeViewState).copy(uiEffect = PayFail("\u521b\u5efa\u8ba2\u5355\u5931\u8d25"))
            }

            21 -> {
                (argument as VipSubscribeViewState).copy(uiEffect = PayCancel)
            }

            // PayFail gets an empty message here, and no fallback text is substituted the way
            // index 12 does for toasts.
            22 -> {
                (argument as VipSubscribeViewState).copy(uiEffect = PayFail(""))
            }

            23 -> {
                (argument as VipSubscribeViewState).copy(uiEffect = PayCancel)
            }

            // Emits six shimmer placeholder rows into the lazy list.
            24 -> {
                (argument as LazyListScope).items(6) { VoiceShimmerItem() }
                Unit
            }

            26 -> {
                // Only checks that the argument is a Boolean; the value is ignored.
                argument as Boolean
                Unit
            }

            else -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
        }
}
