/*
 * UnaryOperator for rebuilding an OkHttp interceptor list. Only an HttpLoggingInterceptor instance
 * is wrapped in a StreamingLogInterceptor; every other interceptor is returned unchanged, and a
 * null input comes back as null.
 */
package unnamed;

import java.util.function.UnaryOperator;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorWrapper implements UnaryOperator {
    @Override
    public final Object apply(Object obj) {
        Interceptor interceptor = (Interceptor) obj;
        return !(interceptor instanceof HttpLoggingInterceptor) ? interceptor : new StreamingLogInterceptor(interceptor);
    }
}
