/*
 * Bundles several unrelated single-method callback interfaces into one final class, so one
 * instance can act as a function, a tab configuration strategy, a length counter, a player
 * listener event, a text inclusion strategy and a double function. Static helpers build a message
 * and throw one specific exception type. The `kind` fixed at construction only affects
 * onConfigureTab, which picks a label set from it; no other interface method reads it. Every
 * static helper ends by throwing, and throwIOException goes through sneakyThrow to raise a checked
 * exception without a throws clause.
 */
package unnamed;

import android.text.Editable;

import androidx.arch.core.util.Function;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.NoSuchElementException;

public final class CompositeCallbackAdapter implements Function, DoubleFunction, ListenerSet.Event,
        TabLayoutMediator.TabConfigurationStrategy, TextInclusionStrategy, TextInputLayout.LengthCounter {
    // Selects which of the merged callback bodies runs.
    public final int kind;

    public CompositeCallbackAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Throws with no message, for call sites that need only the exception type.
     */
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * The value is appended after the message with no separator, so "count " and 3 give "count 3".
     */
    public static void throwIllegalState(int value, String message) {
        String string = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(string.toString());
    }

    /**
     * String concatenation turns each argument into text in order, and a null argument becomes
     * "null".
     */
    public static void throwIllegalArgumentOf(Object first, Object second, Object third) {
        throw new IllegalArgumentException("" + first + second + third);
    }

    public static void throwUnsupportedOperation(Object value, String message) {
        String string = new StringBuilder(message).append(value).toString();
        throw new UnsupportedOperationException(string);
    }

    /**
     * Concatenation order is message, then first, then second, with no separators.
     */
    public static void throwIllegalArgumentWith(Object first, String message, Object second) {
        String string = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalArgumentException(string.toString());
    }
    public static void throwIllegalStateFor(int value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Unlike the other helpers, this one declares its checked exception, and it ends the text with
     * a period: "bad " and 7 give "bad 7.".
     */
    public static void throwInvalidObject(int value, String message) throws InvalidObjectException {
        throw new InvalidObjectException(new StringBuilder(message).append(value).append('.').toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    // Throws the checked IOException without declaring it.
    public static void throwIOException(int value, String message) {
        // The catch receives the IOException built just above, and sneakyThrow passes it on
        // unchanged as an undeclared checked throw.
        try {
            String string = new StringBuilder(message).append(value).toString();
            throw new IOException(string);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgumentFor(int value, String message) {
        String string = new StringBuilder(message).append(value).append('.').toString();
        throw new IllegalArgumentException(string.toString());
    }

    @Override
    public int countLength(Editable editable) {
        if (editable != null) {
            return editable.length();
        }
        return 0;
    }

    @Override
    public Object apply(Object object) {
        return null;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // This label is shared: kind 14 shows it at position 0 and kind 15 at position 1.
        String style = "\u6837\u5f0f";
        String string;
        switch (this.kind) {
            case 14: {
                // Any nonzero position, such as 1 or 5, gets the second label, so this set covers
                // exactly two tabs.
                tab.setText(position != 0 ? "\u5b57\u4f53" : style);
                return;
            }
            case 15: {
                switch (position) {
                    case 0: {
                        string = "\u952e\u76d8";
                        break;
                    }
                    case 1: {
                        string = style;
                        break;
                    }
                    case 2: {
                        string = "\u5b57\u4f53";
                        break;
                    }
                    case 3: {
                        string = "\u56fe\u5c42";
                        break;
                    }
                    // Positions past 3 get an empty label instead of an exception.
                    default: {
                        string = "";
                        break;
                    }
                }
                tab.setText(string);
                return;
            }
            default: {
                // Every kind other than 14 and 15 uses this three-label set, and positions past 2
                // get empty text.
                switch (position) {
                    case 0: {
                        string = "\u989c\u8272";
                        break;
                    }
                    case 1: {
                        string = "\u63cf\u8fb9";
                        break;
                    }
                    case 2: {
                        string = "\u586b\u5145";
                        break;
                    }
                    default: {
                        string = "";
                        break;
                    }
                }
                tab.setText(string);
                return;
            }
        }
    }

    @Override
    public void invoke(Object object) {
        ((Player.Listener) object).onRenderedFirstFrame();
    }

    @Override
    public boolean isIncluded(Rect rect, Rect rect2) {
        // Throws on every call, so this strategy must never be invoked.
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }

    @Override
    public double invoke(double d) {
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }

    /**
     * The cast to the type parameter is unchecked and erased, so the original throwable propagates
     * unchanged while the compiler, inferring T as an unchecked type at the call site, asks for no
     * throws clause. The RuntimeException return type lets callers write `throw sneakyThrow(...)`
     * to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
