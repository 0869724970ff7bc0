package unnamed

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ui.activity.vip.PayFail
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewState

/** Puts the server's message of a refused order into the subscribe state as a failed payment. */
class ResponseErrorAction(private val response: DataResponse<*>, private val kind: Int) :
    (VipSubscribeViewState) -> VipSubscribeViewState {
    override fun invoke(state: VipSubscribeViewState): VipSubscribeViewState =
        state.copy(uiEffect = PayFail(response.msg))
}
