/*
 * Static wrappers around platform window-insets and media-router calls that fill in fixed
 * arguments, so callers pass only the varying value. System-bar methods change appearance bits
 * through masks, the animation methods drive inset animations, and the router methods fetch
 * session info or report a failed request with a fixed reason code.
 */
package unnamed;

import android.graphics.Insets;
import android.media.RoutingSessionInfo;
import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

import androidx.mediarouter.media.MediaRoute2ProviderServiceAdapter;

public abstract class WindowInsetsHelper2 {
    public static void setLightNavigationBarsAppearance(WindowInsetsController windowInsetsController, int i) {
        // Only bits in the mask 16 change: i = 16 sets that bit and i = 0 clears it, leaving all
        // other appearance bits as they were.
        windowInsetsController.setSystemBarsAppearance(i, 16);
    }

    public static void setLightStatusBarsAppearance(WindowInsetsController windowInsetsController, int i) {
        // Same pattern with mask 8: i = 8 sets the bit and i = 0 clears it.
        windowInsetsController.setSystemBarsAppearance(i, 8);
    }

    public static RoutingSessionInfo getRoutingSessionInfo(MediaRoute2ProviderServiceAdapter mediaRoute2ProviderServiceAdapter, String str) {
        return mediaRoute2ProviderServiceAdapter.getSessionInfo(str);
    }

    public static WindowInsetsAnimationControlListener asInsetsAnimationListener(Object obj) {
        // Plain cast; an object of another type throws ClassCastException.
        return (WindowInsetsAnimationControlListener) obj;
    }

    public static void setInsetsAndAlpha(WindowInsetsAnimationController windowInsetsAnimationController, Insets insets) {
        // Applies the given insets at full alpha (1.0) with animation fraction 0.0.
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }

    public static void clearAllSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    public static void controlInsetsAnimation(WindowInsetsController windowInsetsController, int i, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
        // The duration -1 and the null interpolator mean the caller drives the animation itself
        // through the listener, with no fixed length.
        windowInsetsController.controlWindowInsetsAnimation(i, -1L, null, cancellationSignal, windowInsetsAnimationControlListener);
    }

    public static void notifyRequestFailedCode4(MediaRoute2ProviderServiceAdapter mediaRoute2ProviderServiceAdapter, long j) {
        // Reports request j as failed with reason code 4; the sibling method below uses 3.
        mediaRoute2ProviderServiceAdapter.notifyRequestFailed(j, 4);
    }

    public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController, int i) {
        // Clears every bit in mask i; for example i = 24 clears both bits that the two
        // light-appearance helpers above set.
        windowInsetsController.setSystemBarsAppearance(0, i);
    }

    public static void notifyRequestFailedCode3(MediaRoute2ProviderServiceAdapter mediaRoute2ProviderServiceAdapter, long j) {
        mediaRoute2ProviderServiceAdapter.notifyRequestFailed(j, 3);
    }
}
