/*
 * Closes the captured CameraX ImageProxy as soon as the ImageWriter reports an image released.
 */
package unnamed;

import android.media.ImageWriter;

import androidx.camera.core.ImageProxy;

public final class ImageReleaseCloser implements ImageWriter.OnImageReleasedListener {
    public final ImageProxy image;

    public ImageReleaseCloser(ImageProxy imageProxy) {
        this.image = imageProxy;
    }

    @Override
    public final void onImageReleased(ImageWriter imageWriter) {
        try {
            this.image.close();
        } catch (Throwable th) {
            // Any throwable from close propagates with its own type, because the listener method
            // cannot declare checked exceptions.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
