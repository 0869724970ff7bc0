package unnamed

import android.util.Log

/** Logs a check that failed; the caller then gives up on its own. */
object AppLog {
    fun report(message: String) {
        Log.e("AppLog", message)
    }
}
