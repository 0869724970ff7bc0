package com.selretix.chanjing.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.selretix.chanjing.ui.activity.MainActivity

/**
 * Opens links from anywhere in the app the way the main screen opens them: the link goes to
 * MainActivity as its intent data, and DefScreen dispatches it (app pages, chanjing:// pages,
 * WeChat, web pages).
 */
object DeepLinkDispatcher {
    @JvmField
    val instance: DeepLinkDispatcher = this

    /** Brings MainActivity to the front (closing the screens above it) with [link] as its data. */
    @JvmStatic
    fun handleLink(activity: Activity, link: String) {
        val intent = Intent(activity, MainActivity::class.java)
            .setData(Uri.parse(link))
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun dispatch(activity: Activity, link: String) = handleLink(activity, link)

    /**
     * `chanjing://<Route>?args` for a route DefScreen does not handle itself: opened as the app
     * page of that name, `https://www.studio.example/def/<Route>?args`.
     */
    @JvmStatic
    fun handleChanJingSchema(activity: Activity, link: String) {
        val uri = Uri.parse(link)
        val host = uri.host.orEmpty()
        if (host.isEmpty()) return
        val page = Uri.Builder().scheme("https").authority("www.studio.example")
            .appendPath("def").appendPath(host)
            .encodedQuery(uri.encodedQuery)
            .build()
        handleLink(activity, page.toString())
    }
}
