/*
 * Plays a media path through an ExoPlayer into an OES texture and offers each decoded frame as an
 * image source for effects. setExoPlayer must be called before startPlayback. startPlayback
 * renders into a Surface made from the TextureHolder's SurfaceTexture and registers this object as
 * the player listener. Player callbacks fill videoWidth, videoHeight and rotation, and report the
 * end of playback and a missing audio track. updateTexture, getTexture and getUVMatrix then let
 * the renderer take in and sample the latest frame, and close releases the surface and the
 * texture.
 */
package com.dorratro.labcv.core.imgsrc.video;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.Surface;
import android.widget.ImageView;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.dorratro.labcv.core.imgsrc.MediaSourceProvider;
import com.dorratro.labcv.core.imgsrc.TextureHolder;
import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants;

public class ExoVideoSourceImpl implements MediaSourceProvider<String>,
        Player.Listener, VideoSourceProxy {

    public ExoPlayer player;

    private Surface videoSurface;

    /**
     * Set true by startPlayback once the player is prepared, false again after close; isReady
     * returns it.
     */
    public boolean ready = false;

    public final TextureHolder textureHolder;

    /**
     * True when the texture came from the constructor, so startPlayback skips textureHolder.init.
     */
    public boolean initialized = false;

    public final GLSurfaceView glView;

    public final SimplePlayer.IPlayStateListener playStateListener;
    public final SimplePlayer.IAudioDataListener audioDataListener;

    /**
     * Keeps onNoAudioTrack to at most one call per instance, however often the tracks change.
     */
    public boolean noAudioReported = false;

    public int videoWidth;
    public int videoHeight;
    public int rotation;

    public void setExoPlayer(ExoPlayer simpleExoPlayer){
        this.player = simpleExoPlayer;
    }

    /**
     * Uses an existing SurfaceTexture and texture id; with no view, track selection later uses the
     * builder that takes no context.
     */
    public ExoVideoSourceImpl(SurfaceTexture surfaceTexture, int textureId,
        SimplePlayer.IPlayStateListener playStateListener, SimplePlayer.IAudioDataListener listener) {
        glView = null;
        this.playStateListener = playStateListener;
        this.audioDataListener = listener;
        textureHolder = new TextureHolder(surfaceTexture, textureId);
        initialized = true;
    }

    /**
     * Starts with an empty TextureHolder that startPlayback initialises with the frame listener.
     */
    public ExoVideoSourceImpl(GLSurfaceView glView, SimplePlayer.IPlayStateListener playStateListener, SimplePlayer.IAudioDataListener listener) {
        this.glView = glView;
        this.playStateListener = playStateListener;
        this.audioDataListener = listener;
        textureHolder = new TextureHolder();
    }

    public void startPlayback(String path,
        SurfaceTexture.OnFrameAvailableListener onFrameAvailableListener) {
        if (!initialized) {
            // The frame listener is handed to the holder before its SurfaceTexture is wrapped in a
            // Surface below.
            textureHolder.init(onFrameAvailableListener);
        }
        Surface surface = new Surface(textureHolder.getSurfaceTexture());
        // With a view, its context lets the selector take the display size into account;
        // setMaxVideoSizeSd then caps the chosen video track at SD resolution.
        DefaultTrackSelector.Parameters.Builder parametersBuilder = glView != null
            ? new DefaultTrackSelector.Parameters.Builder(glView.getContext())
            : new DefaultTrackSelector.Parameters.Builder();
        DefaultTrackSelector.Parameters parameters = parametersBuilder
            .setMaxVideoSizeSd()
            .build();
        player.setTrackSelectionParameters(parameters);
        player.setVideoSurface(surface);
        // The new surface is attached before the old one is released, so a second startPlayback
        // swaps the output surface.
        if (videoSurface != null) {
            videoSurface.release();
        }
        videoSurface = surface;
        // Registered before prepare so that the first state, track and size callbacks reach this
        // object.
        player.addListener(this);
        player.setPlayWhenReady(true);
        MediaItem mediaItem = MediaItem.fromUri(path);
        player.setMediaItem(mediaItem);
        player.prepare();
        // ready turns true right after prepare, before any frame has arrived.
        ready = true;
    }


    @Override
    public void close() {
        Log.i("bef_effect_ai", "ExoVideoSourceImpl close");
        if (videoSurface != null) {
            if (player != null) {
                // The surface is detached from the player before it is released, so the player is
                // not left rendering into a released surface.
                player.clearVideoSurface(videoSurface);
            }
            videoSurface.release();
            videoSurface = null;
        }
        if (textureHolder != null) {
            textureHolder.release();
        }
        ready = false;
    }

    @Override
    public int getTexture() {
        return (textureHolder == null) ? -1 : textureHolder.getSurfaceTextureID();
    }

    @Override
    public int getWidth() {
        return videoWidth;
    }

    @Override
    public int getHeight() {
        return videoHeight;
    }

    @Override
    public int getOrientation() {
        return rotation;
    }

    @Override
    public EffectsSDKEffectConstants.TextureFormat getTextureFormat() {
        return EffectsSDKEffectConstants.TextureFormat.Texture_Oes;
    }

    @Override
    public long getTimestamp() {
        return textureHolder.getTimeStamp();
    }

    @Override
    public float[] getUVMatrix() {
        return textureHolder == null ? null : textureHolder.getmMPV();
    }

    @Override
    public float[] getIsoInfo() {
        // Video carries no ISO or field-of-view data, so empty arrays are returned.
        return new float[0];
    }

    @Override
    public boolean isMirrored() {
        return false;
    }

    @Override
    public float[] getFov() {
        return new float[0];
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_INSIDE;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void updateTexture() {
        if (textureHolder.surfaceTexture != null) {
            // updateTexImage takes the newest frame into the OES texture and must run on the
            // thread that owns the GL context.
            textureHolder.surfaceTexture.updateTexImage();
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Only the end of playback is reported; with REPEAT_MODE_ALL the player loops and does not
        // reach STATE_ENDED.
        if (state == Player.STATE_ENDED) {
            if (playStateListener != null) {
                playStateListener.onPlayCompleted();
            }
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        // Once the media's tracks are known, a video without an audio track is reported once.
        if (!noAudioReported && !tracks.isEmpty() && !tracks.containsType(C.TRACK_TYPE_AUDIO)) {
            // The flag is set even when no listener exists, so later track changes never report
            // again.
            noAudioReported = true;
            if (audioDataListener != null) {
                audioDataListener.onNoAudioTrack();
            }
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        videoWidth = videoSize.width;
        videoHeight = videoSize.height;
        // unappliedRotationDegrees is the rotation the player did not apply, so frames still
        // arrive unrotated.
        rotation = videoSize.unappliedRotationDegrees;
        Log.d("onVideoSizeChanged","mVideoRotation:"+rotation);
        // For 90 or 270 degrees width and height swap to give the displayed size, e.g. 1920x1080
        // with rotation 90 is reported as 1080x1920.
        if (rotation%180 == 90){
            int t = videoWidth;
            videoWidth = videoHeight;
            videoHeight = t;
        }
        Log.d("onVideoSizeChanged","mVideoRotation后:"+rotation);
        if (playStateListener != null) {
            playStateListener.onVideoSize(videoWidth, videoHeight, rotation);
        }
    }

    public long getCurrentPosition() {
        // The player reports milliseconds; multiplying by 1000 gives microseconds, e.g. 2500 ms
        // becomes 2500000.
        return player == null ? 0L : player.getCurrentPosition() * 1000;
    }

    public long getDuration() {
        // While the duration is unknown the player returns TIME_UNSET, which is reported as 0.
        return player == null || player.getDuration() == C.TIME_UNSET ? 0L : player.getDuration() * 1000;
    }

    public void setSimplerAudioOn(boolean isAudioOn) {
        if (player != null) {
            // Audio is muted by setting the volume to 0, not by disabling the track.
            player.setVolume(isAudioOn ? 1f : 0f);
        }
    }

    public void setSimplerAutoReplay(boolean isAutoReplay) {
        if (player != null) {
            player.setRepeatMode(
                isAutoReplay ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        }
    }

    public void setSimplePlayerStepModel(boolean isStepModel) {
    }

    public ExoPlayer getSimpleExoPlayer() {
        return player;
    }
}
