/*
 * Effects the UI acts on, kept as a sealed set so a when over them can be exhaustive: two carry a
 * dialog config or a toast text, one carries a message with an optional click callback, and the
 * other three are data objects.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.user.UserMessage
import com.selretix.chanjing.ui.MainPageDialogManager

sealed class UIEffect {

    /**
     * 当需要显示首页活动弹窗时发送
     */
    data class ShowActivityDialog(val activityDialogConfig: MainPageDialogManager.ActivityDialogConfig) : UIEffect()

    /**
     * 当需要前往创建视频页面时发送
     */
    data object ToCreateVideo : UIEffect()

    /**
     * 当需要清除待展示的弹窗队列时发送
     */
    data object ClearHomePendingDialogList : UIEffect()

    /**
     * 当需要显示 Vip 折扣弹窗时发送
     */
    data object ShowVipDiscountsDialog : UIEffect()

    /**
     * 当加入活动出错时，发送错误信息用于Toast显示
     */
    data class JoinActivityErrorToast(val msg: String) : UIEffect()

    /**
     * 显示顶部通知
     */
    data class ShowTopNotification(val userMessage: UserMessage, val clickCallback: (() -> Unit)? = null) :
        UIEffect()
}
