/*
 * Provides static one-call wrappers over two platform APIs: WindowInsetsController for system bar
 * behavior and light appearance, and MediaParser for parser parameters and advancing. Each method
 * takes the target object, makes a single call and keeps no state.
 */
package unnamed;

import android.media.MediaParser;
import android.view.WindowInsetsController;

import java.io.IOException;
import java.util.ArrayList;

public abstract class WindowInsetsAndMediaParserHelper {
    // 2 = show transient bars by swipe
    public static void showTransientBarsBySwipe(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2);
    }

    public static void overrideInBandCaptionDeclarations(MediaParser mediaParser) {
        // MediaParser.setParameter matches its key as an exact string, so each key here must stay
        // spelled exactly as written.
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", Boolean.TRUE);
    }

    // 8 = light status bars
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        // setSystemBarsAppearance changes only the bits in the mask. Passing 0 with mask 8 clears
        // light status bars and leaves the navigation bar bit as it was.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void disableMatroskaCuesSeeking(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", Boolean.TRUE);
    }

    /**
     * Any IOException from reading the input propagates to the caller.
     */
    public static void advance(MediaParser mediaParser, MediaParser.SeekableInputReader seekableInputReader) throws IOException {
        mediaParser.advance(seekableInputReader);
    }

    public static void exposeCaptionFormats(MediaParser mediaParser, ArrayList arrayList) {
        // The list is handed to setParameter as given.
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", arrayList);
    }

    // 16 = light navigation bars
    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Value and mask are both 16, so only that bit is set and the status bar bit is untouched.
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void exposeDummySeekMap(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", Boolean.TRUE);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        // Mask 16 with value 0 clears only the light navigation bar bit.
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }

    public static void exposeChunkIndexAsMediaFormat(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", Boolean.TRUE);
    }
}
