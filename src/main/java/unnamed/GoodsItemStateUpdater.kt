/*
 * Builds a state reducer that copies a view state with the chosen GoodsItem and the pay channel
 * fields taken from it. Index 0 targets the recharge state and any other index the VIP subscribe
 * state; copy keeps every field not listed.
 */
package unnamed

import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewState
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState

class GoodsItemStateUpdater(
    val item: GoodsItem,
    val index: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (index) {
            0 -> {
                val state = input as NewBeanRechargeViewState
                return state.copy(
                    currentGoodsItem = item,
                    currentPayChannel = item.firstPayChannel,
                    currentPayChannelList = item.payChannelList
                )
            }
            else -> {
                val state = input as VipSubscribeViewState
                // The VIP case also takes the agreement and contact URLs from the item, on top of
                // the fields the recharge case sets.
                return state.copy(
                    currentGoodsItem = item,
                    currentPayChannel = item.firstPayChannel,
                    currentPayChannelList = item.payChannelList,
                    confirmH5Url = item.agreementUrl,
                    contactUsH5Url = item.contactUrl
                )
            }
        }
    }
}
