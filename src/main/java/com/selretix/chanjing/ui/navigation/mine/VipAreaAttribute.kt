package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.ui.graphics.Color

/*  Description：VIP区域相关属性 */
data class VipAreaAttribute(
    val allBackgroundResId: Int,
    // VIP 状态标题
    val vipTitle: String,
    val vipTitleColor: Color,
    // 待审核按钮背景色
    val reviewBackgroundColor: Color,
    // 待审核按钮文字颜色
    val reviewTextColor: Color,
    // vip过期时间标签颜色
    val vipExpireTextColor: Color,
    // 我的视频豆标签颜色
    val myBeanTextColor: Color,
    // 豆子作用颜色
    val beanIntroductionTextColor: Color,
    // 我的视频豆余额颜色
    val myBeanCountTextColor: Color,
    // 点击前往充值豆背景颜
    val toRechargeBeanBackgroundColor: Color,
    // 点击前往充值豆文字颜色
    val toRechargeBeanTextColor: Color,
)
