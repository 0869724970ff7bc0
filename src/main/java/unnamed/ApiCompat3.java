/*
 * Static wrappers around Android platform calls: ICU hour cycles, package info flags, boring text
 * layouts, accessibility and back-invocation callbacks, and editor bounds. The methods hold no
 * state and do not call one another; each does one cast, construction or platform call and hands
 * back the result.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.icu.text.DateFormat;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class ApiCompat3 {
    public static int hourCycleOrdinal() {
        // Returns an ordinal, an int that depends on the enum's declaration order, not the
        // constant itself.
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    /**
     * A flags value of 0 requests no optional package info fields.
     */
    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static BoringLayout.Metrics measureBoring(CharSequence s, TextPaint p,
                                                     TextDirectionHeuristic d) {
        // The true argument turns on fallback line spacing; the result is null when the text is
        // not boring, and otherwise a Metrics object is allocated because none is passed in.
        return BoringLayout.isBoring(s, p, d, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence s, TextPaint p, int w,
                                                  Layout.Alignment a, float spacing,
                                                  float extra, BoringLayout.Metrics m,
                                                  boolean includePad, boolean useFallbackLineSpacing,
                                                  TextUtils.TruncateAt end, int ellipsizedWidth) {
        // The platform constructor takes the ellipsize mode and ellipsizedWidth before
        // useFallbackLineSpacing, so the arguments are reordered from this wrapper's signature.
        return new BoringLayout(s, p, w, a, spacing, extra, m, includePad, end, ellipsizedWidth,
                useFallbackLineSpacing);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener castAccessibilityListener(
            Object o) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) o;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback castBackCallback(Object o) {
        return (OnBackInvokedCallback) o;
    }

    public static void queryPackageInfo(PackageManager pm, String pkg,
                                        PackageManager.PackageInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        // The returned PackageInfo is dropped, so the only outcome a caller sees is whether
        // NameNotFoundException is thrown.
        pm.getPackageInfo(pkg, flags);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher,
                                            androidx.appcompat.app.c callback) {
        // PRIORITY_OVERLAY puts this callback ahead of default-priority callbacks on the same
        // dispatcher.
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
