/*
 * Holds the VIP subscription screen's immutable state: async results for the user info, pay
 * config, subscribe check, cancel and payment requests, plus the chosen goods item, pay channel,
 * confirmation flags and invite code.
 */
package com.selretix.chanjing.ui.activity.vip

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.entity.order.SubscribePayResult
import com.selretix.chanjing.entity.user.UserInfoData

/**
 * Every field has a default, so a fresh state starts with all requests Uninitialized, confirmation
 * required and nothing selected.
 */
data class VipSubscribeViewState(
    val userInfoDataRequest: Async<UserInfoData> = Uninitialized,
    val userInfo: UserInfoData? = null,
    val payConfigResponse: Async<List<GoodsItem>> = Uninitialized,
    val checkSubscribeResponse: Async<SubscribePayResult> = Uninitialized,
    val recommendName: String = "",
    val cancelSubscribeRequest: Async<Boolean> = Uninitialized,
    val needConfirm: Boolean = true,
    val confirmH5Url: String = "",
    val isCheckConfirm: Boolean = false,
    val contactUsH5Url: String = "",
    val currentGoodsItem: GoodsItem? = null,
    val currentPayChannel: String? = null,
    val currentPayChannelList: List<String> = emptyList(),
    val uiEffect: UIEffect? = null,
    val payRequest: Async<Any?> = Uninitialized,
    val userInviteCode: String? = null,
    val userInviteCodeByHand: Int = 0,
    val preferredVipGroupId: Int? = null,
) : MavericksState {
    /**
     * Mavericks builds the initial state from the screen's arguments through this constructor;
     * only preferredVipGroupId is carried over and every other field keeps its default.
     */
    constructor(args: VipSubscribeArgs) : this(preferredVipGroupId = args.preferredVipGroupId)
}
