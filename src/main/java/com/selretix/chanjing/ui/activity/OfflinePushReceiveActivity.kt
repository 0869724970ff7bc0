package com.selretix.chanjing.ui.activity

import android.content.Intent
import androidx.core.net.toUri
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage

class OfflinePushReceiveActivity : UmengNotifyClickActivity() {

    override fun onMessage(msg: UMessage?) {
        super.onMessage(msg)

        // A missing body or url key throws inside runCatching, so it yields null instead of
        // crashing.
        val url = runCatching { msg?.raw?.getJSONObject("body")?.getString("url") }.getOrNull()
        val uri = url?.toUri() ?: "".toUri()

        val intent = Intent(this, MainActivity::class.java)
        intent.data = uri
        // CLEAR_TOP reuses a running MainActivity and finishes any activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }
}
