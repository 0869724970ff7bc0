/*
 * Plays one audition clip at a time through an ExoPlayer taken from Koin with the audioPlayer
 * qualifier. The UI calls toggleAudioPlaying to set or clear the current item. A collector started
 * from init watches that state, loads and plays the item's audition URI when one is set, and stops
 * the player when it is cleared or when playback reaches its end.
 */
package com.selretix.chanjing.ui.navigation.vm

import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.di.audioPlayer as audioPlayerQualifier
import com.selretix.chanjing.ext.net.AudiomanListDto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

class AudioManPlayViewModel : CommonVM() {
    private val mutableAudioPlayingItem =
        MutableStateFlow<AudiomanListDto.Response.AudiomanItem?>(null)
    val audioPlayingItem = mutableAudioPlayingItem.asStateFlow()

    private val audioPlayer: ExoPlayer =
        KoinJavaComponent.get<ExoPlayer>(
            ExoPlayer::class.java,
            qualifier = audioPlayerQualifier,
        )

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // The inner launch uses viewModelScope's own dispatcher rather than IO, so the player
            // calls in the collector run there.
            delay(100)
            readyToPlaySelectedAudio()
        }
    }

    private fun readyToPlaySelectedAudio() {
        viewModelScope.launch {
            val playListener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        // Clearing the item here makes the collector see null, which removes this
                        // listener and stops the player.
                        Player.STATE_ENDED -> {
                            //播放结束
                            mutableAudioPlayingItem.value = null
                        }
                    }
                }
            }
            try {
            // Items count as equal when their audition values match, so setting a new item with
            // the same URI does not restart playback.
            mutableAudioPlayingItem.distinctUntilChanged { old, new ->
                // 在这里定义相等性判断逻辑
                old?.audition == new?.audition
            }.flowOn(Dispatchers.Default).collect {
                if (it == null) {
                    try {
                        audioPlayer.removeListener(playListener)
                        audioPlayer.stop()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        // Removing before adding keeps a single registration of the listener when
                        // switching from one item to another.
                        audioPlayer.removeListener(playListener)
                        audioPlayer.addListener(playListener)
                        audioPlayer.setMediaItem(MediaItem.fromUri(it.audition))
                        audioPlayer.prepare()
                        audioPlayer.play()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
            } finally {
                // Runs when collection ends, for example when viewModelScope is cancelled; it
                // detaches the listener and stops only if an item was still set.
                audioPlayer.removeListener(playListener)
                if (mutableAudioPlayingItem.value != null) audioPlayer.stop()
            }
        }
    }

    fun toggleAudioPlaying(item: AudiomanListDto.Response.AudiomanItem?) {
        // Passing the item already playing, compared with ==, clears it and stops playback; any
        // other value, including null, replaces it.
        if (mutableAudioPlayingItem.value == item) {
            mutableAudioPlayingItem.value = null
        } else {
            mutableAudioPlayingItem.value = item
        }
    }
}
