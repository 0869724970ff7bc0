package com.selretix.chanjing.ui.towx

/** What the user chose in UserInviteVideo2WxComposeDialog: add on WeChat now, or close. */
enum class UserInviteVideo2WxCallbackEnum {
    WX_IMMEDIATELY,
    CANCEL,
}
