/*
 * Logs each HTTP exchange through LogUtils: first the request line, headers and body, then the
 * response code, timing, headers and body. Each message is split into 4000-character pieces to fit
 * the Logcat line limit.
 */
package com.lannoza.reporter

import java.nio.charset.Charset

import okhttp3.Connection
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response

import okio.Buffer
import okio.BufferedSource

class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Request details
        val request = chain.request()
        val connection: Connection? = chain.connection()
        // Defaults to HTTP/1.1 when there is no connection, such as when running as an application
        // interceptor.
        val protocol: Protocol = connection?.protocol() ?: Protocol.HTTP_1_1

        StringBuilder().apply {
            append("--> ")
            append(request.method)
            append(' ')
            append(request.url)
            append(' ')
            append(protocol)
            val headers: Headers = request.headers
            for (i in 0 until headers.size) {
                append("\n")
                append(headers.name(i))
                append(": ")
                append(headers.value(i))
            }
            request.body?.let { requestBody ->
                append("\nBody: (")
                // Logs -1 when the body length is unknown.
                append(requestBody.contentLength())
                append("-byte body)\n")
                val reqCharset = requestBody.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                val buffer = Buffer()
                // Copies the body into a separate buffer for logging; the charset comes from the
                // content type, or UTF-8 if none is given.
                requestBody.writeTo(buffer)
                val requestBodyString = buffer.readString(buffer.size, reqCharset)
                append(requestBodyString)
            }
            append("\n--> END ")
            append(request.method)

            if (length > 4000) {
                chunked(4000).forEach {
                    LogUtils.d(it)
                }
            } else {
                LogUtils.d(toString())
            }
        }


        // Response details
        val startNs = System.nanoTime()
        val response: Response
        // Failures are logged and rethrown, so callers still see the original exception.
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            LogUtils.e("<-- HTTP FAILED: $e", e)
            throw e
        }
        // Covers only chain.proceed, not the request logging above.
        val tookMs = (System.nanoTime() - startNs) / 1_000_000L

        StringBuilder().apply {
            append("<-- ")
            append(response.code)
            append(' ')
            append(response.request.url)
            append(" (")
            append(tookMs)
            append("ms)")
            val headers: Headers = response.headers
            for (i in 0 until headers.size) {
                append("\n")
                append(headers.name(i))
                append(": ")
                append(headers.value(i))
            }

            val responseBody = response.body
            val source: BufferedSource? = responseBody?.source()
            // Buffers the entire response body. peek then reads a copy, so the body returned to
            // the caller can still be consumed.
            source?.request(Long.MAX_VALUE)
            val buffer = source?.buffer
            val charset: Charset =
                (responseBody?.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8)
            append("\n")
            append(
                buffer?.peek()?.readString(
                    charset
                )
            )
            append("\n<-- END HTTP")

            if (length > 4000) {
                chunked(4000).forEach {
                    LogUtils.d(it)
                }
            } else {
                LogUtils.d(toString())
            }
        }

        return response
    }
}
