/*
 * Replaces the notification-click app-launch step with an empty body, so nothing launches from
 * here.
 */
package com.selretix.chanjing.app.kit

import android.content.Context
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage

object PushNotificationHandler : UmengNotificationClickHandler() {

    override fun launchApp(context: Context?, uMessage: UMessage?) {
    }
}
