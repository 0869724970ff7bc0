/*
 * Fills mediaSourceConfig for the setup screen on creation, either from a local image path or from
 * a video downloaded to a local file, and then starts the display. Both branches read width,
 * height, duration and rotation from VideoSliceUtils.extractVideoInfo. They then set startPlaying
 * and call adjustExoDisplayLayout before onVideoSurfaceReady. Every failure path hides the loading
 * state and the progress bar, and shows a toast.
 */
package com.selretix.component.dh.v.activity

import android.view.View
import com.selretix.widget.toast.TipsToast
import com.selretix.widget.trim.utils.VideoSliceUtils
import com.dorratro.labcv.core.util.EffectFileUtils
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import java.io.File

/**
 * onCreate 中媒体源处理（本地图片路径、sourceMode==5 远程下载处理）
 */
internal suspend fun CharacterSetupActivity.loadSourceOnCreate() {
    try {
        // A non-empty originImageMedia selects image mode, which reads media in place without
        // downloading and turns off the voice check.
        if (!mediaSourceConfig.originImageMedia.isNullOrEmpty()) {
            // 本地图片模式：直接使用本地图片路径
            skipVoiceCheck = true
            val ff = VideoSliceUtils.extractVideoInfo(mediaSourceConfig.media)
            // A null result leaves the config untouched and stops here with an error toast.
            if (ff == null) {
                Timber.e("图片模式：无法获取媒体信息，path=${mediaSourceConfig.media}")
                hideLoading()
                viewBinding.progressBar.visibility = View.GONE
                TipsToast.show("无法获取媒体信息")
                return
            }
            mediaSourceConfig.media = mediaSourceConfig.media
            mediaSourceConfig.requestWidth = ff.width
            mediaSourceConfig.requestHeight = ff.height
            // Converts milliseconds to microseconds, so 2500 ms becomes 2,500,000 µs.
            mediaSourceConfig.durationUs = ff.durationMs * 1000
            mediaSourceConfig.originVideoPath = mediaSourceConfig.media
            mediaSourceConfig.videoRotation = ff.videoRotation.toFloat()

            startPlaying = true
            Timber.d("看看mediaSourceConfig:${mediaSourceConfig}")
            adjustExoDisplayLayout()
            onVideoSurfaceReady()
            // Image mode shows no editor, denoising switch or retake button, so those views are
            // hidden.
            viewBinding.llEditorContainer.visibility = View.GONE
            viewBinding.tvDenoisingTitle.visibility = View.GONE
            viewBinding.tvDenoisingDesc.visibility = View.GONE
            viewBinding.switchButton.visibility = View.GONE
            viewBinding.btnRetake.visibility = View.GONE
            return
        }

        // 视频模式：下载视频
        val localPath = EffectFileUtils.k(this)
        val file = File(localPath)
        // The result is null if the download does not finish within maxAudioDurationMs, and the
        // block is cancelled at that point.
        val downloaded = withTimeoutOrNull(maxAudioDurationMs) {
            downloadSuccess(this@loadSourceOnCreate, file)
        }
        // Only an explicit true counts as success, so a false result and the null from a timeout
        // both reach the else branch.
        if (downloaded == true) {
            val ff = VideoSliceUtils.extractVideoInfo(localPath)
            if (ff == null) {
                Timber.e("视频下载后：无法获取视频信息，path=$localPath")
                hideLoading()
                viewBinding.progressBar.visibility = View.GONE
                TipsToast.show("无法解析视频信息")
                return
            }
            mediaSourceConfig.media = localPath
            mediaSourceConfig.requestWidth = ff.width
            mediaSourceConfig.requestHeight = ff.height
            mediaSourceConfig.durationUs = ff.durationMs * 1000
            mediaSourceConfig.originVideoPath = localPath
            mediaSourceConfig.videoRotation = ff.videoRotation.toFloat()

            startPlaying = true
            adjustExoDisplayLayout()
            onVideoSurfaceReady()
        } else {
            Timber.e("视频下载超时，url=${mediaSourceConfig.media}")
            hideLoading()
            viewBinding.progressBar.visibility = View.GONE
            TipsToast.show("下载超时，请检查网络")
        }
    } catch (e: Exception) {
        Timber.d(e, "sourceMode==5 处理异常")
        hideLoading()
        viewBinding.progressBar.visibility = View.GONE
        TipsToast.show("处理失败：${e.message ?: "未知错误"}")
    }
}
