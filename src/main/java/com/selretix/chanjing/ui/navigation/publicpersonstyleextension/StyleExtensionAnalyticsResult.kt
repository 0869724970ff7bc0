package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

/** Final result of a style-extension attempt as reported in analytics. */
enum class StyleExtensionAnalyticsResult(val wireValue: String) {
    SUCCESS("成功"),
    FAIL("失败"),
    CANCEL("取消"),
}
