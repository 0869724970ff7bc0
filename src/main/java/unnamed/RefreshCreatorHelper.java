/*
 * Gives a pull-to-refresh layout its default header and footer views, and holds static helpers
 * that each build a message and throw. Every helper ends by throwing, so none returns normally
 * despite its void return type. Most of them start a StringBuilder from a prefix and append the
 * value directly after it with no separator.
 */
package unnamed;

import android.content.Context;
import android.database.SQLException;

import androidx.media3.database.DatabaseIOException;

import com.selretix.chanjing.ui.view.LoadMoreFooter;
import com.selretix.chanjing.ui.view.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import java.security.spec.InvalidKeySpecException;
import java.util.NoSuchElementException;

/**
 * The app's default refresh header and footer creators and the static throw helpers. The built copy
 * leaves out the merged library kinds (CameraX's internal ring-buffer callback, Compose's window
 * insets size calculators), which those libraries hold themselves; kind is read by none of the rest.
 */
public final class RefreshCreatorHelper implements DefaultRefreshHeaderCreator, DefaultRefreshFooterCreator {
    public final int kind;

    public RefreshCreatorHelper(int kind) {
        this.kind = kind;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwWriteFailure(int charCode, int index) {
        // charCode is narrowed to a char first, so only its low 16 bits show. Example: charCode 65
        // and index 3 give "Failed writing A at index 3".
        String valueOf = String.valueOf((char) charCode);
        StringBuilder sb = new StringBuilder();
        sb.append("Failed writing ");
        sb.append(valueOf);
        sb.append(" at index ");
        sb.append(index);
        throw new ArrayIndexOutOfBoundsException(sb.toString());
    }

    public static void throwIllegalArgumentIndexed(int index, String prefix) {
        // The index follows the prefix with no separator, so any spacing has to be in prefix.
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(index);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwDatabaseIo(SQLException sqlException) throws DatabaseIOException {
        // Wraps the SQLException as the cause of a checked DatabaseIOException, which the throws
        // clause passes on to callers.
        throw new DatabaseIOException(sqlException);
    }

    public static void throwInvalidKey(Object obj) throws InvalidKeySpecException {
        // A null obj throws NullPointerException from toString before the InvalidKeySpecException
        // is built.
        throw new InvalidKeySpecException(obj.toString());
    }

    public static void throwUnsupported(Object value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        throw new UnsupportedOperationException(sb.toString());
    }

    public static void throwRuntimeWithLabel(Object value, String prefix, Throwable cause) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        throw new RuntimeException(sb.toString(), cause);
    }

    /**
     * Appends to the caller's builder, so that StringBuilder is changed before the throw, and the
     * message is its whole content.
     */
    public static void throwIllegalStateAppended(Object obj, StringBuilder sb) {
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwEcFromBuilder(String prefix, com.umeng.analytics.pro.bu value) throws com.umeng.analytics.pro.ec {
        StringBuilder sb = new StringBuilder(prefix);
        // value must be non-null, since toString is called on it directly.
        sb.append(value.toString());
        throw new com.umeng.analytics.pro.ec(sb.toString());
    }

    /**
     * The three values are appended with no separators. Example: prefix "bad ", then 1, "x" and 2,
     * give "bad 1x2".
     */
    public static void throwIllegalArgumentMulti(String prefix, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentCause(String message, Throwable cause) {
        throw new IllegalArgumentException(message, cause);
    }

    /**
     * Like throwIllegalStateAppended, this writes into the caller's StringBuilder before throwing.
     */
    public static void throwIllegalArgumentPair(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwRuntime(Throwable cause) {
        // No message of its own is given, so the RuntimeException takes cause.toString() as its
        // message.
        throw new RuntimeException(cause);
    }

    public static void throwAssertion() {
        throw new AssertionError();
    }

    public static void throwIllegalArgumentWith(Object value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        // A null value prints as "null" through append, so this reaches the
        // IllegalArgumentException even on null.
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalStateCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalStateValue(Object value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwRuntimeCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwIllegalArgumentLabeled(Object value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwEcFromObject(Object value, String prefix) throws com.umeng.analytics.pro.ec {
        StringBuilder sb = new StringBuilder(prefix);
        // A null value throws NullPointerException here, while the helpers that use append print
        // "null".
        sb.append(value.toString());
        throw new com.umeng.analytics.pro.ec(sb.toString());
    }

    public static void throwInvalidKeyLabeled(Object value, String prefix) throws InvalidKeySpecException {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        // A period follows the value. Example: prefix "Bad key " and value 7 give "Bad key 7.".
        sb.append(".");
        throw new InvalidKeySpecException(sb.toString());
    }

    public static void throwIllegalArgumentText(Object value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        // As above, a null value ends in NullPointerException rather than IllegalArgumentException.
        sb.append(value.toString());
        throw new IllegalArgumentException(sb.toString());
    }

    /** The app's default refresh header: 50 dp high, the app's own RefreshHeader. */
    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // The height is set on the layout, not on the view, and a new header is built on each
        // call, so views are never shared between layouts.
        layout.setHeaderHeight(50.0f);
        return new RefreshHeader(context);
    }

    /** The app's default load-more footer: 50 dp high, the app's own LoadMoreFooter. */
    @Override
    public LoadMoreFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // As for the header, the footer height goes on the layout and a new footer is returned on
        // each call.
        layout.setFooterHeight(50.0f);
        return new LoadMoreFooter(context);
    }
}
