/*
 * Wraps single ContentInfo.Builder and Notification.Builder calls in static methods, each passing
 * its arguments straight to one platform method. ContentInfo and setForegroundServiceBehavior
 * belong to Android 12 (API 31), so callers need to check the SDK level before using the class.
 */
package unnamed;

import android.app.Notification;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Abstract with only static members, so it is never created.
 */
public abstract class ContentInfoCompatHelper {
    
    /** A no-op method. */
    public static void noOp() {}

    public static void applyFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void applyForegroundServiceBehavior(Notification.Builder builder) {
        // Requests that the foreground-service notification be shown right away, not after the
        // system's possible delay.
        builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
    }

    public static ContentInfo.Builder createBuilder(ClipData clip, int source) {
        // Starts a new builder from a clip and its source constant.
        return new ContentInfo.Builder(clip, source);
    }

    public static ContentInfo.Builder createBuilderFrom(ContentInfo other) {
        // Starts from a copy of every field of an existing ContentInfo, so later apply calls
        // override only what they set.
        return new ContentInfo.Builder(other);
    }

    public static void applySource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static void applyClip(ContentInfo.Builder builder, ClipData clip) {
        builder.setClip(clip);
    }
    
    public static void applyLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }
    
    public static void applyExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

}
