package com.selretix.chanjing.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.selretix.chanjing.app.basic.App

/** Hands links and actions to other apps. */
object IntentUtil {
    /** Opens WeChat's QR-code scanner (throws ActivityNotFoundException without WeChat). */
    @JvmStatic
    fun openScanner(context: Context) {
        val intent = Intent()
            .setComponent(ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"))
            .putExtra("LauncherUI.From.Scaner.Shortcut", true)
            .setAction(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /** Opens [url] in the app that handles it (a browser, another app's scheme). */
    @JvmStatic
    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.instance.startActivity(intent)
    }
}
