package unnamed

import android.util.Log

object FileErrorReporter {
    /** Logs the message followed by the file name, with the error that stopped the file. */
    fun report(name: String, message: String, error: Throwable) {
        Log.e("FileErrorReporter", message + name, error)
    }
}
