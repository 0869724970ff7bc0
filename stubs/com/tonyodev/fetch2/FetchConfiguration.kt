// Stand-in for Fetch2 (com.tonyodev.fetch2, not served): how many downloads run at once, how often a
// failed one is retried, and the OkHttp client that fetches them.
package com.tonyodev.fetch2

import android.content.Context
import okhttp3.OkHttpClient

class FetchConfiguration private constructor(
    val appContext: Context,
    val concurrentLimit: Int,
    val autoRetryMaxAttempts: Int,
    val progressReportingIntervalMillis: Long,
    val okHttpClient: OkHttpClient,
) {
    class Builder(context: Context) {
        private val appContext = context.applicationContext ?: context
        private var concurrentLimit = 1
        private var autoRetryMaxAttempts = 0
        /**
         * Five hundred milliseconds is this stub's default, while Fetch2's builder defaults the
         * reporting interval to two seconds.
         */
        private var progressReportingIntervalMillis = 500L
        private var okHttpClient: OkHttpClient? = null

        fun setDownloadConcurrentLimit(downloadConcurrentLimit: Int): Builder = apply {
            require(downloadConcurrentLimit >= 0) { "Concurrent limit cannot be less than 0" }
            concurrentLimit = downloadConcurrentLimit
        }

        fun setAutoRetryMaxAttempts(autoRetryMaxAttempts: Int): Builder = apply {
            require(autoRetryMaxAttempts >= 0) { "The AutoRetryMaxAttempts has to be greater than -1" }
            this.autoRetryMaxAttempts = autoRetryMaxAttempts
        }

        /**
         * This stub accepts any value here, while Fetch2 rejects a negative interval with a
         * FetchException.
         */
        fun setProgressReportingInterval(progressReportingIntervalMillis: Long): Builder = apply {
            this.progressReportingIntervalMillis = progressReportingIntervalMillis
        }

        fun setHttpClient(okHttpClient: OkHttpClient): Builder = apply {
            this.okHttpClient = okHttpClient
        }

        fun build(): FetchConfiguration = FetchConfiguration(
            appContext, concurrentLimit, autoRetryMaxAttempts, progressReportingIntervalMillis,
            okHttpClient ?: OkHttpClient(),
        )
    }
}
