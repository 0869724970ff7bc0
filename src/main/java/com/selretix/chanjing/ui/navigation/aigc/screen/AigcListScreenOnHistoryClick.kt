/*
 * Handles a tap on the history entry: navigation to AigcHistory is wrapped in checkLoginAndDo.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.nav.AigcHistory
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.跟创列表历史记录点击

private fun onHistoryClick(activity: FragmentActivity, navigator: Navigator) {
    activity.checkLoginAndDo {
        navigator.navigate(AigcHistory)
    }
    // This call sits outside the block, so the click is reported whatever the login check decides.
    reportEvent(跟创列表历史记录点击)
}
