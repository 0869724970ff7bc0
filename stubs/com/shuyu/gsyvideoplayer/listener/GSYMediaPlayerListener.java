// Stand-in for GSYVideoPlayer (not served): what GSYVideoManager tells the player view that owns the
// shared media3 player.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    /** Another view took the player over, or it was released. */
    void onCompletion();

    void onBufferingChanged(boolean buffering);

    void onError(Exception error);

    void onVideoSizeChanged(int width, int height);
}
