/*
 * Repeats a request through the chain until one attempt succeeds or maxRetries attempts are used,
 * blocking the calling thread between attempts with a doubling delay.
 */
package com.selretix.lib.network.v2.interceptor

import java.io.IOException
import kotlin.math.pow
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(private val maxRetries: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var attempt = 0
        var lastResponse: Response? = null

        while (attempt < maxRetries && (lastResponse == null || !lastResponse.isSuccessful)) {
            try {
                lastResponse?.close()
                val response = chain.proceed(request)
                if (response.isSuccessful) {
                    return response
                }
                lastResponse = response
            } catch (e: IOException) {
                if (attempt == maxRetries - 1) {
                    throw e
                }
            }

            // After attempt n the wait is 2^n seconds. With maxRetries 3, the waits are 2 s and
            // then 4 s before the later tries.
            attempt++
            // Exponential backoff
            Thread.sleep((2.0.pow(attempt.toDouble()) * 1000).toLong())
        }

        // The last failing response is returned. The exception is reached only when maxRetries is
        // zero or less, because then the loop never runs.
        return lastResponse ?: throw IOException("Failed after $maxRetries retries")
    }
}
