/*
 * Builds one OkHttp request and runs it, turning the JSON reply into Moshi-typed objects or into a
 * Flow of objects read line by line. A caller sets the URL, method and body through get, post, put
 * or their aliases, adjusts requestBuilder and the flags, then calls an execute or fetch variant,
 * execute2, toStream or toGsonStream. Each of these builds the request from requestBuilder at the
 * moment it is called, so all configuration must come first. The object tags itself onto the
 * request so interceptors can read its flags. Failures are logged through LogPrinter, then
 * rethrown or used to close the flow.
 */
package com.selretix.chanjing.app.http

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Type
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import org.koin.java.KoinJavaComponent.get
import unnamed.throwIOException

class HttpRequestImpl(private val client: OkHttpClient, val url: String) : HttpRequest {

    companion object {
        private val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaType()
        private val MEDIA_TYPE_APK = "multipart/form-data".toMediaType()

        private fun logRequestError(e: Exception) {
            LogPrinter.instance.logThrowable("网络请求异常", e)
        }

        /**
         * Codes 502, 503 and 504 get their own messages for throwIOException, and other 5xx codes
         * get a generic one with the code. Codes outside 500..599 pass without any call, so
         * callers go on to read the body.
         */
        private fun handleHttpError(code: Int) {
            when (code) {
                502 -> throwIOException("服务器暂时不可用(502 Bad Gateway)，请稍后再试")
                503 -> throwIOException("服务器暂时不可用(503 Service Unavailable)，请稍后再试")
                504 -> throwIOException("服务器响应超时(504 Gateway Timeout)，请稍后再试")
                in 500..599 -> throwIOException("服务器内部错误($code)，请稍后再试")
            }
        }
    }

    /**
     * Every method here uses this builder. The method setters overwrite url and method on it, and
     * builder and headers below return this same instance, so headers set through either one land
     * on the request that execute or the streams build.
     */
    val requestBuilder: Request.Builder = Request.Builder()

    val builder: Request.Builder
        get() = requestBuilder

    val headers: Request.Builder
        get() = requestBuilder

    /** NoNetworkInterceptor lets this request through without checking the connection. */
    var skipNetworkRequirement = false

    var skipToken = false

    /**
     * The Java names are changed because this property's default setter, setSkipToken, would clash
     * with the setter of skipToken above. Both accessors read and write the same field.
     */
    var isSkipToken: Boolean
        @JvmName("isSkipTokenValue") get() = skipToken
        @JvmName("setSkipTokenValue") set(value) { skipToken = value }

    /** The body goes out as JSON (every body here does). */
    var isJson = false

    /** The call runs on the calling thread (every fetch here does). */
    var isSync = false

    var dpRequest = false

    /** The classes execute() reads the response as when it is given none (see HttpManager.createRequest). */
    var responseClasses: Array<Class<*>> = emptyArray()

    init {
        // The tag lets interceptors find this object with
        // request.tag(HttpRequestImpl::class.java). TokenInterceptor reads skipToken from it and
        // treats a request without the tag as skipping the token check.
        requestBuilder.tag(HttpRequestImpl::class.java, this)
    }

    fun get2(params: JSONObject?): HttpRequestImpl {
        val urlBuilder = StringBuilder(url)
        if (params != null && params.length() > 0) {
            urlBuilder.append('?')
            val keys = params.keys()
            keys.forEachRemaining { key ->
                val value = params.getString(key)
                urlBuilder.append("$key=${URLEncoder.encode(value, "UTF-8")}&")
            }
            // Drops the trailing & that the loop left after the last pair.
            urlBuilder.deleteCharAt(urlBuilder.lastIndex)
        }
        requestBuilder.url(urlBuilder.toString()).get()
        return this
    }

    fun post2(json: JSONObject?): HttpRequestImpl {
        // A null json goes out as the text null, since toString on a null reference gives that.
        val body = json.toString().toRequestBody(MEDIA_TYPE_JSON)
        requestBuilder.url(url).post(body)
        return this
    }

    fun get(params: JSONObject?): HttpRequestImpl = get2(params)

    fun setParams(params: JSONObject?): HttpRequestImpl = get2(params)

    /** Posts the body as JSON: a JSONObject as it is, any other object through Moshi. */
    fun post(body: Any?): HttpRequestImpl {
        // A null body or a JSONObject goes to post2. Anything else is serialized with the Moshi
        // instance from Koin, using an adapter for its runtime class.
        if (body == null || body is JSONObject) return post2(body)
        @Suppress("UNCHECKED_CAST")
        val adapter = get<Moshi>(Moshi::class.java).adapter(body.javaClass)
        requestBuilder.url(url).post(adapter.toJson(body).toRequestBody(MEDIA_TYPE_JSON))
        return this
    }

    fun put(json: JSONObject?): HttpRequestImpl {
        requestBuilder.url(url).put(json.toString().toRequestBody(MEDIA_TYPE_JSON))
        return this
    }

    fun setBody(json: JSONObject?): HttpRequestImpl = post2(json)

    fun body(json: JSONObject?): HttpRequestImpl = post2(json)

    fun jsonBody(json: JSONObject?): HttpRequestImpl = post2(json)

    fun jsonParams(json: JSONObject?): HttpRequestImpl = post2(json)

    fun postJson(json: JSONObject?): HttpRequestImpl = post2(json)

    fun setJsonBody(json: JSONObject?): HttpRequestImpl = post2(json)

    fun setJSONBody(json: JSONObject?): HttpRequestImpl = post2(json)

    fun setJsonBodyParams(json: JSONObject?): HttpRequestImpl = post2(json)

    /**
     * Reads the response as classes[0]<classes[1]<classes[2]>, ...> (see fetchParameterized), or
     * as classes[0]<classes[1]> when two are given; with none, as the classes given to createRequest.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> execute(vararg classes: Class<*>): T {
        // With no classes given, responseClasses is used, and if that is also empty c[0] throws,
        // so at least one class must come from one place or the other. For example, (A, B, C)
        // reads A<B<C>>, and a fourth class D gives A<B<C>, D>. (A, B) reads A<B>. A single class
        // C reads C as it is, or as C<Object> if C has a type parameter.
        val c = if (classes.isEmpty()) responseClasses else arrayOf(*classes)
        return when {
            c.size >= 3 -> fetchParameterized<Any>(c[0], c[1], c[2], *c.copyOfRange(3, c.size))
            c.size == 2 -> readAs(c[0], c[1])
            else -> readAs(c[0], Any::class.java)
        } as T
    }

    /** Reads the response with the given adapter (see execute2). */
    @Suppress("UNCHECKED_CAST")
    fun <T> execute(adapter: JsonAdapter<*>): T = execute2(adapter) as T

    /** Reads the response as DataResponse<D>. */
    inline fun <reified D, R> execute(): R = execute(DataResponse::class.java, D::class.java)

    fun <T> fetch(vararg classes: Class<*>): T = execute(*classes)

    fun <T> parseResponse(vararg classes: Class<*>): T = execute(*classes)

    /** Reads the response as DataResponse<D>. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified D, R> fetch(): R = execute(DataResponse::class.java, D::class.java)

    fun <T> fetchData(vararg classes: Class<*>): T = execute(*classes)

    fun <T> executeForResponse(vararg classes: Class<*>): T = execute(*classes)

    fun <T> executeForData(vararg classes: Class<*>): T = execute(*classes)

    fun <T> asParameterized(vararg classes: Class<*>): T = execute(*classes)

    fun <T> dataParser(vararg classes: Class<*>): T = execute(*classes)

    fun <T> parse(vararg classes: Class<*>): T = execute(*classes)

    @Suppress("UNCHECKED_CAST")
    fun <T> fetchParsed(vararg classes: Class<*>): T = execute(*classes)

    /**
     * Runs the call synchronously on the calling thread and reads the whole body as a string
     * before parsing.
     */
    private fun readAs(clazz: Class<*>, vararg generics: Type): Any {
        try {
            val request = requestBuilder.build()
            val response = client.newCall(request).execute()
            // Only 5xx codes reach throwIOException here, and if it throws, the response is closed
            // before the rethrow. Any other failure code falls through, and its body is parsed
            // like a success.
            if (!response.isSuccessful) {
                try {
                    handleHttpError(response.code)
                } catch (e: Exception) {
                    response.close()
                    throw e
                }
            }
            // string() reads the body fully and closes it. A missing body is parsed as empty
            // input.
            val bodyStr = response.body?.string() ?: ""
            // For example, clazz DataResponse with generics [User] gives the type
            // DataResponse<User>; a class that takes no type argument (BaseResponse) is read as it is.
            val type = if (clazz.typeParameters.isEmpty()) clazz else Types.newParameterizedType(clazz, *generics)
            val moshi: Moshi = get(Moshi::class.java)
            val adapter = moshi.adapter<Any>(type)
            val temp = adapter.fromJson(bodyStr)
            // A body that parses to null, such as the literal null, becomes an exception, so this
            // method does not return null.
            if (temp == null) {
                throw RuntimeException("Json does not match the instance format")
            } else {
                return temp
            }
        } catch (e: Exception) {
            // Every failure, including HTTP and parse errors, is logged here and rethrown
            // unchanged.
            logRequestError(e)
            throw e
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> fetchParameterized(outer: Class<*>, parameterized: Class<*>, inner: Class<*>, vararg other: Type): T {
        try {
            // Callers pass inner (Any) for a data class that takes no type argument: it is read as it is.
            val type = if (parameterized.typeParameters.isEmpty()) parameterized else Types.newParameterizedType(parameterized, inner)
            return readAs(outer, type, *other) as T
        } catch (e: Exception) {
            logRequestError(e)
            throw e
        }
    }

    /**
     * Follows the same steps as readAs but with a caller-supplied adapter, so the caller fixes the
     * target type. A null result still becomes an exception.
     */
    fun execute2(adapter: JsonAdapter<*>): Any {
        try {
            val request = requestBuilder.build()
            val response = client.newCall(request).execute()
            if (!response.isSuccessful) {
                try {
                    handleHttpError(response.code)
                } catch (e: Exception) {
                    response.close()
                    throw e
                }
            }
            val bodyStr = response.body?.string() ?: ""
            val temp = adapter.fromJson(bodyStr)
            if (temp == null) {
                throw RuntimeException("Json does not match the instance format")
            } else return temp
        } catch (e: Exception) {
            logRequestError(e)
            throw e
        }
    }

    /**
     * Streams a response as newline-separated JSON, parsing each non-blank line with Moshi as
     * DataResponse<generics> and emitting it. The call is enqueued, so parsing runs on an OkHttp
     * callback thread, while flowOn(Dispatchers.IO) moves the producer block. awaitClose keeps the
     * flow open until the callback closes it, and it cancels the call if the collector stops
     * first.
     */
    fun toStream(vararg generics: Type): Flow<Any> = callbackFlow {
        val request = requestBuilder.build()
        val call = client.newCall(request)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                logRequestError(e)
                close(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // For a 5xx code, an exception from throwIOException reaches the outer catch,
                    // which closes the flow with it. Otherwise the flow closes with a generic HTTP
                    // error carrying the code.
                    if (!response.isSuccessful) {
                        handleHttpError(response.code)
                        close(IOException("HTTP error: ${response.code}"))
                        return
                    }

                    val source = response.body?.source()
                    if (source == null) {
                        close(IOException("Empty response body source"))
                        return
                    }

                    // 创建一次性Adapter
                    val type = Types.newParameterizedType(DataResponse::class.java, *generics)
                    val adapter = get<Moshi>(Moshi::class.java).adapter<Any>(type)
                    try {
                        while (true) {
                            val line = source.readUtf8Line() ?: break// 直接读取下一行
                            if (line.isBlank()) continue
                            try {
                                // Lines that fail to parse are logged and skipped, and reading
                                // continues with the next line. trySendBlocking waits for room
                                // without suspending inside the OkHttp callback.
                                adapter.fromJson(line)?.let { trySendBlocking(it) }// 成功解析，发送数据
                            } catch (e: JsonDataException) {
                                LogPrinter.instance.logThrowable("JSON解析错误", e)
                            } catch (e: EOFException) {
                                // An EOFException from the parser ends reading instead of skipping
                                // the line, and the flow then completes normally.
                                break// 流结束，跳出循环
                            } catch (e: Exception) {
                                LogPrinter.instance.logThrowable("数据解析错误", e)
                            }
                        }
                    } catch (e: IOException) {
                        // A failed read closes the flow with its exception.
                        close(e)
                        // The rethrown exception reaches the outer catch, which logs it. Its
                        // second close has no effect, because a closed channel ignores further
                        // close calls.
                        throw e
                    }
                    // Reached when readUtf8Line returns null at the end of the body, so the flow
                    // completes without error.
                    close()
                } catch (e: Exception) {
                    logRequestError(e)
                    close(e)
                } finally {
                    // The response is closed on every path, including the early returns.
                    response.close()
                }
            }
        })

        awaitClose { call.cancel() }
    }.flowOn(Dispatchers.IO)

    /**
     * Reads lines the same way as toStream, but parses them with a fresh Gson into targetType.
     * There is no flowOn, so the producer block runs in the collector's context.
     */
    fun toGsonStream(targetType: Type): Flow<Any> = callbackFlow {
        val request = requestBuilder.build()
        val call = client.newCall(request)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                logRequestError(e)
                close(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    if (!response.isSuccessful) {
                        handleHttpError(response.code)
                        close(IOException("HTTP error: ${response.code}"))
                        return
                    }

                    val source = response.body?.source()
                    if (source == null) {
                        close(IOException("Empty response body source"))
                        return
                    }

                    val gson = Gson()
                    try {
                        while (true) {
                            val line = source.readUtf8Line() ?: break// 直接按行读取 JSON
                            try {
                                // Blank lines are not skipped here. Gson gives null for an empty
                                // line, and null results are not sent.
                                val obj: Any? = gson.fromJson(line, targetType)// 用 Gson 解析为目标类型
                                // trySend does not wait, unlike trySendBlocking in toStream, so an
                                // element that finds the channel buffer full is not delivered.
                                obj?.let { trySend(it) }
                            } catch (e: JsonDataException) {
                                LogPrinter.instance.logThrowable("JSON解析错误", e)
                            } catch (e: EOFException) {
                                break// 流结束，退出循环
                            } catch (e: Exception) {
                                LogPrinter.instance.logThrowable("数据解析错误", e)
                            }
                        }
                    } finally {
                        // The flow completes here on every exit from the loop, including a read
                        // IOException. The outer catch then logs such an error, but its close(e)
                        // finds the channel already closed.
                        close()
                    }
                } catch (e: Exception) {
                    logRequestError(e)
                    close(e)
                } finally {
                    response.close()
                }
            }
        })

        awaitClose { call.cancel() }
    }
}
