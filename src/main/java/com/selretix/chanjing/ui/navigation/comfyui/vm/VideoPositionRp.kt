/*
 * Drives two ExoPlayers, one for a separate audio track and one for video, and exposes their state
 * to the UI as StateFlows keyed mostly by video URL. Setting prepareList rebuilds videoClt with
 * list indices, and that in turn resets every progress entry to zero. setAudioUrl feeds audioUrl,
 * which audioFlow turns into load or stop calls on audioPlayer once it is collected.
 * audioStateFlow reports the audio playback state and mutes the video whenever audio starts
 * playing. setMuted remembers the video volume before muting and restores it only while the audio
 * player is idle.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import android.database.ContentObserver
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil3.request.ImageRequest
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.ui.navigation.comfyui.InfoVideo
import com.selretix.chanjing.ui.navigation.comfyui.InfoVideoPrepare
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Both players are supplied from outside. This class adds and removes listeners on them but never
 * releases them.
 */
class VideoPositionRp(
    val audioPlayer: ExoPlayer,
    val videoPlayer: ExoPlayer,
) : CommonVM() {
    val prepareList: MutableStateFlow<List<InfoVideoPrepare>> =
        MutableStateFlow(emptyList())

    val videoClt: MutableStateFlow<Map<String, InfoVideo>> =
        MutableStateFlow(emptyMap())

    val audioUrl: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Holds a per-URL distance. Entries exist only for URLs last given a non-null value in
     * updateDistance.
     */
    val distanceClt: MutableStateFlow<Map<String, Int>> = MutableStateFlow(emptyMap())

    private val currentVideo: MutableStateFlow<InfoVideo?> = MutableStateFlow(null as InfoVideo?)
    val playUrl: StateFlow<InfoVideo?> = currentVideo.asStateFlow()

    internal val coverSource: MutableStateFlow<Map<String, ImageRequest>> = MutableStateFlow(
        emptyMap()
    )

    val coverRes: StateFlow<Map<String, ImageRequest>> = coverSource.asStateFlow()

    private val bitmapSource: MutableStateFlow<Map<String, Bitmap?>> =
        MutableStateFlow(emptyMap())

    val bitmapRes: StateFlow<Map<String, Bitmap?>> = bitmapSource.asStateFlow()

    internal val playerSource: MutableStateFlow<Map<String, PlayerView>> =
        MutableStateFlow(emptyMap())

    val playerClt: StateFlow<Map<String, PlayerView>> = playerSource.asStateFlow()

    /**
     * Rewritten by init to hold 0 for every key of videoClt each time that map changes.
     */
    internal val progressSource: MutableStateFlow<Map<String, Long>> = MutableStateFlow(
        emptyMap()
    )

    val progressClt: StateFlow<Map<String, Long>> = progressSource.asStateFlow()

    val audioManager: AudioManager = KoinJavaComponent.get(AudioManager::class.java)

    // System media volume as a fraction of its maximum, updated on settings changes
    val volumeSystem = callbackFlow {
        val handler = Handler(Looper.getMainLooper())
        val object1 = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // When the maximum is 0 the divisor becomes Int.MAX_VALUE, so the result is about
                // 0 instead of a division by zero. For example, 7 of 15 gives about 0.467.
                val volume = streamVolume.toFloat() / if (streamMaxVolume > 0) {
                    streamMaxVolume
                } else {
                    Int.MAX_VALUE
                }
                trySend(volume)
            }
        }
        // Watches all of Settings.System, including descendants, so unrelated setting changes also
        // fire; distinctUntilChanged drops the repeated values.
        AppContext.context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            object1
        )
        awaitClose { AppContext.context.contentResolver.unregisterContentObserver(object1) }
    }.distinctUntilChanged().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).let { max ->
                if (max > 0) max else Int.MAX_VALUE
            }
    )

    /**
     * Re-reads the volume on STATE_READY as well as on onVolumeChanged. The listener is attached
     * only while someone collects, and the initial value is read at construction.
     */
    val volumeLocal: StateFlow<Float> =
        callbackFlow {
            val listener =
                object : Player.Listener {
                    override fun onVolumeChanged(volume: Float) {
                        trySend(volume)
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_READY) {
                            trySend(videoPlayer.volume)
                        }
                    }
                }
            videoPlayer.addListener(listener)
            awaitClose { videoPlayer.removeListener(listener) }
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), videoPlayer.volume)

    // Video volume remembered before muting, restored on unmute
    private val savedVolume = MutableStateFlow(videoPlayer.volume)
    internal val muteFlag = MutableStateFlow(false)
    private val playFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Skips null and already recycled bitmaps, then empties the map so no collector is left
     * holding a recycled bitmap.
     */
    override fun onCleared() {
        super.onCleared()
        val iterator = bitmapSource.value.values.iterator()
        while (iterator.hasNext()) {
            val bitmap = iterator.next()
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
        bitmapSource.value = emptyMap()
    }

    /**
     * Works on a copy, so the StateFlow sees a new map and emits. A null distance deletes the
     * URL's entry.
     */
    fun updateDistance(uri: String, distance: Int?) {
        Timber.d("updateDistance uri:$uri distance:$distance")
        distanceClt.update { it ->
            val distanceMap = it.toMutableMap()
            when (distance) {
                null -> distanceMap.remove(uri)
                else -> distanceMap.put(uri, distance)
            }
            distanceMap
        }
    }

    init {
        // Runs on Dispatchers.IO because flowOn applies to onEach upstream. With associateBy, a
        // repeated URL keeps its last index: [a, b, a] gives a→2, b→1.
        prepareList.onEach {
            videoClt.value =
                it.mapIndexed { index: Int, info: InfoVideoPrepare ->
                    InfoVideo(index, info.url, 0L, null)
                }
                    .associateBy { info: InfoVideo ->
                        info.url
                    }
        }.flowOn(Dispatchers.IO).launchIn(viewModelScope)
        videoClt.onEach { it ->
            val map = it.keys.associateWith { 0L }
            progressSource.value = map
        }.flowOn(Dispatchers.IO).launchIn(viewModelScope)
    }

    fun updatePlayUrl(url: InfoVideo?) {
        Timber.d("uploadAudioInputCard updatePlayUrl infoVideo:$url")
        currentVideo.value = url
    }

    /**
     * Because sharing is Lazily, nothing reaches audioPlayer until the first collector arrives;
     * after that, collection never stops. A non-null URL replaces the media item and starts
     * playing once prepared, and null stops playback.
     */
    val audioFlow: StateFlow<String?> = audioUrl.onEach { url ->
        if (url == null) {
            audioPlayer.stop()
        } else {
            with(audioPlayer) {
                playWhenReady = true
                repeatMode = Player.REPEAT_MODE_OFF
                setMediaItem(MediaItem.fromUri(url))
                prepare()
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Also started Lazily, so the mute-on-play behaviour applies only after the first
     * subscription.
     */
    val audioStateFlow: StateFlow<Int> =
        callbackFlow {
            val listener =
                object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        trySend(playbackState)
                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        if (isPlaying) {
                            // 音频播放时 关闭为静音状态
                            this@VideoPositionRp.setMuted(true)
                        }
                    }
                }

            audioPlayer.addListener(listener)
            awaitClose { audioPlayer.removeListener(listener) }
        }
            .stateIn(viewModelScope, SharingStarted.Lazily, Player.STATE_IDLE)

    /**
     * Saves only a non-zero volume, so muting twice does not overwrite the remembered level with
     * 0.
     */
    fun setMuted(mute: Boolean) {
        val currentVolume = videoPlayer.volume
        if (mute) {
            if (currentVolume > 0f) {
                savedVolume.value = currentVolume
                videoPlayer.volume = 0f
            }
        } else {
            // Unmuting does nothing while audio is playing. A saved 0.8 is restored as 0.8, but a
            // saved 0.1 fails the 0.2 threshold and becomes 0.5.
            if (!audioPlayer.isPlaying) {
                videoPlayer.volume = savedVolume.value.takeIf { it > 0.2f } ?: 0.5f
            }
        }
    }

    /**
     * Sets the video volume directly. volumeLocal picks the change up through onVolumeChanged.
     */
    fun updateVolumeLocal(volume: Float) {
        videoPlayer.volume = volume
    }

    fun setAudioUrl(url: String?) {
        // StateFlow ignores an equal value, so setting the same URL again does not reload the
        // audio.
        this.audioUrl.update { url }
    }

    fun setAudioVolume(volume: Float) {
        // Clamps to the player's range: 1.5 becomes 1.0 and -0.2 becomes 0.
        audioPlayer.volume = volume.coerceIn(0f, 1f)
    }
}
