/*
 * Sends "wx_entry" on AppStateManager's close channel, suspending until the channel accepts it.
 */
package com.selretix.chanjing.app.manager

import com.selretix.chanjing.utils.wx.AppStateManager
import kotlinx.coroutines.CoroutineScope

class WxEntryLambda1 {
    suspend operator fun invoke(scope: CoroutineScope) {
        AppStateManager.closeChannel.send("wx_entry")
    }
}
