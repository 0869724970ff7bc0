/*
 * Carries up to three objects and an int into a Runnable and routes them by mode when run. Mode 0
 * passes a code, message and cause to a method on the CameraX EncoderImpl. Mode 1 wraps the same
 * values in an EncodeException for an EncoderCallback. Modes 2 and 3 forward a download and its
 * list or group to Fetch listener helpers. Any other mode makes one pass of the datatransport
 * Uploader: it runs a critical section over the event store, checks connectivity, logs or runs a
 * second critical section, and always runs a completion runnable. The untyped fields hold
 * different types per mode, so the constructor used must match the mode.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Range;

import androidx.camera.video.internal.encoder.EncodeException;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchGroup;
import com.tonyodev.fetch2.FetchGroupListener;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.fetch.ListenerCoordinator$mainListener$1;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class DispatchRunnable5 implements Runnable {
    public final Object context;
    public final int mode;
    public final Object owner;
    public final int payload;
    public final Object transportContext;

    /**
     * The general constructor takes mode last. Despite their names, context and transportContext
     * can also hold a Download, List, FetchGroup or Runnable, depending on the mode.
     */
    public DispatchRunnable5(Object owner, int payload, Serializable context, Object transportContext, int i) {
        this.mode = i;
        this.owner = owner;
        this.payload = payload;
        this.context = context;
        this.transportContext = transportContext;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object second = this.transportContext;
        int number = this.payload;
        Object first = this.context;
        Object target = this.owner;
        switch (i) {
            case 0: {
                EncoderImpl encoderImpl = (EncoderImpl) target;
                String message = (String) first;
                Throwable cause = (Throwable) second;
                Range range = EncoderImpl.H;
                encoderImpl.h(number, message, cause);
                return;
            }
            case 1: {
                EncoderCallback encoderCallback = (EncoderCallback) target;
                String message = (String) first;
                Throwable cause = (Throwable) second;
                Range range = EncoderImpl.H;
                encoderCallback.onEncodeError(new EncodeException(number, message, cause));
                return;
            }
            case 2:
                ListenerCoordinator$mainListener$1.C((FetchListener) target, (Download) first, (List) second, number);
                return;
            case 3:
                ListenerCoordinator$mainListener$1.y((FetchGroupListener) target, number, (Download) first, (FetchGroup) second);
                return;
            default:
                Uploader uploader = (Uploader) target;
                TransportContext transportContext = (TransportContext) first;
                Runnable runnable = (Runnable) second;
                SynchronizationGuard guard = uploader.f;
                try {
                    EventStore eventStore = uploader.c;
                    Objects.requireNonNull(eventStore);
                    // The guard is entered before any network check. If it throws
                    // SynchronizationException, the connectivity step is skipped and control goes
                    // straight to rescheduling.
                    guard.runCriticalSection(new CallbackAdapter(eventStore, 3));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity")).getActiveNetworkInfo();
                    // A null result from getActiveNetworkInfo, meaning no active network, is
                    // treated the same as a disconnected one.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.logAndUpdateState(transportContext, number);
                    } else {
                        // Without a connection, logAndUpdateState is not called. A second critical
                        // section runs instead with the same context and number.
                        guard.runCriticalSection(new UploaderCriticalSection(uploader, transportContext, number, 2));
                    }
                } catch (SynchronizationException e) {
                    // If the guard fails, the context is scheduled again with the number raised by
                    // one; for example, 2 becomes 3.
                    uploader.d.schedule(transportContext, number + 1);
                } finally {
                    // The completion runnable runs on every path: connected, offline, lock
                    // failure, and also before any other runtime exception propagates.
                    runnable.run();
                }
                return;
        }
    }

    /**
     * Fixed to mode 4. The int comes third here, unlike in the general constructor, and the
     * runnable goes into transportContext.
     */
    public DispatchRunnable5(Uploader uploader, TransportContext transportContext, int i, Runnable runnable) {
        this.mode = 4;
        this.owner = uploader;
        this.context = transportContext;
        this.payload = i;
        this.transportContext = runnable;
    }

    /**
     * Fixed to mode 2. The listener, download and list go into owner, context and transportContext
     * respectively.
     */
    public DispatchRunnable5(FetchListener fetchListener, Download download, List list, int i) {
        this.mode = 2;
        this.owner = fetchListener;
        this.context = download;
        this.transportContext = list;
        this.payload = i;
    }
}
