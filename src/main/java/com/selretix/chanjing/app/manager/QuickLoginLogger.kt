package com.selretix.chanjing.app.manager

import com.selretix.chanjing.app.kit.LogPrinter
import com.mobile.auth.gatewayauth.PnsLoggerHandler
import unnamed.CommonUtils

/**
 * Forwards each SDK log level to LogPrinter with a level prefix. Null messages are passed on as
 * they are.
 */
class QuickLoginLogger : PnsLoggerHandler {
    override fun debug(s: String?) {
        CommonUtils.logWithPrefix("Debug:", s, LogPrinter)
    }

    override fun error(s: String?) {
        CommonUtils.logWithPrefix("Error:", s, LogPrinter)
    }

    override fun info(s: String?) {
        CommonUtils.logWithPrefix("Info:", s, LogPrinter)
    }

    override fun monitor(s: String?) {
        CommonUtils.logWithPrefix("Monitor:", s, LogPrinter)
    }

    override fun verbose(s: String?) {
        CommonUtils.logWithPrefix("Verbose:", s, LogPrinter)
    }

    override fun warning(s: String?) {
        CommonUtils.logWithPrefix("Warning:", s, LogPrinter)
    }
}
