/*
 * Requests whose X-Streaming header is exactly "true" proceed without logging; all others pass
 * through the wrapped interceptor, which must be an HttpLoggingInterceptor.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class StreamingLogInterceptor(
    private val loggingInterceptor: Interceptor,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return if ("true" == chain.request().header("X-Streaming")) {
            chain.proceed(chain.request())
        } else {
            (loggingInterceptor as HttpLoggingInterceptor).intercept(chain)
        }
    }
}
