/*
 * Builds the report-event attribute sets for invite entry exposure, invite entry clicks and the
 * invited-user dialog. The fixed entry events are shared vals created once with the object, while
 * the dialog event is rebuilt on each call because it embeds the user id and invite code.
 */
package com.selretix.chanjing.ext

/**
 * 用户之间邀请行为上报事件归集类
 */
object UserInviteReport {

    // 邀请活动入口曝光
    val userInviteBannerShow = DBAttributes("邀请活动入口的曝光上报", "邀请活动入口的曝光上报", "邀请活动入口的曝光上报", "2025-07-17新增", "邀请活动入口", "曝光", "banner", "", "")
    val userInviteMineShow = DBAttributes("邀请活动入口的曝光上报", "邀请活动入口的曝光上报", "邀请活动入口的曝光上报", "2025-07-17新增", "邀请活动入口", "曝光", "我的", "", "")

    // 邀请活动入口点击
    val userInviteBannerClick = DBAttributes("邀请活动入口的点击上报", "邀请活动入口的点击上报", "邀请活动入口的点击上报", "2025-07-17新增", "邀请活动入口", "点击", "banner", "", "")
    val userInviteMineClick = DBAttributes("邀请活动入口的点击上报", "邀请活动入口的点击上报", "邀请活动入口的点击上报", "2025-07-17新增", "邀请活动入口", "点击", "我的", "", "")

    // 用户受邀弹窗时上报
    fun userInviteUserDialogShow(uid: String?, code: String?, inviteType: Int): DBAttributes {
        // Any inviteType other than 1, including 0 or unknown values, gets the paid label.
        val type = if (inviteType == 1) "创作" else "付费"
        // A null uid or code is sent as an empty string, so the event is still reported without
        // them.
        return DBAttributes(
            "受邀用户访问app，弹窗时上报",
            "受邀用户访问app，弹窗时上报",
            "受邀用户访问app，弹窗时上报（游客态也上报，无unique_id）",
            "2025-07-17新增",
            "${type}受邀访问",
            "曝光",
            uid ?: "",
            code ?: "",
            ""
        )
    }
}
