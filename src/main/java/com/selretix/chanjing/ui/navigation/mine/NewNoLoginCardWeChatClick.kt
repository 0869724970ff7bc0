/*
 * Records the button's click event first, then asks WeChatAddCustomerUtils to open its URL for
 * this context, passing null as the second argument.
 */
package com.selretix.chanjing.ui.navigation.mine

import android.content.Context
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.我的页面福利官按钮点击
import com.selretix.chanjing.ui.towx.WeChatAddCustomerUtils

private class NewNoLoginCardWeChatClick(private val context: Context) {
    operator fun invoke() {
        reportEvent(我的页面福利官按钮点击)
        WeChatAddCustomerUtils.openUrl(context, null)
    }
}
