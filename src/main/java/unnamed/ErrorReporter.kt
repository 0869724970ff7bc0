/*
 * Writes the message to the Android error log under the tag ErrorReporter.
 */
package unnamed

import android.util.Log

object ErrorReporter {
    fun report(message: String) {
        Log.e("ErrorReporter", message)
    }
}
