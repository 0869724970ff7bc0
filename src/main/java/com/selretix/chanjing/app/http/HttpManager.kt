/*
 * Builds the app's shared OkHttp client and hands out request objects and Retrofit service proxies
 * on top of it. createRequest turns a relative path into a full URL using the environment base
 * URL, attaches fixed client headers plus an Authorization value, and wraps the result in
 * HttpRequestImpl. The Retrofit instances and the HttpController and HttpControllerAd proxies are
 * created lazily on first access and then reused. The instance members delegate to the companion's
 * lazies, so both routes return the same proxies. The ad controller runs on a separate client with
 * 30-second timeouts and one interceptor fewer.
 */
package com.selretix.chanjing.app.http

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.net.HttpControllerAd
import com.selretix.lib_base.environment.EnvironmentManager
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class HttpManager private constructor() {
  val controller: HttpController
    /**
     * JvmName renames this getter so it does not clash with getController() below, which would
     * otherwise compile to the same JVM signature.
     */
    @JvmName("controllerValue") get() = controllerLazy.value

  fun getController(): HttpController = controllerLazy.value

  val controllerAd: HttpControllerAd
    get() = controllerAdLazy.value

  /**
   * Forwards to the companion function, so instance and static callers build identical requests.
   */
  fun createRequest(url: String, authorization: String? = null): HttpRequestImpl = HttpManager.createRequest(url, authorization)

  companion object {
    val instance = HttpManager()

    val controller: HttpController
      @JvmName("controllerValue") get() = controllerLazy.value

    fun getController(): HttpController = controllerLazy.value

    val controllerAd: HttpControllerAd
      get() = controllerAdLazy.value

    // Returns a new Gson on every call; nothing is cached.
    fun getGson(): Gson = Gson()

    // Application interceptors run in the order added, so HttpLogInterceptor sees the request
    // before the later three act on it and catches any exception they throw. All four timeouts are
    // 180 seconds.
    val client: OkHttpClient = OkHttpClient.Builder()
      .connectTimeout(180, TimeUnit.SECONDS)
      .callTimeout(180, TimeUnit.SECONDS)
      .readTimeout(180, TimeUnit.SECONDS)
      .writeTimeout(180, TimeUnit.SECONDS)
      .addInterceptor(HttpLogInterceptor())
      .addInterceptor(NoNetworkInterceptor())
      .addInterceptor(TokenInterceptor())
      .addInterceptor(HeaderInterceptor())
      .build()

    fun createRequest(url: String, authorization: String? = null): HttpRequestImpl {
      // 如果是相对路径,补全baseURL
      val realPath = if (url.startsWith("http")) {
        url
      } else {
        EnvironmentManager.instance.baseUrl.trimEnd('/') + "/" + url.trimStart('/')
      }
      val httpRequest = HttpRequestImpl(client, realPath)
      httpRequest.requestBuilder.apply {
        addHeader("version", "2.9.12")
        addHeader("User-Agent", "chanjing-android/2.9.12")
        addHeader("client_id", "CJANDROID")
        addHeader("X-Device-Model", DeviceUtils.instance.fullDeviceInfo)
        addHeader("Content-Type", "application/json")
        addHeader("device", "app")
        (authorization ?: UserManager.token)?.let {
          addHeader("Authorization", it)
        }
        // Only an explicit authorization sets skipToken; a token taken from UserManager leaves it
        // unset.
        if (authorization != null) {
          httpRequest.skipToken = true
        }
      }
      return httpRequest
    }

    /** A request whose response is read as outer<generics...> by execute() without arguments. */
    fun createRequest(url: String, outer: Class<*>, vararg generics: Class<*>): HttpRequestImpl =
      createRequest(url).also { it.responseClasses = arrayOf(outer, *generics) }

    // newRequest, request, post and postKT all return createRequest's result without setting
    // anything further on it.
    fun newRequest(url: String, authorization: String? = null): HttpRequestImpl = createRequest(url, authorization)

    fun request(url: String): HttpRequestImpl = createRequest(url)

    // Same as request(url), but with isJson set on the result.
    fun jsonRequest(url: String): HttpRequestImpl = createRequest(url).also { it.isJson = true }

    fun post(url: String): HttpRequestImpl = createRequest(url)

    fun postKT(url: String): HttpRequestImpl = createRequest(url)

    // 独立的client（广告归因上报）
    private val clientAd: OkHttpClient = OkHttpClient.Builder()
      .connectTimeout(30, TimeUnit.SECONDS)
      .callTimeout(30, TimeUnit.SECONDS)
      .readTimeout(30, TimeUnit.SECONDS)
      .writeTimeout(30, TimeUnit.SECONDS)
      .addInterceptor(HttpLogInterceptor())
      .addInterceptor(TokenInterceptor())
      .addInterceptor(HeaderInterceptor())
      .build()

    // The base URL is read once, at build time.
    val serviceLazy: Lazy<Retrofit> = lazy { retrofit(EnvironmentManager.getBaseUrl(), client) }

    // The ad host is trimmed and given exactly one trailing slash, because Retrofit rejects base
    // URLs not ending in '/'. This service uses the main client, not clientAd.
    val serviceAltLazy: Lazy<Retrofit> = lazy { retrofit(EnvironmentManager.getConvertADApiHost().trimEnd('/') + "/", client) }

    // Moshi is fetched from Koin each time a Retrofit is built, so Koin must be started before the
    // first lazy service or controller is read.
    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
      .baseUrl(baseUrl)
      .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
      .addConverterFactory(MoshiConverterFactory.create(KoinJavaComponent.get<Moshi>(Moshi::class.java)))
      .client(client)
      .build()

    // Kotlin's default lazy is synchronized, so concurrent first calls still create a single
    // proxy.
    private val controllerLazy: Lazy<HttpController> = lazy { serviceLazy.value.create(HttpController::class.java) }

    // Builds its own Retrofit on clientAd instead of reusing serviceAltLazy, so ad calls get
    // 30-second timeouts.
    private val controllerAdLazy: Lazy<HttpControllerAd> = lazy {
      retrofit(EnvironmentManager.instance.getConvertADApiHost().trimEnd('/') + "/", clientAd).create(HttpControllerAd::class.java)
    }
  }
}
