/*
 * Moves ImageWriter image-release callbacks onto a given executor. Each release wraps the
 * listener, the writer and the fixed argument 20 in a DeferredCall and passes it to execute, so
 * the work runs wherever the executor runs it, not on the callback thread.
 */
package unnamed;

import android.media.ImageWriter;

import java.util.concurrent.Executor;

public final class ImageReleaseDispatcher implements ImageWriter.OnImageReleasedListener {
    public final Executor executor;
    public final ControlledCloseable listener;

    public ImageReleaseDispatcher(Executor executor, ControlledCloseable controlledCloseable) {
        this.executor = executor;
        this.listener = controlledCloseable;
    }

    @Override
    public final void onImageReleased(ImageWriter imageWriter) {
        DeferredCall task = new DeferredCall(this.listener, imageWriter, 20);
        this.executor.execute(task);
    }
}
