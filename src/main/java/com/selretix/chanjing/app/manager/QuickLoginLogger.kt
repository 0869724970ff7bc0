package com.selretix.chanjing.app.manager

import com.selretix.chanjing.app.kit.LogPrinter
import com.mobile.auth.gatewayauth.PnsLoggerHandler

/**
 * Forwards each SDK log level to LogPrinter with a level prefix; a null message prints as
 * "null".
 */
class QuickLoginLogger : PnsLoggerHandler {
    override fun debug(s: String?) {
        LogPrinter.logMessage("Debug:" + s)
    }

    override fun error(s: String?) {
        LogPrinter.logMessage("Error:" + s)
    }

    override fun info(s: String?) {
        LogPrinter.logMessage("Info:" + s)
    }

    override fun monitor(s: String?) {
        LogPrinter.logMessage("Monitor:" + s)
    }

    override fun verbose(s: String?) {
        LogPrinter.logMessage("Verbose:" + s)
    }

    override fun warning(s: String?) {
        LogPrinter.logMessage("Warning:" + s)
    }
}
