/*
 * Runnable that posts one video renderer event through an EventDispatcher, calling static method c
 * or g with the dispatcher, an int and a long. Which constructor is used fixes classId, so the
 * argument order at construction picks the event.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
    public final int classId;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int intValue;
    public final long longValue;

    /**
     * An (int, long) order sets classId 0 and routes run to EventDispatcher.c.
     */
    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int i, long j) {
        this.classId = 0;
        this.dispatcher = eventDispatcher;
        this.intValue = i;
        this.longValue = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                VideoRendererEventListener.EventDispatcher.c(this.dispatcher, this.intValue, this.longValue);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.g(this.dispatcher, this.intValue, this.longValue);
                return;
        }
    }

    /**
     * A (long, int) order sets classId 1 and routes run to EventDispatcher.g; both fields get the
     * same values whichever constructor is used.
     */
    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long j, int i) {
        this.classId = 1;
        this.dispatcher = eventDispatcher;
        this.longValue = j;
        this.intValue = i;
    }
}
