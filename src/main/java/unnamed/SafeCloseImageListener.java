/*
 * Listens for image closes on behalf of a SafeCloseImageReaderProxy. Under the proxy's lock it
 * updates the proxy's count and may close the proxy, then passes the closed image on to the
 * proxy's own listener if one is set.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.SafeCloseImageReaderProxy;

public final class SafeCloseImageListener implements ForwardingImageProxy.OnImageCloseListener {
    public final SafeCloseImageReaderProxy readerProxy;

    public SafeCloseImageListener(SafeCloseImageReaderProxy safeCloseImageReaderProxy) {
        this.readerProxy = safeCloseImageReaderProxy;
    }

    @Override // androidx.camera.core.ForwardingImageProxy.OnImageCloseListener
    public final void e(ForwardingImageProxy forwardingImageProxy) {
        SafeCloseImageReaderProxy readerProxy = this.readerProxy;
        ForwardingImageProxy.OnImageCloseListener forwardListener;
        synchronized (readerProxy.a) {
            // Close the reader once the last outstanding image is released after a close request
            int remaining = --readerProxy.b;
            if (readerProxy.c && remaining == 0) {
                readerProxy.close();
            }
            // The listener is read while the lock is held but called after the lock is released,
            // so the forwarded callback never runs while readerProxy.a is held.
            forwardListener = readerProxy.f;
        }
        if (forwardListener != null) {
            forwardListener.e(forwardingImageProxy);
        }
    }
}
