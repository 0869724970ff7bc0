/*
 * Static one-line wrappers around framework APIs for window insets, view translation and camera2
 * stream info, so that callers reach those types through this class.
 */
package unnamed;

import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationResponse;

public abstract class WindowCompatHelper {
    public static ViewTranslationCallback asViewTranslationCallback(Object obj) {
        // An unchecked cast: any object that is not a ViewTranslationCallback throws
        // ClassCastException here.
        return (ViewTranslationCallback) obj;
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        // 0 is RoundedCorner.POSITION_TOP_LEFT. The framework returns null when that corner has no
        // rounding information.
        return windowInsets.getRoundedCorner(0);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
        // "android:text" is the framework key under which a view translation response stores its
        // translated text.
        return viewTranslationResponse.getValue("android:text");
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        // 1 is RoundedCorner.POSITION_TOP_RIGHT, and the result is null under the same conditions
        // as the top-left corner.
        return windowInsets.getRoundedCorner(1);
    }

    public static MultiResolutionStreamInfo newMultiResolutionStreamInfo(int streamWidth, int streamHeight, String physicalCameraId) {
        // The arguments go to the framework constructor unchanged and in the same order.
        return new MultiResolutionStreamInfo(streamWidth, streamHeight, physicalCameraId);
    }

    public static void noOp() {
    }
}
