/*
 * Supplies the device, version and token values that HeaderInterceptor sends.
 */
package com.selretix.lib.network.v2.provider

interface HeaderProvider {
    val userAgent: String
    val versionName: String?
    val deviceModel: String

    fun getToken(): String?
}
