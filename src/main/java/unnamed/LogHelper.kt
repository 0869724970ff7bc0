package unnamed

import com.selretix.chanjing.app.kit.LogPrinter

/** Joins a log prefix and a value into one line and prints it through [LogPrinter]. */
object LogHelper {

    /** Prints prefix + value, under [tag] when it is a tag string. */
    @JvmStatic
    fun logConcat(prefix: String, value: String?, tag: Any?) {
        if (tag is String) LogPrinter.logTagged(tag, prefix + value) else LogPrinter.logMessage(prefix + value)
    }

    @JvmStatic
    fun printConcatenated(prefix: String, value: String?, printer: LogPrinter) = printer.logMessage(prefix + value)
}
