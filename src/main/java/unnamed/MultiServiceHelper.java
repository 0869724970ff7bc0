/*
 * One class implements seven single-method interfaces from androidx.arch, CameraX, Compose, Media3
 * and Gson, and also offers static helpers that build a message by string concatenation and throw
 * it. The kind field matters only to i() and invoke(double), which switch on it; the other
 * interface methods ignore it and either delegate to a static member of their interface or do a
 * fixed job. Each throw helper is declared void but never returns normally, so code after a call
 * to one is never reached.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.arch.core.util.Function;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.view.TapToFocusInfo;
import androidx.compose.runtime.CancellationHandle;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.media3.cast.CastPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;

import com.google.gson.JsonIOException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class MultiServiceHelper implements Function, Preview.SurfaceProvider, CancellationHandle, CastPlayer.TransferCallback, CmcdConfiguration.Factory, DoubleFunction, ObjectConstructor {
    /**
     * Read only by i() and invoke(double); the constructor accepts any int, and a value outside a
     * switch's listed cases reaches that switch's default.
     */
    public final int kind;

    public MultiServiceHelper(int i) {
        this.kind = i;
    }

    /**
     * The message is str followed by the other arguments in the order written; for example, str
     * "index " and i 3 give "index 3".
     */
    public static void throwIllegalStateWithInt(int i, String str) {
        String str2 = str + i;
        throw new IllegalStateException(str2);
    }

    /**
     * obj sits between the two ints, so str "range ", i 1, obj " to " and i2 9 give "range 1 to
     * 9"; throwIndexOutOfBounds builds its message the same way.
     */
    public static void throwIllegalArgumentWithRange(Object obj, int i, int i2, String str) {
        String str2 = str + i + obj + i2;
        throw new IllegalArgumentException(str2);
    }

    public static void throwAssertionError(Object obj, String str) {
        String str2 = str + obj;
        throw new AssertionError(str2);
    }

    public static void throwIllegalStateWithTwo(Object obj, String str, Object obj2) {
        String str2 = str + obj + obj2;
        throw new IllegalStateException(str2.toString());
    }

    public static void throwIllegalStateWithThree(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(str + obj + obj2 + obj3);
    }

    public static void throwIllegalArgumentWithFour(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        String str2 = str + obj + obj2 + obj3 + obj4;
        throw new IllegalArgumentException(str2);
    }

    public static void throwIndexOutOfBounds(Object obj, int i, int i2, String str) {
        String str2 = str + i + obj + i2;
        throw new IndexOutOfBoundsException(str2);
    }

    public static void throwIllegalArgument(Object obj, String str) {
        String str2 = str + obj;
        throw new IllegalArgumentException(str2.toString());
    }

    public static void throwIllegalState(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    /**
     * obj.toString() is called explicitly, so a null obj raises NullPointerException here, whereas
     * the other helpers would show "null".
     */
    public static void throwJsonIOException(Object obj, String str) {
        throw new JsonIOException(str + obj.toString());
    }

    @Override // androidx.camera.core.Preview.SurfaceProvider
    public final void a(SurfaceRequest surfaceRequest) {
        // The texture's default buffer size is set to the requested resolution, and the texture is
        // then detached from the GL context before it is wrapped in a Surface.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceRequest.getResolution().getWidth(), surfaceRequest.getResolution().getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The Surface is handed over together with CameraXExecutors.a() and a
        // SurfaceCleanupConsumer built from the surface, the texture and 0, as the result
        // callback.
        surfaceRequest.provideSurface(surface, CameraXExecutors.a(), new SurfaceCleanupConsumer(surface, surfaceTexture, 0));
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply_2(Object obj) {
        // Input must be a TapToFocusInfo, or the cast throws ClassCastException.
        return ((TapToFocusInfo) obj).getFocusState();
    }

    /**
     * This method, createCmcdConfiguration and transferState ignore kind and delegate to a static
     * member of the interface they implement.
     */
    @Override // androidx.compose.runtime.CancellationHandle
    public final void cancel() {
        CancellationHandle.Companion.a();
    }

    @Override // androidx.media3.exoplayer.upstream.CmcdConfiguration.Factory
    public final CmcdConfiguration createCmcdConfiguration(MediaItem mediaItem) {
        return CmcdConfiguration.Factory.b(mediaItem);
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object i() {
        // Each call returns a new, empty collection. Kinds 19 to 26 select a map, list or set
        // type, so kind 21 gives a TreeMap, while any other kind, including 8 to 18, falls through
        // to ArrayDeque.
        switch (this.kind) {
            case 19:
                return new LinkedTreeMap();
            case 20:
                return new LinkedHashMap();
            case 21:
                return new TreeMap();
            case 22:
                return new ConcurrentHashMap();
            case 23:
                return new ConcurrentSkipListMap();
            case 24:
                return new ArrayList();
            case 25:
                return new LinkedHashSet();
            case 26:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        // Kinds 8 to 12 each select a different ColorSpaces method; any other kind, such as 13 or
        // 19, uses ColorSpaces.d.
        switch (this.kind) {
            case 8:
                return ColorSpaces.a(d);
            case 9:
                return ColorSpaces.e(d);
            case 10:
                return ColorSpaces.f(d);
            case 11:
                return ColorSpaces.c(d);
            case 12:
                return ColorSpaces.b(d);
            default:
                return ColorSpaces.d(d);
        }
    }

    @Override // androidx.media3.cast.CastPlayer.TransferCallback
    public final void transferState(Player player, Player player2) {
        CastPlayer.TransferCallback.c(player, player2);
    }
}
