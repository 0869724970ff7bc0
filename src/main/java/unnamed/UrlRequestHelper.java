/*
 * Static helpers that each apply one setting to an android.net.http UrlRequest.Builder. The class
 * is abstract and has only static members, so it is used without creating instances.
 */
package unnamed;

import android.net.http.UploadDataProvider;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class UrlRequestHelper {
    public static void setHttpMethod(UrlRequest.Builder builder, String method) {
        builder.setHttpMethod(method);
    }

    public static UrlRequest.Builder allowDirectExecutor(UrlRequest.Builder builder) {
        // Returns the builder so calls can be chained; the other helpers discard the builder's
        // return value.
        return builder.setDirectExecutorAllowed(true);
    }

    public static void setUploadBody(UrlRequest.Builder builder, UploadDataProvider provider, Executor executor) {
        // The given executor is the one on which the provider's upload callbacks run.
        builder.setUploadDataProvider(provider, executor);
    }

    public static void setUserAgentHeader(UrlRequest.Builder builder, String ua) {
        // Sets the User-Agent through addHeader with a fixed header name; the general form is the
        // helper below.
        builder.addHeader("User-Agent", ua);
    }

    public static void addHeader(UrlRequest.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }
}
