package com.selretix.chanjing.manager.wx

/** Third-party apps the login flows look for on the device, by package name. */
enum class Platform(val packageName: String) {
    WECHAT("com.tencent.mm"),
}
