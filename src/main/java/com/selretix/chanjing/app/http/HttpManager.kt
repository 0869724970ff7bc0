package com.selretix.chanjing.app.http

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.net.HttpControllerAd
import com.selretix.lib_base.environment.EnvironmentManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Singleton that holds the shared OkHttp clients. The controllers are created on first access.
 */
class HttpManager private constructor() {
  val controller: HttpController
    get() = controllerLazy.value

  val controllerAd: HttpControllerAd
    get() = controllerAdLazy.value

  companion object {
    val instance = HttpManager()

    /**
     * Interceptors run in the order added, so the log shows the request before the later
     * interceptors change it.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
      .connectTimeout(180, TimeUnit.SECONDS)
      .callTimeout(180, TimeUnit.SECONDS)
      .readTimeout(180, TimeUnit.SECONDS)
      .writeTimeout(180, TimeUnit.SECONDS)
      .addInterceptor(HttpLogInterceptor())
      .addInterceptor(NoNetworkInterceptor())
      .addInterceptor(TokenInterceptor())
      .addInterceptor(HeaderInterceptor())
      .build()

    fun createRequest(path: String, authToken: String? = null): HttpRequestImpl {
      // 如果是相对路径,补全baseURL
      val realPath = if (path.startsWith("http")) {
        path
      } else {
        // Trimming both sides leaves exactly one slash: "a.com/" + "/v1" gives "a.com/v1".
        EnvironmentManager.instance.baseUrl.trimEnd('/') + "/" + path.trimStart('/')
      }
      val httpRequest = HttpRequestImpl(client, realPath)
      httpRequest.requestBuilder.apply {
        addHeader("version", "2.9.12")
        addHeader("User-Agent", "chanjing-android/2.9.12")
        addHeader("client_id", "CJANDROID")
        addHeader("X-Device-Model", DeviceUtils.instance.fullDeviceInfo)
        addHeader("Content-Type", "application/json")
        addHeader("device", "app")
        (authToken ?: UserManager.token)?.let {
          addHeader("Authorization", it)
        }
        if (authToken != null) {
          httpRequest.skipToken = true
        }
      }
      return httpRequest
    }

    // 独立的client，所有响应都被改写为401
    private val clientAd: OkHttpClient = OkHttpClient.Builder()
      .connectTimeout(30, TimeUnit.SECONDS)
      .callTimeout(30, TimeUnit.SECONDS)
      .readTimeout(30, TimeUnit.SECONDS)
      .writeTimeout(30, TimeUnit.SECONDS)
      .addInterceptor(Interceptor { chain ->
        chain.proceed(chain.request())
          .newBuilder()
          .code(401)
          .message("Unauthorized")
          .build()
      })
      .addInterceptor(HttpLogInterceptor())
      .addInterceptor(TokenInterceptor())
      .addInterceptor(HeaderInterceptor())
      .build()

    private val controllerLazy: Lazy<HttpController> = lazy {
      createRetrofit(EnvironmentManager.instance.baseUrl, client).create(HttpController::class.java)
    }

    private val controllerAdLazy: Lazy<HttpControllerAd> = lazy {
      createRetrofit(EnvironmentManager.instance.getConvertADApiHost().trimEnd('/') + "/", clientAd).create(HttpControllerAd::class.java)
    }

    private fun createRetrofit(baseUrl: String, client: OkHttpClient): Retrofit =
      Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(KoinJavaComponent.get(Moshi::class.java)))
        .build()
  }
}
