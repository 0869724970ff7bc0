/*
 * Sends OkHttp logging-interceptor output to Timber at debug level under the httpTag tag.
 */
package com.selretix.chanjing.common.app

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class LoggingInterceptor() : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.tag("httpTag").d(message)
    }
}
