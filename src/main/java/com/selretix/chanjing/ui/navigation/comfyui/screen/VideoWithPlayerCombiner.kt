/*
 * Chooses the next video from the latest maps of video info, distances and player views plus the
 * current video. The closest distance below line selects the next InfoVideo and its PlayerView.
 * currentVideo and its view become the previous pair. For wav or mp3 urls the previous video is
 * null, and the next video is a stub carrying the current url.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.media3.ui.PlayerView
import com.selretix.chanjing.ui.navigation.comfyui.InfoVideo
import com.selretix.chanjing.ui.navigation.comfyui.VideoWithPlayer
import timber.log.Timber

internal class VideoWithPlayerCombiner(
    val line: Float,
) : suspend (Map<String, InfoVideo>, Map<String, Int>, Map<String, PlayerView>, InfoVideo?) -> VideoWithPlayer {
    override suspend fun invoke(
        clt: Map<String, InfoVideo>,
        distance: Map<String, Int>,
        player1: Map<String, PlayerView>,
        currentVideo: InfoVideo?
    ): VideoWithPlayer {
        Timber.d("uploadAudioInputCard combineVideo currentVideo:$currentVideo")
        val threshold = line
        val closeValue = distance.filter { it.value < threshold }
        // 找到距离最小的
        val maxEntry = closeValue.minByOrNull { it.value }
        // closeUrl is null when nothing is under the threshold, making both the next video and
        // next player null.
        val closeUrl = maxEntry?.key
        // 音频不显示视频，用 null 指定
        val isAudioWav =
            currentVideo?.url?.endsWith("wav") == true || currentVideo?.url?.endsWith(
                "mp3"
            ) == true
        val selectPlayer = player1[currentVideo?.url]
        val nearPlayer = player1[closeUrl]
        val selectUri = if (isAudioWav) null else currentVideo
        // currentVideo!! holds because isAudioWav is true only for a non-null currentVideo.
        val nearUri = if (isAudioWav) {
            // 补全信息
            InfoVideo(
                -1,
                currentVideo!!.url,
                0L,
                null,
            )
        } else {
            clt[closeUrl]
        }
        return VideoWithPlayer(
            preVideo = selectUri,
            video = nearUri,
            prePlayer = selectPlayer,
            player = nearPlayer,
        )
    }
}
