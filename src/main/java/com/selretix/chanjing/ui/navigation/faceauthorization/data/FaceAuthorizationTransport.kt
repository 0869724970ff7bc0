/*
 * Sends the face-authorization HTTP calls for one signed-in session. JSON POSTs and query GETs go
 * to the environment base URL with app headers through the shared business client, while video
 * files are PUT straight to a signed upload URL through a separate client. Identity fields are
 * captured once at construction. Each request path calls checkSession before building or sending
 * and again after the response arrives, so a change of user, enterprise, token or environment
 * mid-flight stops the flow instead of returning a result for the old account.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

import com.selretix.chanjing.app.http.HeaderInterceptor
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.lib_base.environment.EnvironmentManager
import unnamed.throwCancellation
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FaceAuthorizationTransport : AuthorizationGateway {
    private val userId = UserManager.userId
    private val epId = UserManager.userInfoState.value?.epId
    private val token = UserManager.token.orEmpty()
    /**
     * Normalised to exactly one trailing slash so it can be joined to paths stripped of leading
     * slashes; a base ending in two slashes keeps just one.
     */
    private val baseUrl = "${EnvironmentManager.baseUrl.trimEnd('/')}/"

    /**
     * Hex SHA-256 of base URL, user id and enterprise id joined by '|', always 64 lowercase
     * characters; a null id enters the hash as the text null.
     */
    override val accountKey: String = MessageDigest.getInstance("SHA-256")
        .digest("$baseUrl|$userId|$epId".toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

    override fun hasToken(): Boolean = token.isNotBlank()

    override fun isAvailable(): Boolean {
        val id = userId
        // True only while the captured snapshot still equals the live UserManager and environment
        // values and the user id is positive; after a logout or account switch every later
        // checkSession call fails.
        return token.isNotBlank() &&
            id != null &&
            id > 0L &&
            id == UserManager.userId &&
            epId == UserManager.userInfoState.value?.epId &&
            token == UserManager.token &&
            baseUrl == "${EnvironmentManager.baseUrl.trimEnd('/')}/"
    }

    override suspend fun requestPost(
        path: String,
        params: Map<String, String>,
    ): AuthorizationHttpResponse {
        // Each value is sent as a JSON string, e.g. mapOf("a" to "1") becomes {"a":"1"}.
        val requestJson = JsonObject(params.mapValues { JsonPrimitive(it.value) })
        val request =
            newRequestBuilder()
                .url(baseUrl + path.trimStart('/'))
                .post(
                    requestJson.toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()),
                ).build()
        return execute(request)
    }

    override suspend fun uploadFile(
        sign: AuthorizationUploadSign,
        file: File,
        contentType: String,
    ) {
        checkSession()
        // Accepts only an https URL with no embedded user name or password; an unparseable string
        // also goes to throwInvalidResponse.
        val uploadUrl =
            sign.url
                .toHttpUrlOrNull()
                ?.takeIf { it.isHttps && it.username.isEmpty() && it.password.isEmpty() }
                ?: throwInvalidResponse("私有上传地址无效，请重试")
        // Content-Length is dropped because OkHttp derives it from the file body; all other signed
        // headers are copied as given.
        val signedHeaders =
            sign.headers
                .filterKeys { !it.equals("Content-Length", ignoreCase = true) }
        // Precedence is a signed Content-Type header, then a non-blank sign.mimeType, then the
        // caller's contentType; with no signed header and mimeType video/mp4 the result is
        // video/mp4.
        val mediaType =
            signedHeaders.entries.firstOrNull { it.key.equals("Content-Type", ignoreCase = true) }?.value
                ?: sign.mimeType?.takeIf(String::isNotBlank)
                ?: contentType
        // Built without newRequestBuilder and sent through uploadClient, so no Authorization or
        // app headers reach the upload host.
        val request =
            Request
                .Builder()
                .url(uploadUrl)
                .apply {
                    signedHeaders.forEach { (name, value) -> header(name, value) }
                    // Set last so it replaces any signed Content-Type whatever its case, leaving
                    // one value that matches the body's media type.
                    header("Content-Type", mediaType)
                }.put(file.asRequestBody(mediaType.toMediaTypeOrNull()))
                .build()
        val response = uploadClient.newCall(request).awaitResponse()
        checkSession()
        // Only 2xx counts as success; uploadClient does not follow redirects, so a 3xx also fails
        // here.
        if (response.status !in 200..299) {
            throw FaceAuthorizationException(
                FaceAuthorizationException.Kind.REQUEST_FAILED,
                "授权视频上传失败，请重试",
            )
        }
    }

    override suspend fun requestGet(
        path: String,
        params: Map<String, String>,
    ): AuthorizationHttpResponse {
        val builder =
            (baseUrl + path.trimStart('/'))
                .toHttpUrlOrNull()
                ?.newBuilder()
                ?: throwDataError()
        params.forEach { builder.addQueryParameter(it.key, it.value) }
        val request =
            newRequestBuilder()
                .url(builder.build())
                .get()
                .build()
        return execute(request)
    }

    /**
     * Checks the session first, so a stale transport cannot start building an authenticated
     * request.
     */
    fun newRequestBuilder(): Request.Builder {
        checkSession()
        return Request
            .Builder()
            .header("Authorization", token)
            .header("version", "2.9.12")
            .header("User-Agent", "chanjing-android/2.9.12")
            .header("client_id", "CJANDROID")
            .header("X-Device-Model", DeviceUtils.fullDeviceInfo)
            .header("device", "app")
    }

    fun checkSession() {
        if (!isAvailable()) throwCancellation("登录身份已变化，请重新进入授权")
    }

    /**
     * The second check discards a response that arrived after the identity changed; the HTTP
     * status is returned unchecked for the caller to interpret.
     */
    suspend fun execute(request: Request): AuthorizationHttpResponse {
        checkSession()
        val response = businessClient.newCall(request).awaitResponse()
        checkSession()
        return response
    }

    companion object {
        /**
         * Shared by all instances; redirects are disabled, so a 3xx reaches the caller as a status
         * instead of being followed.
         */
        val businessClient: OkHttpClient =
            OkHttpClient
                .Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .callTimeout(90L, TimeUnit.SECONDS)
                .followRedirects(false)
                .followSslRedirects(false)
                .addInterceptor(HeaderInterceptor())
                .build()

        /**
         * Longer read, write and call timeouts for video bodies, and no HeaderInterceptor, unlike
         * businessClient.
         */
        val uploadClient: OkHttpClient =
            OkHttpClient
                .Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                .callTimeout(180L, TimeUnit.SECONDS)
                .followRedirects(false)
                .followSslRedirects(false)
                .build()
    }
}
