/*
 * Wraps an encoder callback as a Runnable whose action is picked by taskId: 0 calls the callback's
 * c(), 1 does nothing, and any other value only reads the static EncoderCallback.a_5.
 */
package unnamed;

import androidx.camera.video.internal.encoder.EncoderCallback;

public final class EncoderCallbackTask implements Runnable {
    public final EncoderCallback callback;
    public final int taskId;

    public EncoderCallbackTask(EncoderCallback encoderCallback, int i) {
        this.taskId = i;
        this.callback = encoderCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                this.callback.c();
                return;
            case 1:
                return;
            default:
                EncoderCallback encoderCallback = EncoderCallback.a_5;
                return;
        }
    }
}
