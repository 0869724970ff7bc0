/*
 * Handles a tapped push notification. It parses the message body, pulls an optional url and
 * reopens MainActivity with that url as the intent data, then finishes itself.
 */
package com.selretix.chanjing.ui.activity

import android.content.Intent
import androidx.core.net.toUri
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage
import org.android.agoo.common.AgooConstants
import org.json.JSONObject

class OfflinePushReceiveActivity : UmengNotifyClickActivity() {

    override fun onMessage(pushIntent: Intent?) {
        super.onMessage(pushIntent)
        // The push SDK hands the message over as JSON text in the "body" extra.
        val msg = runCatching { UMessage(JSONObject(pushIntent?.getStringExtra(AgooConstants.MESSAGE_BODY).orEmpty())) }.getOrNull()

        // Any missing key or parse failure yields null, and the Uri then falls back to an empty
        // one, so MainActivity is still started.
        val url = runCatching { msg?.raw?.getJSONObject("body")?.getString("url") }.getOrNull()
        val uri = url?.toUri() ?: "".toUri()

        val intent = Intent(this, MainActivity::class.java)
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }
}
