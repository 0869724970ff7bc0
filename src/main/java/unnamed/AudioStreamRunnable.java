/*
 * Runs one of four actions on a BufferedAudioStream, picked by the int kind fixed at construction,
 * so one Runnable type can be posted for each step of the stream's lifecycle.
 */
package unnamed;

import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;

public final class AudioStreamRunnable implements Runnable {
    public final int kind;
    public final BufferedAudioStream stream;

    @Override
    public final void run() {
        BufferedAudioStream audioStream = this.stream;
        switch(this.kind) {
            case 2:
                audioStream.c();
                return;
            case 1:
                try {
                    audioStream.g.start();
                    // getAndSet flips k to true and returns its old value, so c() runs only on the
                    // first start after k was cleared; a repeated start skips it.
                    if(!audioStream.k.getAndSet(true)) {
                        audioStream.c();
                    }
                }
                catch(AudioStream.AudioStreamException e) {
                    RefreshCreatorHelper.throwRuntime(e);
                }
                return;
            case 0:
                audioStream.k.set(false);
                audioStream.g.stop();
                // k is cleared before g stops, and f and c are reset while holding e, the same
                // lock object used on both the stop and release paths.
                synchronized(audioStream.e) {
                    audioStream.f = null;
                    audioStream.c.clear();
                }
                return;
            default:
                audioStream.k.set(false);
                audioStream.g.release();
                synchronized(audioStream.e) {
                    audioStream.f = null;
                    audioStream.c.clear();
                }
        }
    }

    public AudioStreamRunnable(BufferedAudioStream stream, int kind) {
        this.kind = kind;
        this.stream = stream;
    }
}
