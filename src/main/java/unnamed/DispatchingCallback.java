/*
 * Bundles forwarders for eight unrelated callback interfaces into one class that holds a receiver,
 * two arguments and a kind code. Each interface method casts the three captured objects to the
 * types its branch expects. It then hands them, with the call's own arguments, to a helper
 * elsewhere. Only accept, attachCompleter and subscribe branch on kind; the other methods ignore
 * it. Whoever constructs an instance must pair each kind with objects of the matching types, or
 * the casts throw ClassCastException when the callback fires.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.cast.Cast;
import androidx.media3.cast.MediaRouteButtonFactory;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.transition.Transition;

import com.selretix.chanjing.app.manager.AppDhAudioDialogService;
import com.selretix.chanjing.db.pojo.comfy.AudioPojo;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ext.ItfLis;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import kotlin.Result;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.DeserializationStrategy;

public final class DispatchingCallback implements FragmentResultListener, SynchronizationGuard.CriticalSection, CallbackToFutureAdapter.Resolver, DefaultTrackSelector.TrackInfo.Factory, FlowableOnSubscribe, Func, CancellationSignal.OnCancelListener, Consumer {
    /**
     * Chooses the branch inside accept (9, 10, else), attachCompleter (2, 4, else) and subscribe
     * (5, else). It has no effect on the other five methods.
     */
    public final int kind;
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    public DispatchingCallback(Object receiver, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 9:
                HlsInterstitialsAdsLoader.h((AdsMediaSource) this.receiver, this.firstArg, (Timeline) this.secondArg, (HlsInterstitialsAdsLoader.Listener) obj);
                return;
            case 10:
                HlsInterstitialsAdsLoader.a((MediaItem) this.receiver, this.firstArg, (AdViewProvider) this.secondArg, (HlsInterstitialsAdsLoader.Listener) obj);
                return;
            // Any kind other than 9 or 10 reaches here. The receiver is treated as an
            // EventDispatcher and the two arguments as a MediaPeriodId and MediaLoadData, with the
            // accepted object as the listener.
            default:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) this.receiver, (MediaSource.MediaPeriodId) this.firstArg, (MediaLoadData) this.secondArg, (MediaSourceEventListener) obj);
                return;
        }
    }

    @Override // com.tonyodev.fetch2core.Func
    public final void call(Object obj) {
        // Ignores kind and forwards the incoming list together with the receiver and both captured
        // Func values.
        FetchImpl.F((FetchImpl) this.receiver, (Func) this.firstArg, (Func) this.secondArg, (List) obj);
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        // Ignores kind. The int, TrackGroup and int array supplied by the selector follow the
        // captured parameters and two strings, and the helper's list is returned as is.
        return DefaultTrackSelector.g((DefaultTrackSelector.Parameters) this.receiver, (String) this.firstArg, (String) this.secondArg, i, trackGroup, iArr);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void d(Bundle it, String it2) {
        FragmentManager fragmentManager = (FragmentManager) this.receiver;
        AppDhAudioDialogService this$0 = (AppDhAudioDialogService) this.firstArg;
        MultiOpFunction4 callback = (MultiOpFunction4) this.secondArg;
        // fragmentManager.f() runs before the bundle is read, so it happens even when the result
        // carries no JSON.
        fragmentManager.f();
        String json = it.getString("compose_audio_dialog_result_json");
        // A bundle without the JSON key ends here, and the callback is never invoked.
        if (json != null) {
            // The tab name is not null-checked and may reach the callback as null.
            String string = it.getString("compose_audio_dialog_result_tab_name");
            Object result;
            // Parse errors are caught and turned into a failure value instead of propagating, so
            // malformed JSON only suppresses the callback.
            try {
                Result.Companion companion2 = Result.Companion;
                result = (AudioPojo) this$0.json.a((DeserializationStrategy) AudioPojo.Companion.serializer(), json);
            } catch (Throwable th) {
                Result.Companion companion3 = Result.Companion;
                result = ErrorReporter.failureResult(th);
            }
            // A failure becomes null here, and a null pojo skips the callback; for example, JSON
            // that does not fit the AudioPojo serializer produces no call at all.
            AudioPojo audioPojo = (AudioPojo) ((result instanceof Result.Failure) ? null : result);
            if (audioPojo != null) {
                // The callback receives the pojo's id, name and url, followed by the tab name, in
                // that order.
                callback.invoke(audioPojo.getId(), audioPojo.getName(), audioPojo.getUrl(), string);
            }
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.kind;
        Object obj = this.firstArg;
        Object obj2 = this.secondArg;
        Object obj3 = this.receiver;
        switch (i) {
            // Kinds 2 and 4 build a CallbackRunnable from the processor, the dynamic range, the
            // map and the completer, tagged 3 or 4 respectively. They return a fixed string, which
            // the adapter uses as the future's label rather than as its result.
            case 2:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) obj3;
                DynamicRange dynamicRange = (DynamicRange) obj;
                Map map = (Map) obj2;
                DefaultSurfaceProcessor defaultSurfaceProcessor2 = defaultSurfaceProcessor;
                defaultSurfaceProcessor2.e(new CallbackRunnable(defaultSurfaceProcessor, dynamicRange, map, completer, 3), new DismissRunnable(5));
                return "Init GlRenderer";
            case 4:
                DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) obj3;
                DynamicRange dynamicRange2 = (DynamicRange) obj;
                Map map2 = (Map) obj2;
                DualSurfaceProcessor dualSurfaceProcessor2 = dualSurfaceProcessor;
                dualSurfaceProcessor2.e(new CallbackRunnable(dualSurfaceProcessor2, dynamicRange2, map2, completer, 4), new DismissRunnable(5));
                return "Init GlRenderer";
            // Any other kind returns whatever MediaRouteButtonFactory.b returns, using the
            // receiver as a Consumer and the arguments as a Cast and a Context.
            default:
                return MediaRouteButtonFactory.b((Consumer) obj3, (Cast) obj, (Context) obj2, completer);
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.receiver;
        Logger logger = DefaultScheduler.f;
        defaultScheduler.d.j1((TransportContext) this.firstArg, (EventInternal) this.secondArg);
        defaultScheduler.a.b((TransportContext) this.firstArg, 1);
        return null;
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        Runnable runnable = (Runnable) this.receiver;
        Transition transition = (Transition) this.firstArg;
        Runnable runnable2 = (Runnable) this.secondArg;
        // With no receiver runnable, the transition is cancelled and the second runnable runs.
        // Otherwise only the receiver runnable runs, and neither the transition nor the second
        // runnable is touched.
        if (runnable == null) {
            transition.cancel();
            runnable2.run();
            return;
        }
        runnable.run();
    }

    @Override // io.reactivex.rxjava3.core.FlowableOnSubscribe
    public final void subscribe(FlowableEmitter it) {
        switch (this.kind) {
            case 5:
                ExtensionKt.subscribeFlowableLambda((ItfLis) this.receiver, this.firstArg, this.secondArg, it);
                return;
            // Any kind other than 5 treats the captured objects as a Context, an IntentFilter and
            // a two-argument callback, passed with the emitter.
            default:
                ExtensionKt.observeBroadcastsLambda((Context) this.receiver, (IntentFilter) this.firstArg, (Function2) this.secondArg, it);
                return;
        }
    }
}
