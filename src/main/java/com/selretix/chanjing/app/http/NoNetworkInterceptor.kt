package com.selretix.chanjing.app.http

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.selretix.chanjing.common.app.AppContext
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/** Fails a call before it is sent when the device has no internet connection. */
class NoNetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val manager = AppContext.context.getSystemService(ConnectivityManager::class.java)
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            throw IOException("网络不可用")
        }
        return chain.proceed(chain.request())
    }
}
