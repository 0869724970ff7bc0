package com.selretix.chanjing.app.kit

import timber.log.Timber

object LogPrinter {
    /**
     * Debug level under the fixed "Cicada" tag.
     */
    fun logMessage(message: String) {
        Timber.tag("Cicada").d(message)
    }

    fun logTagged(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }

    /**
     * Error level; throwable may be null, in which case only the message is logged.
     */
    fun logTaggedThrowable(tag: String, message: String, throwable: Throwable?) {
        Timber.tag(tag).e(throwable, message)
    }

    fun logThrowable(message: String, throwable: Throwable?) {
        Timber.tag("Cicada").e(throwable, message)
    }

    /**
     * Logs at error level, not debug, under the "Cicada" tag.
     */
    fun LogPrinter.logMessageNoThrowable(message: String) {
        logThrowable(message, null)
    }

    fun logWarning(message: String, throwable: Throwable?) {
        Timber.tag("Cicada").w(throwable, message)
    }

    /**
     * Warning level under "Cicada" with no throwable attached.
     */
    fun LogPrinter.logWarningNoThrowable(message: String) {
        logWarning(message, null)
    }
}
