/*
 * Holds an AudioBecomingNoisyManager so one of its two static calls can run later as a Runnable.
 * The kind fixed at construction decides which call is made.
 */
package unnamed;

import androidx.media3.common.audio.AudioBecomingNoisyManager;

public final class AudioNoisyRunnable implements Runnable {
    public final AudioBecomingNoisyManager manager;
    public final int kind;

    public AudioNoisyRunnable(AudioBecomingNoisyManager audioBecomingNoisyManager, int i) {
        this.kind = i;
        this.manager = audioBecomingNoisyManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls a, and any other value, not only 1, calls b.
        switch (this.kind) {
            case 0:
                AudioBecomingNoisyManager.a(this.manager);
                return;
            default:
                AudioBecomingNoisyManager.b(this.manager);
                return;
        }
    }
}
