package com.selretix.lib.network.v2.interceptor

import com.selretix.lib.network.v2.provider.HeaderProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Header management interceptor that adds common headers to all requests
 *
 * Features:
 * - Dynamic header injection
 * - Platform-specific headers
 * - Authentication headers
 * - Version management
 */
class HeaderInterceptor(
    private val headerProvider: HeaderProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // addHeader appends rather than replaces, so a header the caller already set is sent
        // twice.
        val requestWithHeaders = originalRequest.newBuilder().apply {
            // Add user agent
            headerProvider.userAgent.let {
                addHeader("User-Agent", it)
            }

            // Add API client identification
            addHeader("client_id", "CJANDROID")

            // Add device information
            headerProvider.deviceModel.let {
                addHeader("X-Device-Model", it)
            }

            // Set content type for JSON APIs
            addHeader("Content-Type", "application/json")

            // Add client metadata
            addHeader("device", "app")
            // A null versionName still sends the header, with an empty value.
            addHeader("version", headerProvider.versionName ?: "")

            // Add authentication tokens if available
            headerProvider.getToken()?.let {
                // The token is sent exactly as returned; any scheme prefix must come from the
                // provider.
                addHeader("Authorization", it)
            }
        }.build()

        return chain.proceed(requestWithHeaders)
    }
}
