/*
 * Static helpers that build an exception message and throw, plus an instance that implements
 * several single-method library interfaces. The kind picked at construction matters only to apply
 * and invoke, where it selects the branch. The other interface methods give fixed results,
 * delegate to a library default, or throw UnsupportedOperationException. Every static helper ends
 * by throwing, so a caller never continues past the call.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;
import android.os.SystemClock;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.audio.AudioOutput;
import androidx.media3.exoplayer.audio.AudioOutputProvider;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;
import androidx.room3.autoclose.AutoCloser;

import com.selretix.chanjing.ui.dialog.AgreementDialog;
import com.selretix.component.dh.v.beauty.BeautyFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.EOFException;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class ThrowingDispatcher implements Function, BundledChunkExtractor.ManifestFormatMerger, ListenerSet.Event, AutoCloser.Watch, CacheKeyFactory, TabLayoutMediator.TabConfigurationStrategy, OnApplyWindowInsetsListener, Arrangement.SpacingAlignmentCalculator {
    /**
     * This is read only by apply and invoke, and the other interface methods ignore it.
     */
    public final int kind;

    public static void throwAlreadyAttached(Fragment fragment, String prefix) {
        // The message is prefix, then the fragment's toString, then the fixed suffix, so prefix should
        // end with its own separator.
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(fragment.toString());
        sb.append(" is already attached to a FragmentManager.");
        throw new IllegalStateException(sb.toString());
    }

    /**
     * The AssertionError(Object) constructor uses obj's string form as the message and, when obj
     * is a Throwable, also sets it as the cause.
     */
    public static void throwAssertion(Object obj) {
        throw new AssertionError(obj);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
    public static void throwEndOfFile() {
        // Throws the checked exception without declaring it.
        try {
            throw new EOFException();
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached and only marks the end of
            // the path.
            throw sneakyThrow(throwable);
        }
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The value is appended to the caller's own builder, so that builder is changed. For example,
     * "bad size: " with 5 gives the message "bad size: 5".
     */
    public static void throwIllegalArgumentBuilder(StringBuilder sb, int value) {
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The cast keeps only the low 16 bits of charCode. For example, 65 with the prefix "char: "
     * gives "char: A".
     */
    public static void throwIllegalArgumentChar(int charCode, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append((char) charCode);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentFormatted(String prefix, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(prefix);
        // The three values are appended with no separators, and null appends "null". For example,
        // prefix "x=" with 1, ", y=" and 2 gives "x=1, y=2".
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateFormatted(String prefix, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(prefix);
        // The message is built the same way as in throwIllegalArgumentFormatted, but the exception
        // type is IllegalStateException.
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIndexOutOfBounds(int capacity, int index, Object prefix) {
        // capacity sets only the builder's initial capacity and is not in the message, which is prefix
        // followed by index; a negative capacity throws NegativeArraySizeException instead.
        StringBuilder sb = new StringBuilder(capacity);
        // For example, throwIndexOutOfBounds(16, 7, "index: ") throws with the message "index: 7",
        // and a null prefix appends "null".
        sb.append(prefix);
        sb.append(index);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public static void throwNumberFormat(String message) {
        throw new NumberFormatException(message);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwUnsupportedWithMessage(String message) {
        throw new UnsupportedOperationException(message);
    }

    public ThrowingDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        BeautyFragment.Companion companion = BeautyFragment.Companion;
        tab.setText(position == 0 ? "美颜" : "滤镜");
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        // This delegates to the library's default cache key and ignores kind.
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
    }

    @Override
    public Object apply(Object obj) {
        // Kind 26 returns TRUE after casting its input to Void, kind 27 returns null, and kind 28
        // returns TRUE when the list holds Boolean.TRUE. Any other kind returns FALSE. A wrongly
        // typed input throws ClassCastException at the cast, and kind 28 throws
        // NullPointerException on a null list.
        switch (this.kind) {
            case 26:
                Void ignored = (Void) obj;
                return Boolean.TRUE;
            case 27:
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
                return null;
            case 28:
                return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
            default:
                TotalCaptureResult totalCaptureResult2 = (TotalCaptureResult) obj;
                return Boolean.FALSE;
        }
    }

    @Override
    public int align(int i, LayoutDirection layoutDirection) {
        // align and merge throw on every call, whatever the kind.
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }

    @Override
    public Format merge(Format format, Format format2) {
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }

    @Override
    public void invoke(Object obj) {
        // Kinds 5 to 8 treat the argument as an AudioOutput.Listener and call one event method
        // each. Any other kind casts it to AudioOutputProvider.Listener and calls
        // onFormatSupportChanged.
        switch (this.kind) {
            case 5:
                ((AudioOutput.Listener) obj).onUnderrun();
                return;
            case 6:
                ((AudioOutput.Listener) obj).onReleased();
                return;
            case 7:
                ((AudioOutput.Listener) obj).onOffloadDataRequest();
                return;
            case 8:
                ((AudioOutput.Listener) obj).onOffloadPresentationEnded();
                return;
            default:
                ((AudioOutputProvider.Listener) obj).onFormatSupportChanged();
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {

        windowInsetsCompat.getInsets(519);
        windowInsetsCompat.getInsets(2);
        // Padding is cleared on all four sides. If the view has an insets controller, the light
        // navigation bar appearance is switched off. The same insets object that came in is
        // returned.
        view.setPadding(0, 0, 0, 0);
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        if (controller != null) {
            controller.setAppearanceLightNavigationBars(false);
        }
        return windowInsetsCompat;
    }

    @Override
    public long getMillis() {
        // This returns milliseconds since boot, not counting deep sleep, so the value does not
        // jump when the wall clock is changed.
        return SystemClock.uptimeMillis();
    }

    /**
     * T is inferred at the call site, and the cast is erased at run time, so the original
     * throwable, checked or not, propagates unchanged. The return type lets a caller write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
