/*
 * After a 100 ms pause, reads the first clipboard item. If the item holds a creation (type 1) or
 * subscription (type 2) invite prefix, strips that prefix, clears the clipboard and forwards the
 * code and type to onHasInviteCodeAndType; any exception is caught and printed.
 */
package com.selretix.chanjing.ui.userinvite

import android.content.ClipData

internal suspend fun UserInviteViewModel.checkClipboardInvite() {
    kotlinx.coroutines.delay(100)
    runCatching {
        val clipboard = lazyDefaultValue.value
        if (clipboard?.hasPrimaryClip() == true) {
            val clipData = clipboard.primaryClip
            val text = if ((clipData?.itemCount ?: 0) > 0) {
                clipData!!.getItemAt(0)?.text
            } else {
                return@runCatching
            }
            text ?: return@runCatching
            val content = text.trim().toString()

            // Text lacking either marker is left on the clipboard untouched.
            if (content.contains("蝉镜") && content.contains("邀请码:")) {
                val type: Int
                val code: String
                if (content.contains("蝉镜创作邀请码:")) {
                    type = 1
                    code = content.replace("蝉镜创作邀请码:", "")
                } else if (content.contains("蝉镜订阅邀请码:")) {
                    type = 2
                    code = content.replace("蝉镜订阅邀请码:", "")
                } else {
                    return@runCatching
                }

                // Clearing before handling keeps the same code from being picked up again on the
                // next resume.
                clipboard.setPrimaryClip(ClipData.newPlainText("empty", ""))

                onHasInviteCodeAndType(code, type)
            }
        }
    }.onFailure {
        it.printStackTrace()
    }
}
