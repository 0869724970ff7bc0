/*
 * Groups small callbacks and throw helpers in one class with no state. Each interface method
 * either forwards its arguments to one library static call or acts on them directly, such as
 * shutting down an executor. One instance can therefore serve Media3 DRM, loudness updates, ID3
 * frame filtering, Compose pause checks, adapter clicks and a Function. Each static throw helper
 * builds its message by concatenating its arguments in the order written and then throws, so none
 * of them returns normally.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;
import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONPathException;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.selretix.component.dh.v.fragment.GuideFragment;
import com.squareup.moshi.JsonDataException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class CompositeCallbacks implements ExoMediaDrm.Provider, BaseQuickAdapter.OnItemClickListener, Id3Decoder.FramePredicate, Function, ShouldPauseCallback, Consumer, LoudnessCodecController.LoudnessParameterUpdateListener {
    @Override // androidx.media3.exoplayer.mediacodec.LoudnessCodecController.LoudnessParameterUpdateListener
    public Bundle onLoudnessParameterUpdate(Bundle bundle) {
        // Delegates to the static LoudnessParameterUpdateListener.a with the same Bundle and
        // returns its result unchanged.
        return LoudnessCodecController.LoudnessParameterUpdateListener.a(bundle);
    }

    public CompositeCallbacks() {
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    /**
     * The value is appended after the message, so message "bad: " with value 3 gives "bad: 3".
     */
    public static void throwJsonDataWithMessage(Object value, String message) {
        throw new JsonDataException(message + value);
    }

    /**
     * The message comes first even though it is the second parameter: first=1, message="x" and
     * second=2 give "x12".
     */
    public static void throwIllegalArgumentWithPair(Object first, String message, Object second) {
        throw new IllegalArgumentException(message + first + second);
    }

    public static void throwJsonPathWithCause(Object value, String message, Throwable cause) {
        throw new JSONPathException(message + value, cause);
    }

    public static void throwCancellation(String message) {
        throw new CancellationException(message);
    }

    /**
     * The double is formatted by string concatenation, so 0.5 appends "0.5" and 1 appends "1.0".
     */
    public static void throwIllegalArgumentDouble(String message, double value) {
        throw new IllegalArgumentException(message + value);
    }

    /**
     * suffix is cast to char before it is appended, so 65 adds the character 'A' rather than the
     * digits "65".
     */
    public static void throwIllegalArgumentChar(String message, Object value, int suffix) {
        throw new IllegalArgumentException(message + value + ((char) suffix));
    }

    /**
     * The parts are joined with no separators, so any spacing must already be inside the message
     * or the values.
     */
    public static void throwJsonDataThreeParts(String message, Object first, Object second, Object third) {
        throw new JsonDataException(message + first + second + third);
    }

    /**
     * The message is built in the same way as the other multi-part helpers: message first, then
     * each value in parameter order.
     */
    public static void throwIllegalArgumentFourParts(String message, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(message + first + second + third + fourth);
    }

    public static void throwIllegalArgumentFiveParts(String message, Object first, Object second, Object third, Object fourth, Object fifth) {
        throw new IllegalArgumentException(message + first + second + third + fourth + fifth);
    }

    public static void throwIllegalArgumentSevenParts(String message, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        throw new IllegalArgumentException(message + first + second + third + fourth + fifth + sixth + seventh);
    }

    public static void throwJsonExceptionWithCause(String message, Throwable cause) {
        throw new JSONException(message, cause);
    }

    /**
     * Appends to the caller's builder, so that builder is left changed, and its earlier contents
     * start the message.
     */
    public static void throwJsonDataFromBuilder(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        throw new JsonDataException(builder.toString());
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwKotlinReflectionInternalError(Object value, String message) {
        throw new KotlinReflectionInternalError(message + value);
    }

    /**
     * Declares IOException, so callers must catch it or declare it, unlike throwIOException
     * further down.
     */
    public static void throwIOExceptionWithPair(Object first, String message, Object second) throws IOException {
        throw new IOException(message + first + second);
    }

    /**
     * FileNotFoundException is checked, but there is no throws clause: it is caught at once and
     * rethrown through sneakyThrow.
     */
    public static void throwFileNotFound(String message) {
        try {
            throw new FileNotFoundException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwKotlinReflectionThreeParts(String message, Object first, Object second, Object third) {
        // A closing ')' is added after the third value, so "f(" with 1, ", " and 2 gives "f(1,
        // 2)".
        throw new KotlinReflectionInternalError(message + first + second + third + ')');
    }

    public static void throwIllegalStateFourParts(String message, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(message + first + second + third + fourth);
    }

    public static void throwKotlinReflectionWithValue(Object value, String message) {
        throw new KotlinReflectionInternalError(message + value);
    }

    /**
     * Like throwIllegalArgumentWithPair, the message comes before first even though it is passed
     * second.
     */
    public static void throwIllegalStateWithPair(Object first, String message, Object second) {
        throw new IllegalStateException(message + first + second);
    }

    /**
     * Uses the same rethrow as throwFileNotFound, so callers need no IOException handling.
     */
    public static void throwIOException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwJsonException(String message) {
        throw new JSONException(message);
    }

    @Override // androidx.compose.runtime.ShouldPauseCallback
    public boolean shouldPause() {
        // The result of LayoutNodeSubcompositionsState.a is returned as the pause decision.
        return LayoutNodeSubcompositionsState.a();
    }

    @Override // androidx.media3.exoplayer.drm.ExoMediaDrm.Provider
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        // Passes the scheme UUID to FrameworkMediaDrm.b on each call and returns whatever it
        // yields.
        return FrameworkMediaDrm.b(uuid);
    }

    @Override // com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
    public void g(BaseQuickAdapter adapter, View view, int position) {
        GuideFragment.Companion companion = GuideFragment.Companion;
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Passes the major version and the four ID values to Id3Decoder.a, and its boolean result
        // decides whether the frame is decoded.
        return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
    }

    /**
     * The argument must be an ExecutorService, or the cast throws. shutdown lets tasks already
     * submitted finish but rejects new ones.
     */
    @Override // androidx.media3.common.util.Consumer
    public void accept(Object executor) {
        ((ExecutorService) executor).shutdown();
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object input) {
        List list = (List) input;
        ImageCapture.Defaults defaults = ImageCapture.C;
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is rethrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
