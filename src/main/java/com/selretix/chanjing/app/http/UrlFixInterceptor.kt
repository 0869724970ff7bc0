/*
 * Rewrites every outgoing URL by collapsing repeated slashes after the scheme and dropping one
 * trailing slash, then sends the rewritten request on.
 */
package com.selretix.chanjing.app.http

import okhttp3.Interceptor
import okhttp3.Response

class UrlFixInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // 1. 获取完整 URL 字符串
        val urlString = request.url.toString()

        // 2. 提取协议（如 "http://"、"https://"）
        val protocolPrefix = "${request.url.scheme}://"

        // 3. 仅处理协议后的路径部分（跳过协议中的 ://）
        val pathPart = urlString.substringAfter(protocolPrefix, "")
        // 将 // 连续的 / 替换为 /
        val queryStart = pathPart.indexOfFirst { it == '?' || it == '#' }.let { if (it < 0) pathPart.length else it }
        val fixedPathPart = pathPart.substring(0, queryStart).replace(Regex("/{2,}"), "/") + pathPart.substring(queryStart)
        // 重新拼接
        val fixedUrl = protocolPrefix + fixedPathPart

        // 4. 去除末尾的 /
        val finalUrl =
            if (queryStart == pathPart.length && fixedUrl.endsWith("/") && fixedUrl.length > protocolPrefix.length + 1) {
                fixedUrl.removeSuffix("/")
            } else {
                fixedUrl
            }

        // 5. 构建新的 Request
        val newRequest = request.newBuilder().url(finalUrl).build()

        return chain.proceed(newRequest)
    }
}
