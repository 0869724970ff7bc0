/*
 * Invite screen state; only userInviteCode and inviteType lack defaults, with steps starting at -1
 * and errorType at 0.
 */
package com.selretix.chanjing.ui.userinvite.bean

data class UserInviteBean(
    val steps: Int = -1,
    val userInviteCode: String,
    val inviteType: Int,
    val videoUrl: String? = null,
    val topBgUrl: String? = null, // 活动顶端背景
    val mInviteCodeInfo: UserInviteCodeInfo? = null, //被邀请的数据
    val errorType: Int = 0,
    val mainBgUrl: String? = null, // 邀请弹窗主背景
    val vipBgUrl: String? = null, // 邀请弹窗会员背景
)
