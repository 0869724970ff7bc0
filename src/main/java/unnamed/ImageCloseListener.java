/*
 * Closes a stored ImageProxy when a forwarding proxy reports that it has been closed, which ties
 * the lifetime of one image to another.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;

public final class ImageCloseListener implements ForwardingImageProxy.OnImageCloseListener {
    public final ImageProxy realProxy;
    public final ImageProxy sourceProxy;

    public ImageCloseListener(ImageProxy sourceProxy, ImageProxy realProxy) {
        this.sourceProxy = sourceProxy;
        this.realProxy = realProxy;
    }

    @Override
    public final void onImageClose(ImageProxy forwardingImageProxy) {
        // The argument is ignored; it is realProxy that gets closed, not the proxy passed in.
        this.realProxy.close();
    }
}
