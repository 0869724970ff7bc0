/*
 * Base for on-screen notices. Identity rests on a noticeId string that starts as a random UUID and
 * drives equals and hashCode. A dismiss callback is run and cleared on dismiss.
 */
package com.selretix.chanjing.ui.notice

import kotlinx.coroutines.sync.Mutex
import java.util.UUID

open class BaseNoticeUI {
    /**
     * Two notices are equal exactly when their noticeId strings match, so changing it after a
     * notice is put in a hash set breaks lookup there.
     */
    var noticeId: String = UUID.randomUUID().toString()

    var noticeType: String? = null
    var deleteNoticeFlag = true
    var showTimeMs = 5000L
    /** Set once the notice has been put on screen. */
    var hasShown = false

    private var dismissing: Boolean = false
    var dismissCall: (() -> Unit)? = null
    /**
     * The Mutex is only created the first time mutex is read.
     */
    private val mutexLazy = lazy { Mutex() }
    val mutex: Mutex get() = mutexLazy.value

    /**
     * Exceptions from dismissCall are swallowed by runCatching. The callback is then cleared, so a
     * repeated dismiss does nothing until a new callback is set.
     */
    fun dismiss() {
        kotlin.runCatching {
            dismissCall?.invoke()
        }
        dismissCall = null
        if (dismissing) {
            dismissing = false
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BaseNoticeUI

        return noticeId == other.noticeId
    }

    override fun hashCode(): Int {
        return noticeId.hashCode()
    }
}
