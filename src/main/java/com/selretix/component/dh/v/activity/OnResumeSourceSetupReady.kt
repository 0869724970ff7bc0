/*
 * Restarts playback of mediaSourceConfig.media on a later resume. mediaSourceProvider must be an
 * ExoVideoSourceImpl, or the cast throws. When videoInfo marks the video as cropped, the player
 * instead gets a clip of the trimmed range before it is prepared.
 */
package com.selretix.component.dh.v.activity

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.ClippingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.selretix.chanjing.common.app.AppContext
import com.dorratro.labcv.core.imgsrc.video.ExoVideoSourceImpl

/**
 * onResume 媒体源设置和播放器就绪处理 (a later resume, e.g. back from the trim page, whose crop clips the source)
 */
internal fun CharacterSetupActivity.setupSourceOnResumeReady() {
    (mediaSourceProvider as ExoVideoSourceImpl).startPlayback(
        mediaSourceConfig.media,
        this
    )
    // trimRange must be non-null whenever isCrop is true, since both of its bounds are read with
    // !!, and ClippingMediaSource takes them as microseconds.
    if (videoInfo?.isCrop == true) {
        val mediaSource = ProgressiveMediaSource
            .Factory(DefaultDataSource.Factory(AppContext.context))
            .createMediaSource(MediaItem.fromUri(mediaSourceConfig.media))
        val clipSource = ClippingMediaSource(
            /* mediaSource = */ mediaSource,
            /* startPositionUs = */ trimRange!!.begin(),
            /* endPositionUs = */ trimRange!!.end()
        )
        player.setMediaSource(clipSource)
    }
    // Prepare runs after setMediaSource so that the clipped source is the one that loads.
    player.prepare()
    viewBinding.progressBar.visibility = View.GONE
}
