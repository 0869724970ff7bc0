/*
 * Sends each report body as a blocking JSON POST to one endpoint fixed at construction. Because
 * execute blocks, callers must stay off the main thread.
 */
package com.lannoza.reporter

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts report bodies as JSON to {reportBaseUrl}/v1/report and returns the response text.
 */
class Server(reportBaseUrl: String) {

    private val url = reportBaseUrl.trimEnd('/') + "/v1/report"

    private val client = OkHttpClient.Builder().addInterceptor(LogInterceptor()).build()

    fun post(content: String): String {
        val request = Request.Builder()
            .url(url)
            .post(content.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        // use closes the response. Error statuses still return their body, a missing body returns
        // "", and network errors throw.
        client.newCall(request).execute().use { response ->
            return response.body?.string() ?: ""
        }
    }
}
