/*
 * Decides whether the invite-code benefit section is shown and, when it is, tells the subscribe
 * view model which saved code to confirm. It reads activity state from the passed info, then
 * per-user cache entries keyed by showId, then suspends on the first-purchase check before
 * touching the view again. The cached code and its read flag share one save_time entry, so both
 * expire together. Each exit path sets the section's visibility itself.
 */
package com.selretix.chanjing.ui.activity.vip

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.FragmentVipSubscribeBinding
import com.selretix.chanjing.ui.userinvite.UserInviteViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * 统一刷新邀请码相关权益区域：
 * 1. 活动未进行时隐藏区域
 * 2. 读取缓存中的邀请码和标记，超过 7 天视为过期并删除
 * 3. 仅在满足首购资格时才展示区域
 */
suspend fun VipSubscribeFragment.updateInviteSection(userInviteInfoWithUser: UserInviteViewModel.UserInviteInfoWithUserInfo) {
    val activityInfo = userInviteInfoWithUser.mUserInviteInfo.activityInfo
    // 活动未进行时隐藏区域
    if (activityInfo == null || !activityInfo.isInActivity) {
        (binding as FragmentVipSubscribeBinding).lyUserInvite.isVisible = false
        return
    }

    // 读取缓存邀请码，过期自动删除
    val savedInviteCode =
        if (UserManager.hasToken()) {
            val userInfoData = userInviteViewModel.getUserInfoData()
            if (userInfoData == null) {
                null
            } else {
                val id = userInfoData.showId
                val store = userInviteViewModel.getCacheStore()
                val lastSaveTime = store.readLong("save_time_$id", 0)
                val elapsedTime = System.currentTimeMillis() - lastSaveTime
                // 7L keeps the product in Long, giving 604,800,000 ms; a missing save_time reads
                // as 0, so the elapsed time is the whole epoch time and the code counts as
                // expired.
                val isExpired = elapsedTime > 7L * 24 * 60 * 60 * 1000
                if (isExpired) {
                    userInviteViewModel.getCacheStore().removeValueForKey("user_invite_code_$id")
                    null
                } else {
                    userInviteViewModel.getCacheStore().readString("user_invite_code_$id")
                        .takeIf { code -> !code.isNullOrBlank() }
                }
            }
        } else {
            null
        }

    val isFirstVip = userInviteViewModel.checkIsFirstVip(false)
    // Throws if the collecting coroutine was cancelled while the check suspended, so no binding is
    // touched after cancellation.
    currentCoroutineContext().ensureActive()

    // 不满足资质时隐藏区域
    if (!isFirstVip) {
        (binding as FragmentVipSubscribeBinding).lyUserInvite.isGone = true
        return
    }

    if (savedInviteCode.isNullOrBlank()) {
        // With no saved code the section still shows for a first purchase; the intent carries an
        // empty code and a false flag.
        viewModel.sendIntent(VipSubscribeIntent.ConfirmInviteCode("", false))
        (binding as FragmentVipSubscribeBinding).lyUserInvite.isVisible = true
        return
    }

    val hasReadFlag = if (UserManager.hasToken()) {
        val userInfoData = userInviteViewModel.getUserInfoData()
        if (userInfoData == null) {
            false
        } else {
            val id = userInfoData.showId
            val flagKey = "user_invite_code_flag_$id"
            val lastSaveTime = userInviteViewModel.getCacheStore().readLong("save_time_$id", 0)
            // The same seven-day test on save_time applies here, so an expired entry drops the
            // flag key and reports it as unread.
            val isExpired = System.currentTimeMillis() - lastSaveTime > 7L * 24 * 60 * 60 * 1000
            if (isExpired) {
                userInviteViewModel.getCacheStore().removeValueForKey(flagKey)
                false
            } else {
                !userInviteViewModel.getCacheStore().readString(flagKey).isNullOrBlank()
            }
        }
    } else {
        false
    }
    viewModel.sendIntent(VipSubscribeIntent.ConfirmInviteCode(savedInviteCode, hasReadFlag))
    (binding as FragmentVipSubscribeBinding).lyUserInvite.isVisible = true
}
