// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, not served): the one media3
// ExoPlayer that all player views share. The view that prepares a video becomes its listener (the one
// before it is told to stop); the manager plays into that view's surface, mutes on request, and can
// cache what it streams on disk.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;

/**
 * Each prepare() releases the previous player and builds a new media3 ExoPlayer. It keeps only the
 * mute flag and the last surface. With cacheWithPlay, it reads through one 512 MB
 * least-recently-used cache shared by the whole process, in the app's cache directory. Events
 * reach only the current listener. onPrepared fires on the first ready state after a prepare,
 * buffering changes are reported only after that, and onAutoCompletion fires at the end. The
 * library instead drives an IJK player by default, caches through its own proxy and has a much
 * larger API.
 */
public class GSYVideoManager implements Player.Listener {
    private static final long CACHE_BYTES = 512L * 1024 * 1024;
    private static GSYVideoManager instance;
    private static SimpleCache cache;

    private ExoPlayer player;
    private GSYMediaPlayerListener listener;
    private Surface surface;
    private boolean needMute;
    private boolean prepared;
    private boolean buffering;
    private String playTag = "";
    private int playPosition = -22;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    private static synchronized SimpleCache cache(Context context) {
        if (cache == null) {
            cache = new SimpleCache(new File(context.getCacheDir(), "gsy_video_cache"),
                    new LeastRecentlyUsedCacheEvictor(CACHE_BYTES), new StandaloneDatabaseProvider(context));
        }
        return cache;
    }

    /** Loads [url] for the current listener; it hears onPrepared once the video can play. */
    public void prepare(Context context, String url, boolean looping, boolean cacheWithPlay) {
        releaseMediaPlayer();
        Context app = context.getApplicationContext();
        ExoPlayer.Builder builder = new ExoPlayer.Builder(app);
        if (cacheWithPlay) {
            CacheDataSource.Factory dataSource = new CacheDataSource.Factory()
                    .setCache(cache(app))
                    .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(app))
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
            builder.setMediaSourceFactory(new DefaultMediaSourceFactory(dataSource));
        }
        player = builder.build();
        player.addListener(this);
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.setVolume(needMute ? 0f : 1f);
        player.setVideoSurface(surface);
        player.setPlayWhenReady(false);
        player.setMediaItem(MediaItem.fromUri(url));
        prepared = false;
        buffering = false;
        player.prepare();
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    /** Makes [newListener] hear the player's events (a full-window copy of the same playback, say). */
    public void setListener(GSYMediaPlayerListener newListener) {
        listener = newListener;
    }

    /** Hands the player to a new view: the view that had it stops. */
    public void takeOver(GSYMediaPlayerListener newListener) {
        GSYMediaPlayerListener old = listener;
        listener = newListener;
        setDisplay(null);
        if (old != null && old != newListener) {
            old.onCompletion();
        }
    }

    public void setDisplay(Surface display) {
        surface = display;
        if (player != null) {
            player.setVideoSurface(display);
        }
    }

    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void seekTo(long positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return player != null ? Math.max(0, player.getDuration()) : 0;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void releaseMediaPlayer() {
        if (player != null) {
            player.removeListener(this);
            player.release();
            player = null;
        }
        prepared = false;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (player != null) {
            player.setVolume(needMute ? 0f : 1f);
        }
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (listener == null) {
            return;
        }
        if (state == Player.STATE_READY) {
            if (!prepared) {
                prepared = true;
                listener.onPrepared();
            } else if (buffering) {
                buffering = false;
                listener.onBufferingChanged(false);
            }
        } else if (state == Player.STATE_BUFFERING && prepared && !buffering) {
            buffering = true;
            listener.onBufferingChanged(true);
        } else if (state == Player.STATE_ENDED) {
            listener.onAutoCompletion();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (listener != null) {
            listener.onVideoSizeChanged(videoSize.width, videoSize.height);
        }
    }
}
