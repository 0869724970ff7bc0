/*
 * Logs each OkHttp exchange as text: first a request block with method, URL, protocol, headers and
 * body, then a response block with status, elapsed time, headers and, when it looks textual, the
 * body. Both blocks carry the same wall-clock start time t1, so their entries can be paired.
 * Bodies declaring 2 MiB or more are not printed, and two account-positioning paths pass through
 * unlogged. Long blocks are split across several 3072-character log calls. The response body is
 * buffered and copied rather than consumed, so callers can still read it.
 */
package com.selretix.chanjing.app.http

import com.selretix.chanjing.app.kit.LogPrinter
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okio.Buffer

class HttpLogInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()

    // 这些接口不打印日志
    val shouldSkipLogging = listOf(
      "/ai_create/account_positioning",
      "/api/ai_create/account_positioning"
    ).contains(request.url.encodedPath)

    // The match is on the encoded path only, so a query string does not affect it; skipped calls
    // are neither timed nor checked for failure here.
    if (shouldSkipLogging) {
      return chain.proceed(request)
    }

    val t1 = System.currentTimeMillis()
    // 0x200000 is 2 MiB. A missing body counts as 0, and an unknown length (-1) is also below the
    // limit, so both are logged.
    if ((request.body?.contentLength() ?: 0L) < 0x200000) {
      val connection = chain.connection()
      // chain.connection() is null for interceptors added with addInterceptor, so the protocol
      // then falls back to HTTP/1.1.
      val protocol = connection?.protocol() ?: Protocol.HTTP_1_1

      val requestStartMessage = buildString {
        append("--> ")
        append(request.method)
        append(' ')
        append(request.url)
        append(' ')
        append(protocol)
        append(' ')
        append(t1)
        val headers = request.headers
        var i = 0
        val count = headers.size
        while (i < count) {
          append('\n')
          append(headers.name(i))
          append(": ")
          // 令牌不写进日志
          append(if (headers.name(i).equals("Authorization", ignoreCase = true)) "***" else headers.value(i))
          i++
        }
        request.body?.let {
          append("\nBody: (")
          append(it.contentLength())
          append("-byte body)\n")
          ((it.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8).let { charset ->
            Buffer().apply {
              // Writes the entire request body into a separate Buffer so it can be printed as a
              // string.
              it.writeTo(this)
            }.let { buffer ->
              append(buffer.readString(buffer.size, charset))
            }
          })
        }
        append("\n")
        append("--> END ")
        append(request.method)
      }

      // 分割超长日志
      val maxLength = 3072 // 3KB 限制
      if (requestStartMessage.length > maxLength) {
        // chunked splits by character count: a 7000-character message is logged as pieces of 3072,
        // 3072 and 856 characters.
        requestStartMessage.chunked(maxLength).forEach { chunk ->
          LogPrinter.instance.logMessage(chunk)
        }
      } else {
        LogPrinter.instance.logMessage(requestStartMessage)
      }
    }

    val nanoTime = System.nanoTime()
    val response: Response
    try {
      response = chain.proceed(request)
    } catch (e: Exception) {
      // Logs the failure and rethrows, so the caller still receives the original exception.
      LogPrinter.instance.logWarning("<-- HTTP FAILED: $e", e)
      throw e
    }

    if ((response.body?.contentLength() ?: 0L) < 0x200000) {
      // Integer division truncates, so 1,999,999 ns is logged as 1 ms.
      val tookMs = (System.nanoTime() - nanoTime) / 1000000
      val responseLog = buildString {
        append("<-- ")
        append(response.code)
        append(' ')
        append(response.request.url)
        append(" (")
        append(tookMs)
        append("ms) ")
        append(t1)
        val headers = response.headers
        var i = 0
        val count = headers.size
        while (i < count) {
          append('\n')
          append(headers.name(i))
          append(": ")
          append(headers.value(i))
          i++
        }
        response.body?.let { body ->
          val source = body.source()
          // Requesting Long.MAX_VALUE bytes pulls the whole body into the source's buffer without
          // consuming it, so the response returned below still has its full body.
          source.request(Long.MAX_VALUE)
          val buffer = source.buffer
          val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
          if (body.contentLength() != 0L) {
            // 前16个码点中出现非空白的控制字符时视为二进制内容，不打印
            val isPlainText = try {
              val prefix = Buffer()
              // Only the first 64 bytes are copied, which is enough for the 16 code points checked
              // below at up to 4 bytes each.
              buffer.copyTo(prefix, 0, minOf(buffer.size, 64L))
              var plain = true
              var index = 0
              while (index < 16 && !prefix.exhausted()) {
                val codePoint = prefix.readUtf8CodePoint()
                // For example, a body starting with byte 0x01 counts as binary, while one starting
                // with a newline or tab passes because those are whitespace.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                  plain = false
                  break
                }
                index++
              }
              plain
            } catch (e: Exception) {
              // Any decoding error while sampling treats the body as binary, so it is left
              // unprinted.
              false
            }
            if (isPlainText) {
              append("\n")
              // Reading from a clone leaves the original buffer intact for the caller.
              val copy = buffer.clone()
              append(copy.readString(copy.size, charset))
            }
          }
        }
        append("\n")
        append("<-- END HTTP")
      }

      // 分割超长日志
      val maxLength = 3072 // 3KB 限制
      if (responseLog.length > maxLength) {
        responseLog.chunked(maxLength).forEach { chunk ->
          LogPrinter.instance.logMessage(chunk)
        }
      } else {
        LogPrinter.instance.logMessage(responseLog)
      }
    }
    return response
  }
}
