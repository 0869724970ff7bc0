/*
 * Applies a label and a selected flag to one of several targets, chosen by kind. Kinds 0 to 3 set
 * accessibility semantics on a SemanticsPropertyReceiver and return Unit. Kinds 4 and 5 return an
 * edited UserProfileViewState, and any other kind returns an edited VipSubscribeViewState. The
 * secondary constructor always picks kind 3.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription

import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewState
import com.selretix.chanjing.ui.profile.UserProfileViewState

class StateUpdateFunction(
    val kind: Int,
    val label: String?,
    val selected: Boolean,
) : Function1<Any?, Any?> {
    constructor(selected: Boolean, label: String?) : this(
        kind = 3,
        label = label,
        selected = selected,
    )

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = input as SemanticsPropertyReceiver
                if (label != null) {
                    receiver.stateDescription = label
                }
                // An unselected item is marked disabled. A null label leaves the state description
                // unset.
                if (!selected) {
                    receiver.disabled()
                }
            }
            1 -> {
                val receiver = input as SemanticsPropertyReceiver
                // String concatenation turns a null label into the text null after the prefix.
                receiver.contentDescription = "快捷数字人：" + label
                receiver.selected = selected
            }
            2 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = "无背景"
                // This is true only with no label and selected true. Any non-null label gives
                // false.
                receiver.selected = label == null && selected
            }
            3 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.selected = selected
                receiver.contentDescription = "选择网感模板：" + label
            }
            // A null label becomes an empty name, and any earlier name error is cleared.
            4 -> return (input as UserProfileViewState).copy(name = label.orEmpty(), nameError = "", saveEnable = selected)
            5 -> return (input as UserProfileViewState).copy(avatar = label.orEmpty(), saveEnable = selected)
            else -> {
                return (input as VipSubscribeViewState).copy(userInviteCode = label, userInviteCodeByHand = if (selected) 1 else 0)
            }
        }
        return Unit
    }
}
