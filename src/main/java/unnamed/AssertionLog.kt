package unnamed

/** Raises the failed assertions of the merged lambdas. */
object AssertionLog {

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
