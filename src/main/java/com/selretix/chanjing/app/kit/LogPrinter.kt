/*
 * Routes app logging into Timber through one shared object. Untagged calls use the fixed tag
 * "Cicada", while tagged calls pass the caller's tag through. The short aliases (d, i, w, e, log,
 * warn, error and others) hold no logic of their own. Each forwards to one of the core methods at
 * the top, so changing a level or the default tag happens in those few methods.
 */
package com.selretix.chanjing.app.kit

import timber.log.Timber

object LogPrinter {
    /** The object itself, for callers that reach it through `instance`. */
    val instance: LogPrinter
        /**
         * The JvmName is needed because the getter would otherwise compile to getInstance() and
         * clash at JVM level with the getInstance() function below.
         */
        @JvmName("instance") get() = this

    fun logMessage(message: String) {
        Timber.tag("Cicada").d(message)
    }

    fun logTagged(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }

    fun logTaggedThrowable(tag: String, message: String, throwable: Throwable?) {
        // Logs at error level; the throwable may be null, in which case only the message is
        // logged.
        Timber.tag(tag).e(throwable, message)
    }

    fun logThrowable(message: String, throwable: Throwable?) {
        Timber.tag("Cicada").e(throwable, message)
    }

    /**
     * Despite its name, this logs at error level under "Cicada", just with no throwable attached.
     */
    fun logMessageNoThrowable(message: String) {
        logThrowable(message, null)
    }

    fun logWarning(message: String, throwable: Throwable?) {
        Timber.tag("Cicada").w(throwable, message)
    }

    fun logWarningNoThrowable(message: String) {
        logWarning(message, null)
    }

    fun getInstance(): LogPrinter = this

    /** Debug level, as [logMessage]. */
    fun d(message: String) = logMessage(message)

    fun d(tag: String, message: String) = logTagged(tag, message)

    /**
     * Both i and info log at debug level, not info level, because they forward to logMessage.
     */
    fun i(message: String) = logMessage(message)

    fun info(message: String) = logMessage(message)

    fun log(message: String) = logMessage(message)

    fun log(tag: String, message: String) = logTagged(tag, message)

    /** Concatenates the parts into one debug message. */
    fun logConcat(vararg parts: Any?) = logMessage(parts.joinToString(""))

    /** Warning level, as [logWarning]. */
    fun w(message: String, throwable: Throwable? = null) = logWarning(message, throwable)

    fun warn(message: String, throwable: Throwable? = null) = logWarning(message, throwable)

    fun warning(message: String, throwable: Throwable? = null) = logWarning(message, throwable)

    /** Error level, as [logThrowable]. */
    fun e(message: String, throwable: Throwable? = null) = logThrowable(message, throwable)

    fun error(message: String, throwable: Throwable? = null) = logThrowable(message, throwable)

    /**
     * This overload takes an explicit tag instead of "Cicada"; unlike the untagged error, its
     * throwable has no default.
     */
    fun error(tag: String, message: String, throwable: Throwable?) = logTaggedThrowable(tag, message, throwable)

    fun logError(message: String, throwable: Throwable? = null) = logThrowable(message, throwable)

    fun handleTaggedError(tag: String, message: String, throwable: Throwable?) =
        logTaggedThrowable(tag, message, throwable)
}
