package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a queued dialog, but only while canProceed still allows it. Kind 2 shows the invite code
 * dialog and any other kind the subscribe dialog, each under its own tag.
 */
class ActionRunner(
    private val canProceed: () -> Boolean,
    private val kind: Int,
    private val dialog: DialogFragment,
    private val fragmentManager: FragmentManager
) : () -> Unit {
    override fun invoke() {
        if (!canProceed()) return
        when (kind) {
            2 -> dialog.show(fragmentManager, "UserInviteCodeDialog")
            else -> dialog.show(fragmentManager, "VipSubscribeFragment")
        }
    }
}
