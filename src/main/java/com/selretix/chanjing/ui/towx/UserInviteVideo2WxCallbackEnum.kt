package com.selretix.chanjing.ui.towx

/** What the user chose in the invite-to-WeChat dialog. */
enum class UserInviteVideo2WxCallbackEnum {
    WX_IMMEDIATELY,
    CANCEL
}
