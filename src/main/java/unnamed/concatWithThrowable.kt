package unnamed

/** The prefix followed by the throwable's text, for a log line. */
fun String.concatWithThrowable(error: Throwable): String = this + error
