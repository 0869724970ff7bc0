/*
 * Fetches templates through OralPackingApi and decodes the raw body itself, choosing the success
 * or error model by HTTP status.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.squareup.moshi.Moshi

/**
 * Reads the packaging templates for oral creation.
 *
 * The caller passes the complete Authorization header; the repository parses the response with Moshi.
 */
internal class OralPackingRepository(
    private val api: OralPackingApi,
    private val moshi: Moshi,
) {
    suspend fun list(authorization: String): List<OralPackingTemplate> {
        // A blank header fails here, before any network call.
        require(authorization.isNotBlank()) { "请先登录" }
        val response = api.list(authorization)
        // Any non-200 status throws, using the server's error text if it parses, else "HTTP
        // <code>"; a 401 with {"error":"x"} throws "x".
        val parse: (String) -> List<OralPackingTemplate>? = { text ->
            if (response.code() == 200) {
                moshi.adapter(OralPackingEnvelope::class.java).fromJson(text)?.data
            } else {
                val message = runCatching { moshi.adapter(OralPackingHttpError::class.java).fromJson(text)?.error }
                    .getOrNull()
                error(message ?: "HTTP ${response.code()}")
            }
        }
        val body = if (response.code() == 200) response.body() else response.errorBody()
        // use closes the body; a missing body or JSON null falls through to the error below, while
        // an empty list returns normally.
        body?.use { parse(it.string()) }?.let { return it }
        error("模板响应正文为空（HTTP ${response.code()}）")
    }
}
