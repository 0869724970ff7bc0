/*
 * Push handler that keeps the default notification handling, logs the title and acknowledges the
 * message with type 1.
 */
package com.selretix.chanjing.app.helper

import android.content.Context
import com.selretix.chanjing.app.kit.LogPrinter
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage

class PushMessageHandler : UmengMessageHandler() {
    override fun dealWithNotificationMessage(context: Context?, msg: UMessage?) {
        super.dealWithNotificationMessage(context, msg)
        val title = msg?.title ?: "null"
        LogPrinter.logMessage("Receive push message: $title")
        // A message without an id is logged but never acknowledged.
        val msgId = msg?.msg_id ?: return
        UmengSdkHelper.reportPushMessageEvent(msgId, 1)
    }
}
