/*
 * Static forwarders: each method passes its arguments unchanged to one Android platform call on
 * its first argument and returns nothing, discarding any result the platform call gives back.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.net.http.UploadDataSink;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public abstract class ApiCallHelpers {
    public static void setAudioBuilderContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }
    /**
     * Makes the same call as setAudioBuilderContext, setting the Context on the given
     * AudioTrack.Builder.
     */
    public static void setTrackContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }
    /**
     * The false argument tells the sink that the read just completed was not the final chunk of
     * the upload body, so more reads will follow.
     */
    public static void signalReadSucceeded(UploadDataSink uploadDataSink) {
        uploadDataSink.onReadSucceeded(false);
    }
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
    public static void delegateStylusHandwriting(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
