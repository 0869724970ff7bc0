/*
 * Static one-line wrappers around newer Android platform setters and one Material SearchBar
 * setter, each forwarding its arguments straight to a single call. The class is abstract, has only
 * static members and keeps no state; methods that return a value return exactly what the wrapped
 * call returns.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.net.http.UrlRequest;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;

public abstract class ApiCompat4 {
    public static void allowBackgroundStart(ActivityOptions options) {
        // Passes the raw mode value 1; withBackgroundStart sends the same value but also returns
        // the options so calls can be chained.
        options.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void applySurfaceLifecycle(SurfaceView view) {
        view.setSurfaceLifecycle(2);
    }

    public static void enableHandwritingDelegate(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions options) {
        return options.setShareIdentityEnabled(true);
    }

    public static void allowBackgroundStartIfVisible(ActivityOptions options) {
        // Same setter as allowBackgroundStart, but with the mode value 4.
        options.setPendingIntentBackgroundActivityStartMode(4);
    }

    public static void setHandwritingOffsets(SearchBar searchBar, float offsetLeft, float offsetRight) {
        // Only the left and right offsets come from the caller; the top and bottom offsets are
        // always zero.
        searchBar.setHandwritingBoundsOffsets(offsetLeft, 0.0f, offsetRight, 0.0f);
    }

    public static void sendBroadcastWithBundle(Context context, Bundle bundle, Intent intent) {
        // The null second argument means no receiver permission is required, and the bundle goes
        // in as the broadcast options.
        context.sendBroadcast(intent, null, bundle);
    }

    public static void addRangeHeader(UrlRequest.Builder builder, String range) {
        // Adds an HTTP Range header with the string exactly as given, for example "bytes=0-1023";
        // the value is not checked here.
        builder.addHeader("Range", range);
    }

    public static ActivityOptions withBackgroundStart(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(1);
    }
}
