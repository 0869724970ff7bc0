package com.selretix.chanjing.ui.vm

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.selretix.chanjing.entity.editor.GetUserDurationData
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.entity.order.SubscribePayResult
import com.selretix.chanjing.entity.user.UserInfoData

/**
 * **功能说明：**充值界面
 */
data class NewBeanRechargeViewState(
    // 原子化请求
    val beanInfoRequest: Async<GetUserDurationData> = Uninitialized,
    val userInfoDataRequest: Async<UserInfoData> = Uninitialized,

    // 原有数据
    val userInfo: UserInfoData? = null,
    val recommendName: String = "",

    // 充值相关
    val payConfigResponse: Async<List<GoodsItem>> = Uninitialized,
    val checkSubscribeResponse: Async<SubscribePayResult> = Uninitialized,
    val currentGoodsItem: GoodsItem? = null,
    val currentPayChannel: String? = null,
    val currentPayChannelList: List<String> = listOf(),

    // UI 效果
    val uiEffect: BeanRechargeUIEffect? = null,

    // 是否会员
    val isMember: Boolean = false,
): MavericksState
