/*
 * Guava Function that builds a result by forwarding its input, together with the stored code, to a
 * static factory picked by kind. Kinds 0 and 2 treat the input as a Bundle and kind 1 treats it as
 * a MediaItem. Any other value falls through to the default Bundle branch.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.session.LibraryResult;

import com.google.common.base.Function;

/** Maps a bundle or media item to a result; {@code kind} selects the conversion. */
public final class BundleResultMapper implements Function {
    public final int kind;
    public final int code;

    public BundleResultMapper(final int code, final int kind) {
        this.kind = kind;
        this.code = code;
    }

    @Override
    public final Object apply(final Object p1) {
        final int kind = this.kind;
        final int code = this.code;
        switch (kind) {
            default: {
                // The argument is cast without a check, so an input of the wrong type fails with
                // ClassCastException.
                return Timeline.b(code, (Bundle)p1);
            }
            case 2: {
                return Timeline.a(code, (Bundle)p1);
            }
            case 1: {
                return LibraryResult.b(code, (MediaItem)p1);
            }
            case 0: {
                return LibraryResult.a(code, (Bundle)p1);
            }
        }
    }
}
