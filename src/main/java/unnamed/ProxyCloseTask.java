/*
 * Runs e on a SafeCloseImageReaderProxy as a Runnable. Mode 0 calls e directly, so a null proxy
 * throws NullPointerException. Every other mode first checks for null and does nothing when the
 * proxy is absent.
 */
package unnamed;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class ProxyCloseTask implements Runnable {
    public final int mode;
    public final SafeCloseImageReaderProxy proxy;

    public ProxyCloseTask(SafeCloseImageReaderProxy safeCloseImageReaderProxy, int i) {
        this.mode = i;
        this.proxy = safeCloseImageReaderProxy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.proxy.e();
                return;
            // Case 1 and the default case run the same null-checked call.
            case 1:
                SafeCloseImageReaderProxy safeCloseImageReaderProxy = this.proxy;
                if (safeCloseImageReaderProxy != null) {
                    safeCloseImageReaderProxy.e();
                    return;
                }
                return;
            default:
                SafeCloseImageReaderProxy safeCloseImageReaderProxy2 = this.proxy;
                if (safeCloseImageReaderProxy2 != null) {
                    safeCloseImageReaderProxy2.e();
                    return;
                }
                return;
        }
    }
}
