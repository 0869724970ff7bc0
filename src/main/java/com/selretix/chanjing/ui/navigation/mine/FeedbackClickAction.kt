/*
 * Click handler that reports the click event first. It then calls WeChatAddCustomerUtils.openUrl
 * with the stored context and a null second argument.
 */
package com.selretix.chanjing.ui.navigation.mine

import android.content.Context
import com.selretix.chanjing.ext.我的页面福利官按钮点击
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.towx.WeChatAddCustomerUtils

internal class FeedbackClickAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        reportEvent(我的页面福利官按钮点击)
        WeChatAddCustomerUtils.openUrl(context, null)
    }
}
