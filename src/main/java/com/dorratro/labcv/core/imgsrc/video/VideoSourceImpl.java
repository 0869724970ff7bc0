package com.dorratro.labcv.core.imgsrc.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.dorratro.labcv.core.imgsrc.TextureHolder;

/**
 * Feeds the frames of a local video, decoded by a SimplePlayer, into an existing OES texture
 * through its SurfaceTexture. isPlaying is true from the start of playback until the player reports
 * the end; currentPlayer is the player once playback has started.
 */
public class VideoSourceImpl {
    public final TextureHolder textureHolder;
    public final SimplePlayer.IPlayStateListener playStateListener;
    public final SimplePlayer.IAudioDataListener audioDataListener;

    public SimplePlayer currentPlayer;
    public volatile boolean isPlaying = false;

    private boolean stepMode = false;
    private boolean audioOn = true;
    private boolean autoReplay = false;

    public VideoSourceImpl(SurfaceTexture surfaceTexture, int textureId,
        SimplePlayer.IPlayStateListener playStateListener, SimplePlayer.IAudioDataListener listener) {
        this.textureHolder = new TextureHolder(surfaceTexture, textureId);
        this.playStateListener = playStateListener;
        this.audioDataListener = listener;
    }

    public void setSimplePlayerStepModel(boolean step) {
        stepMode = step;
        if (currentPlayer != null) {
            currentPlayer.setStepMode(step);
        }
    }

    public void setSimplerAudioOn(boolean on) {
        audioOn = on;
        if (currentPlayer != null) {
            currentPlayer.setAudioOn(on);
        }
    }

    public void setSimplerAutoReplay(boolean replay) {
        autoReplay = replay;
        if (currentPlayer != null) {
            currentPlayer.setAutoReplay(replay);
        }
    }

    /**
     * Starts playing path onto the texture; onFrameAvailableListener, when given, is told of each
     * new frame.
     */
    public void startPlayback(String path, SurfaceTexture.OnFrameAvailableListener onFrameAvailableListener) {
        SurfaceTexture surfaceTexture = textureHolder.getSurfaceTexture();
        if (onFrameAvailableListener != null) {
            surfaceTexture.setOnFrameAvailableListener(onFrameAvailableListener);
        }
        if (currentPlayer != null) {
            currentPlayer.stopRequested = true;
        }
        SimplePlayer player = new SimplePlayer(new Surface(surfaceTexture), path);
        player.setStepMode(stepMode);
        player.setAudioOn(audioOn);
        player.setAutoReplay(autoReplay);
        // The listener is held by the player through a SoftReference, so this source keeps it.
        player.setPlayStateListener(completionListener);
        player.setAudioDataListener(audioDataListener);
        currentPlayer = player;
        isPlaying = true;
        player.play();
    }

    private final SimplePlayer.IPlayStateListener completionListener = new SimplePlayer.IPlayStateListener() {
        @Override
        public void onVideoSize(int width, int height, int rotate) {
            if (playStateListener != null) {
                playStateListener.onVideoSize(width, height, rotate);
            }
        }

        @Override
        public void onFrameRate(int frameRate) {
            if (playStateListener != null) {
                playStateListener.onFrameRate(frameRate);
            }
        }

        @Override
        public void onPlayCompleted() {
            isPlaying = false;
            if (playStateListener != null) {
                playStateListener.onPlayCompleted();
            }
        }
    };

    /**
     * Stops the player (its decode loops end at their next check) and releases the texture
     * holder; call on the GL thread, as the texture is deleted there.
     */
    public void close() {
        if (currentPlayer != null) {
            currentPlayer.stopRequested = true;
            currentPlayer = null;
        }
        isPlaying = false;
        textureHolder.release();
    }

    public long getTimestamp() {
        return textureHolder.getTimeStamp();
    }
}
