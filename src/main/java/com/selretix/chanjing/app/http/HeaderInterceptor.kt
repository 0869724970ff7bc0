package com.selretix.chanjing.app.http

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's common headers (version, User-Agent, client_id, device model, device and the
 * user's token) to every call; a header the request already carries is kept as it is.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        fun addIfAbsent(name: String, value: String?) {
            if (value != null && request.header(name) == null) builder.header(name, value)
        }
        addIfAbsent("version", "2.9.12")
        addIfAbsent("User-Agent", "chanjing-android/2.9.12")
        addIfAbsent("client_id", "CJANDROID")
        addIfAbsent("X-Device-Model", DeviceUtils.instance.fullDeviceInfo)
        addIfAbsent("device", "app")
        addIfAbsent("Authorization", UserManager.token)
        return chain.proceed(builder.build())
    }
}
