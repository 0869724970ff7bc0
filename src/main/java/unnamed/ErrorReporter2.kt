package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

object ErrorReporter2 {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwCancellation(message: String): Nothing = throw CancellationException(message)

    /** A when over a closed set of values met a value it has no branch for. */
    @JvmStatic
    fun reportUnmatchedBranch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun report(message: String) {
        Log.e("ErrorReporter2", message)
    }
}
