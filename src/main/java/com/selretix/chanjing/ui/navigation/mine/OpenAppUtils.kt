package com.selretix.chanjing.ui.navigation.mine

import android.content.Context
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.我的页面福利官按钮点击
import com.selretix.chanjing.ui.towx.WeChatAddCustomerUtils

object OpenAppUtils {

    /** The member card's 福利官: reported, then the customer link opens (as FeedbackClickAction does). */
    fun openGiftCenter(context: Context) {
        reportEvent(我的页面福利官按钮点击)
        WeChatAddCustomerUtils.openUrl(context, null)
    }
}
