package unnamed

import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewState

/**
 * Subscribe-screen state reducer built by the invite-code dialog's result (VipSubscribeCancelHandler,
 * kind 6): stores the entered invite code and whether it was typed in by hand (1) or not (0).
 */
class StateReducerLambda(val kind: Int, val value: String, val flag: Boolean) : Function1<VipSubscribeViewState, VipSubscribeViewState> {
    override fun invoke(state: VipSubscribeViewState): VipSubscribeViewState =
        state.copy(userInviteCode = value, userInviteCodeByHand = if (flag) 1 else 0)
}
