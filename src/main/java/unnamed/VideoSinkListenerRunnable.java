/*
 * Runs one VideoSink.Listener callback when executed as a Runnable: kind 0 reports a dropped
 * frame, kind 1 the first rendered frame, and any other kind a frame available for rendering.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoSink;

public final class VideoSinkListenerRunnable implements Runnable {
    // Selects which listener callback is run
    public final int kind;
    /**
     * Called on whatever thread runs this Runnable.
     */
    public final VideoSink.Listener listener;

    public VideoSinkListenerRunnable(VideoSink.Listener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.listener.onFrameDropped();
                break;
            case 1:
                this.listener.onFirstFrameRendered();
                break;
            default:
                this.listener.onFrameAvailableForRendering();
                break;
        }
    }
}
