package unnamed

import android.util.Log

/**
 * Shared failure helpers. The report and reportMissing calls throw NullPointerException, as a
 * generated binding does for a view it cannot find; fail, error and invalidArgument throw; log, logError and the
 * two-argument reportMissingView only write to the log.
 */
object MissingViewReporter {
    private const val TAG = "MissingViewReporter"

    @JvmStatic
    fun report(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun reportMissing(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun reportMissingView(message: String): Nothing = throw NullPointerException(message)

    /** Logs the message followed by the value, for example the Uri that could not be opened. */
    @JvmStatic
    fun reportMissingView(value: Any?, message: String) {
        Log.e(TAG, message + value)
    }

    @JvmStatic
    fun reportMissingTag(message: String): Nothing = throw RuntimeException(message)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun error(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun log(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }
}
