/*
 * Runnable that, when run, passes a stored MediaSessionService and MediaSession to one of two
 * static MediaSessionService methods, chosen by the kind fixed at construction.
 */
package unnamed;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

public final class MediaSessionRunnable implements Runnable {
    public final int kind;
    public final MediaSessionService service;
    public final MediaSession session;

    public MediaSessionRunnable(MediaSessionService mediaSessionService, MediaSession mediaSession, int kind) {
        this.kind = kind;
        this.service = mediaSessionService;
        this.session = mediaSession;
    }

    @Override
    public final void run() {
        // Kind 0 calls e; any other kind calls d, with the same two arguments.
        switch (this.kind) {
            case 0:
                MediaSessionService.e(this.service, this.session);
                return;
            default:
                MediaSessionService.d(this.service, this.session);
                return;
        }
    }
}
