/*
 * Fetches invite-code info from the repository, reports a dialog-show event, decides whether the
 * dialog is blocked, and publishes a UserInviteBean to mutableUserInviteBean. A thrown,
 * unsuccessful or data-less fetch leaves the state unchanged. Blocking applies only to
 * subscription codes (type 2) for a signed-in user who either is not a first-time VIP or enters
 * their own invite code.
 */
package com.selretix.chanjing.ui.userinvite

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.UserInviteReport
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.userinvite.bean.UserInviteBean

internal suspend fun UserInviteViewModel.handleInviteCodeResponse(
    userInviteCode: String,
    inviteType: Int,
    videoUrl: String,
    topBgUrl: String,
) {
    val mData =
        kotlin.runCatching { repository.getInviteCodeInfo(userInviteCode) }.onFailure {
            it.printStackTrace()
        }.getOrNull() ?: return
    if (mData.isSuccess && mData.data != null) {
        val mInviteCodeInfo = mData.data
        reportEvent(
            UserInviteReport.userInviteUserDialogShow(
                inviteUid = mInviteCodeInfo.inviteUid,
                inviteCode = userInviteCode,
                type = inviteType,
            )
        )
        // 根据类型显示不同的弹窗
        // 订阅码2，判断是否登录 -> 是否享受过新人优惠-> 是不是使用自己的码
        var showType = 0 // 类型 0 普通  1已经享受优惠 2使用自己的码
        var enjoyOrSelf = false//是否弹窗拦截，拦截时为 3 不显示弹窗
        if (inviteType == 2 && UserManager.hasToken()) {
            val mIsFirstVip = getIsFirstVipOrNo(false)//true是新人
            if (mIsFirstVip.not()) {
                showType = 1
                enjoyOrSelf = true
            } else {
                // A missing profile or code becomes an empty string, so it can match only an empty
                // invite code.
                val mMineSelfInviteCode = getUserInfoData()?.inviteCode ?: ""
                if (mMineSelfInviteCode == userInviteCode) {
                    showType = 2
                    enjoyOrSelf = true
                }
            }
        }
        // Compare-and-set retry loop; the new bean does not depend on the old value, so the loop
        // only makes the overwrite atomic.
        while (true) {
            val value = mutableUserInviteBean.value
            if (mutableUserInviteBean.compareAndSet(
                value,
                UserInviteBean(
                    inviteType = if (enjoyOrSelf) 3 else 0,
                    inviteCode = userInviteCode,
                    dialogType = inviteType,
                    videoPlayUrl = videoUrl,
                    mBgUrl = topBgUrl,
                    mData = mInviteCodeInfo,
                    showType = showType,
                )
            )) break
        }
    }
}
