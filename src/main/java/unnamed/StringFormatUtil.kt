package unnamed

/** Builds a log line from labels and the values that follow them. */
object StringFormatUtil {

    /** first + value1 + second + value2 + third, left open for the caller to append the last value. */
    @JvmStatic
    fun concat(first: String, second: String, third: String, value1: Boolean, value2: Boolean): StringBuilder =
        StringBuilder(first).append(value1).append(second).append(value2).append(third)
}
