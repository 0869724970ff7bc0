/*
 * Extension functions on VideoEditorActivity that each suspend while collecting a flow and write
 * the results into the activity's view binding, so each must be launched in a coroutine and runs
 * until cancelled. One toggles the toolbar's new-template badge from a stored flag. One drives the
 * background-upload status bar through slide-in, result and delayed fade-out. The last collects
 * the UI state only while the activity is STARTED. On each emission it first updates the
 * activity's audioPending and audioPreviewState fields, then renders, so later emissions see what
 * earlier ones set.
 */
package com.selretix.chanjing.ui.activity.editor

import android.content.res.Resources
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.Player
import com.selretix.chanjing.R
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity.PreviewResourceState
import com.selretix.chanjing.ui.vm.editor.BackgroundViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.java.KoinJavaComponent

/**
 * 订阅模板点击状态。
 *
 * 该流由本地数据存储层提供，未点击过模板时显示底部工具栏的新提示图标，否则隐藏。
 */
internal suspend fun VideoEditorActivity.observeTemplateTip() {
    val preference: UserPreferenceDataStore = KoinJavaComponent.get(UserPreferenceDataStore::class.java)
    preference.hadClickTemplate
        .collect { had ->
            binding.bottomToolbar.icTipNew.visibility = if (!had) View.VISIBLE else View.GONE
        }
}

/**
 * 监听背景上传状态变化并驱动上传状态条的显示与动画。
 *
 * @receiver 视频编辑器宿主 Activity，用于订阅上传状态与更新视图。
 * 成功或失败后状态条在 2 秒后淡出并隐藏。
 */
internal suspend fun VideoEditorActivity.observeBackgroundUpload() {
    // One Runnable instance per collection, so removeCallbacks in every branch can cancel a hide
    // posted by an earlier state. For example, a new LOADING within 2 s of SUCCESS keeps the bar
    // on screen.
    val hideUpload = Runnable {
        binding.layoutBackgroundUpload.animate()
            .alpha(0f)
            .withEndAction { binding.layoutBackgroundUpload.isGone = true }
            .setDuration(300)
            .start()
    }
    viewModel.onBackgroundUploadStateChanged.collectLatest { state ->
        binding.apply {
            when (state) {
                BackgroundViewModel.BackgroundUploadState.LOADING -> {
                    ivBackgroundUpload.setImageResource(R.mipmap.ic_background_upload)
                    ivBackgroundUpload.startAnimation(rotateAnimation.value)
                    tvBackgroundUpload.text = "背景上传中"
                    layoutBackgroundUpload.removeCallbacks(hideUpload)
                    layoutBackgroundUpload.isVisible = true
                    // Alpha and offset are reset before animating, so the bar slides and fades in
                    // even if a previous hide left it at alpha 0.
                    layoutBackgroundUpload.alpha = 0f
                    // Starts the bar 44dp above its place in pixels. At density 3.0 this is -(132
                    // + 0.5) = -132.5 px, animated to 0 over 500 ms.
                    layoutBackgroundUpload.translationY = -(44f * Resources.getSystem().displayMetrics.density + 0.5f)
                    layoutBackgroundUpload.animate()
                        .translationY(0f)
                        .alpha(1f)
                        .setDuration(500)
                        .start()
                }

                BackgroundViewModel.BackgroundUploadState.SUCCESS -> {
                    ivBackgroundUpload.setImageResource(R.mipmap.ic_background_upload_success)
                    // Stops the LOADING rotation so the result icon does not keep spinning.
                    ivBackgroundUpload.animation?.cancel()
                    ivBackgroundUpload.clearAnimation()
                    tvBackgroundUpload.text = "背景上传成功"
                    layoutBackgroundUpload.isVisible = true
                    layoutBackgroundUpload.removeCallbacks(hideUpload)
                    // Hide fires after 2000 ms, then fades for 300 ms and only then sets the bar
                    // GONE.
                    layoutBackgroundUpload.postDelayed(hideUpload, 2000)
                }

                BackgroundViewModel.BackgroundUploadState.FAILED -> {
                    ivBackgroundUpload.setImageResource(R.mipmap.ic_background_upload_faild)
                    ivBackgroundUpload.animation?.cancel()
                    ivBackgroundUpload.clearAnimation()
                    tvBackgroundUpload.text = "背景上传失败"
                    layoutBackgroundUpload.isVisible = true
                    layoutBackgroundUpload.removeCallbacks(hideUpload)
                    layoutBackgroundUpload.postDelayed(hideUpload, 2000)
                }
            }
        }
    }
}

/**
 * 在 STARTED 生命周期区间内持续收集 UI 状态并触发渲染。
 *
 * @receiver 视频编辑器宿主 Activity，负责监听 ViewModel 的 `uiState` 并转换为界面更新。
 * 生命周期低于 `STARTED` 时取消采集，重新回到 `STARTED` 时重新开始。
 */
internal suspend fun VideoEditorActivity.collectUiStateWhenStarted() {
    // The block is cancelled when the lifecycle drops below STARTED and restarted on return, so
    // uiState is collected again from its current value.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiState.collect { state ->
            if (audioPreviewEnabled) {
                // audioPending records that a generation ran, so the later non-generating
                // emissions resolve the preview state.
                if (state.isAudioTaskGenerating) {
                    audioPending = true
                    audioPreviewState = PreviewResourceState.PREPARING
                } else if (audioPending) {
                    // 音频生成结束后，根据预览地址与播放器状态确定预览资源状态
                    if (audioPreviewState == PreviewResourceState.PREPARING) {
                        val audioPlayer = viewModel.audioPlayer
                        audioPreviewState = when {
                            !state.audioPreviewUrl.isNullOrBlank() &&
                                    audioPlayer != null &&
                                    audioPlayer.playerError == null &&
                                    audioPlayer.playbackState == Player.STATE_READY -> PreviewResourceState.READY

                            !state.audioPreviewUrl.isNullOrBlank() &&
                                    (audioPlayer == null || audioPlayer.playerError != null) -> PreviewResourceState.FAILED

                            state.audioPreviewUrl.isNullOrBlank() -> PreviewResourceState.FAILED
                            else -> PreviewResourceState.PREPARING
                        }
                    }
                    // Runs on every non-generating emission once audioPending is set, whatever the
                    // resolved state.
                    reloadAudioPreview()
                }
            }
            // Renders after the audio fields are updated, so the render reads the new
            // audioPreviewState.
            renderUiState(state)
        }
    }
}
