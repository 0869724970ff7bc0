/*
 * Turns one network response into a value or a view-state update for the VIP subscription and bean
 * recharge screens, with caseIndex selecting the transformation. Except for case 0, which reads
 * only the response, each case takes the current state or user info as p1 and returns a modified
 * copy, which suits a reducer that replaces the old state with the result. response.data is cast
 * to whatever each case expects, so a response of another shape can throw ClassCastException.
 */
package unnamed

import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.entity.order.SubscribePayResult
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.net.UserDigitAssetDto
import com.selretix.chanjing.net.dto.CommonConfigDto
import com.selretix.chanjing.ui.activity.vip.CheckNetwork
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewState
import com.selretix.chanjing.ui.navigation.home.selectGoodsItem
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState

class VipSubscribeStateReducer(val response: ResponseDto<*>, val caseIndex: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // A missing subscription text becomes an empty string.
                val it = response.data as CommonConfigDto.Response
                with(it) {
                    return appVipSubscriptText.orEmpty()
                }
            }
            1 -> {
                val it = p1 as NewBeanRechargeViewState
                with(it) {
                    // The pay result is wrapped in Success for checkSubscribeResponse; cases 1 and
                    // 2 do this for NewBeanRechargeViewState, and case 5 and the else branch do it
                    // for VipSubscribeViewState.
                    return copy(checkSubscribeResponse = com.airbnb.mvrx.Success(response.data as SubscribePayResult))
                }
            }
            2 -> {
                val it = p1 as NewBeanRechargeViewState
                with(it) {
                    return copy(checkSubscribeResponse = com.airbnb.mvrx.Success(response.data as SubscribePayResult))
                }
            }
            3 -> {
                // A null user gives null, and null data sets projectNum, customisedPersonNum and
                // userTextNum to 0 each.
                val it = p1 as UserInfoData?
                return it?.copy(
                    projectNum = (response.data as UserDigitAssetDto.Response?)?.projectNum ?: 0,
                    customisedPersonNum = response.data?.customisedPersonNum ?: 0,
                    userTextNum = response.data?.userTextNum ?: 0
                )
            }
            4 -> {
                val it = p1 as VipSubscribeViewState
                with(it) {
                    // Null data counts as an empty list, and then nothing gets selected.
                    val goodsList = response.data as List<GoodsItem>? ?: emptyList()
                    val preferredGroupId = preferredVipGroupId
                    // A non-null result from selectGoodsItem, given the current item's goodsSn and
                    // the new list, wins over both fallbacks.
                    val explicitSelection = selectGoodsItem(currentGoodsItem?.goodsSn, goodsList)
                    // Fall back to a payable item of the preferred VIP group, then to the highest priority item
                    val selectedItem = explicitSelection ?: goodsList.firstOrNull { item ->
                        if (preferredGroupId != null && item.vipGroupId == preferredGroupId && item.forbidenBuy != true) {
                            val payChannel = item.firstPayChannel
                            payChannel.isNotBlank() && payChannel in item.payChannelList
                        } else {
                            false
                        }
                    } ?: goodsList.maxByOrNull { it.priority }

                    // An empty list leaves selectedItem null, so noPayChannel is false, the result
                    // is Success(emptyList), and the selection fields come out null or empty.
                    val noPayChannel = selectedItem != null && selectedItem.firstPayChannel.isEmpty()
                    // With no pay channel, the result is Fail(CheckNetwork) and every selection
                    // field is cleared. isCheckConfirm stays true only if it already was and a
                    // usable item is selected.
                    return copy(payConfigResponse = if (noPayChannel) com.airbnb.mvrx.Fail(error = CheckNetwork) else com.airbnb.mvrx.Success(goodsList), currentGoodsItem = if (noPayChannel) null else selectedItem, currentPayChannel = if (selectedItem != null && !noPayChannel) selectedItem.firstPayChannel else null, currentPayChannelList = if (noPayChannel) emptyList() else selectedItem?.payChannelList.orEmpty(), confirmH5Url = if (noPayChannel) "" else selectedItem?.agreementUrl.orEmpty(), contactUsH5Url = if (noPayChannel) "" else selectedItem?.contactUrl.orEmpty(), isCheckConfirm = isCheckConfirm && selectedItem != null && !noPayChannel)
                }
            }
            5 -> {
                val it = p1 as VipSubscribeViewState
                with(it) {
                    return copy(checkSubscribeResponse = com.airbnb.mvrx.Success(response.data as SubscribePayResult))
                }
            }
            else -> {
                val it = p1 as VipSubscribeViewState
                with(it) {
                    return copy(checkSubscribeResponse = com.airbnb.mvrx.Success(response.data as SubscribePayResult))
                }
            }
        }
    }
}
