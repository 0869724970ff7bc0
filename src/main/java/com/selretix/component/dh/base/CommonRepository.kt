/*
 * Builds a Retrofit Api for each repository instance in init. The base URL comes from
 * EnvironmentManager, requests pass through three OkHttp interceptors, and Moshi converts the
 * bodies. Subclasses reach the service only through apiService.
 */
package com.selretix.component.dh.base

import com.selretix.component.dh.utils.http.api.Api
import com.selretix.component.dh.utils.http.provider.AppHeaderProvider
import com.selretix.lib.network.v2.client.RetrofitFactory
import com.selretix.lib.network.v2.interceptor.ErrorInterceptor
import com.selretix.lib.network.v2.interceptor.HeaderInterceptor
import com.selretix.lib.network.v2.interceptor.NetworkErrorInterceptor
import com.selretix.lib.network.v2.repository.BaseRepository
import com.selretix.lib_base.environment.EnvironmentManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class CommonRepository : BaseRepository() {
    private val api: Api

    init {

        val baseUrl = EnvironmentManager.getBaseUrl()

        val headerProvider = AppHeaderProvider()

        // OkHttp runs application interceptors in the order they are added, so
        // NetworkErrorInterceptor sees each call first and ErrorInterceptor last; connect, read
        // and write timeouts are each 180 seconds.
        val client = OkHttpClient.Builder()
            .addInterceptor(NetworkErrorInterceptor())
            .addInterceptor(HeaderInterceptor(headerProvider))
            .addInterceptor(ErrorInterceptor())
            .connectTimeout(180, TimeUnit.SECONDS)
            .readTimeout(180, TimeUnit.SECONDS)
            .writeTimeout(180, TimeUnit.SECONDS)
            .build()

        api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(RetrofitFactory.moshi))
            .client(client)
            .build()
            .create(Api::class.java)
    }

    /**
     * Read-only view of the private api set once in init, so subclasses cannot swap the instance.
     */
    val apiService: Api get() = api
}
