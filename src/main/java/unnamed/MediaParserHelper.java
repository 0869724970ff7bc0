/*
 * Static one-line wrappers around Android platform calls. They read from and size a
 * MediaParser.InputReader, cast an object to that reader type, create an AccessibilityEvent, and
 * turn on setFitInsetsIgnoringVisibility for window layout params.
 */
package unnamed;

import android.media.MediaParser;

import java.io.IOException;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public abstract class MediaParserHelper {

    public static int readInto(MediaParser.InputReader reader, byte[] buffer, int offset, int length) throws IOException {
        return reader.read(buffer, offset, length);
    }

    public static long getLength(MediaParser.InputReader reader) {
        return reader.getLength();
    }

    /**
     * Throws ClassCastException if object is not an InputReader, while null passes through
     * unchanged.
     */
    public static MediaParser.InputReader asInputReader(Object object) {
        return (MediaParser.InputReader) object;
    }

    public static AccessibilityEvent createEvent() {
        return new AccessibilityEvent();
    }

    public static void setFitInsetsIgnoringVisibility(WindowManager.LayoutParams attrs) {
        attrs.setFitInsetsIgnoringVisibility(true);
    }
}
