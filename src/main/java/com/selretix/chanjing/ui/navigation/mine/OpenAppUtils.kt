package com.selretix.chanjing.ui.navigation.mine

import android.content.Context

object OpenAppUtils {

    /** The member card's 福利官: the card's built click action (reported, then the customer link opens). */
    fun openGiftCenter(context: Context) = FeedbackClickAction(context).invoke()
}
