/*
 * Sets the invite banner's message and button text from the cached invite activity config and the
 * given code, changing nothing unless the activity is running.
 */
package com.selretix.chanjing.ui.activity.vip

import androidx.core.view.isVisible
import com.selretix.chanjing.databinding.FragmentVipSubscribeBinding
import com.selretix.lib_utils.ext.setOnClickAction

private fun VipSubscribeFragment.updateInviteMessage(inviteCode: String?) {
    with(binding as FragmentVipSubscribeBinding) {
        // 获取邀请活动配置数据
        val userInviteInfoWithUser = userInviteViewModel.mUserInviteInfoWithUserInfo.value
        val userInviteInfo = userInviteInfoWithUser.mUserInviteInfo
        val activityInfo = userInviteInfo.activityInfo

        // 仅在活动进行中才显示
        if (activityInfo != null && activityInfo.isInActivity) {
            val inviteePayPercent = activityInfo.extConfig?.inviteePayPercent
            // A null, empty or whitespace-only code counts as no code, so the button reads as a
            // first fill-in.
            if (!inviteCode.isNullOrBlank()) {
                // 有邀请码
                tvUserInviteMsg.text = "使用邀请码“$inviteCode”，购买会员加赠$inviteePayPercent%蝉豆"
                tvReWrite.text = "重新填写"
            } else {
                // 空邀请码
                tvUserInviteMsg.text = "填写邀请码加入会员，首购可享" +
                        "$inviteePayPercent" + "%蝉豆奖励"
                tvReWrite.text = "立即填写"
            }
            // 根据输入框是否有内容控制提示文字显示/隐藏
            tvUserInviteTips.isVisible = !etRecommend.text?.trim().isNullOrEmpty()

            // Takes the first material matching all three fields; with no match or no list the
            // dialog gets a null image URL.
            val inviteMaterialCode = userInviteInfo.materials?.firstOrNull { m ->
                m.sceneTpe == 2 &&
                        m.sliceType == 8 &&
                        m.sliceCode == "bg_popup_vip"
            }?.imageUrl

            // The handler captures the inviteCode passed to this call.
            tvReWrite.setOnClickAction {
                showUserInviteDialog(inviteCode, inviteMaterialCode)
            }
        }
    }
}
