/*
 * Shows a bottom sheet for one CustomisedPersonGuide and renders its media as a looping ExoPlayer
 * video or a Glide image, chosen by the URL's extension. Showing the guide stores the show time
 * and guide version in MMKV and reports show events. Up to two buttons are filled from guide.btn,
 * and each routes through handleGuideAction, which either dispatches a deep link, reports a click
 * and dismisses, or stops with a login toast. The player is created when binding starts and is
 * shared by the play/pause listener, the first-frame observer, onPause and onDestroy. The guide
 * must be assigned before the view is bound.
 */
package com.selretix.chanjing.ui.dialog

import androidx.viewbinding.ViewBinding
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.DialogUserGuideBinding
import com.selretix.chanjing.entity.home.CustomisedPersonGuide
import com.selretix.chanjing.ext.新功能引导弹框曝光
import com.selretix.chanjing.ext.新功能引导弹框点击
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.utils.DeepLinkDispatcher
import com.selretix.lib_base.util.MMKVUtils
import com.selretix.lib_utils.ext.setOnClickAction
import com.gyf.immersionbar.ImmersionBar
import com.airbnb.mvrx.MavericksView
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.VideoHelper

@AndroidEntryPoint
class UserGuideDialog : Hilt_UserGuideDialog<DialogUserGuideBinding>(), MavericksView {
    /**
     * Lateinit, so any binding or lifecycle callback that runs before assignment throws.
     */
    lateinit var guide: CustomisedPersonGuide
    /**
     * Fires at most once, guarded by dismissed, from whichever of onDestroyView or onDestroy runs
     * first.
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * Stays null for image guides, so every use of it goes through a safe call.
     */
    @JvmField
    var player: ExoPlayer? = null

    /**
     * Drives the loading spinner; it is paused on the first rendered frame and cancelled in
     * onDestroy.
     */
    private var rotationAnimator: ValueAnimator? = null

    companion object {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUserGuideBinding {
        return DialogUserGuideBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        window?.setDimAmount(0.85f)
        window?.setAttributes(window.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            // The height is 66% of the screen; for example, 2400 pixels gives 1584.
            height = (requireContext().resources.displayMetrics.heightPixels * 0.66f).toInt()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).init()
    }

    private fun String.isVideoUrl(): Boolean {
        val videoExtensions = listOf(
            ".mp4",
            ".avi",
            ".mov",
            ".wmv",
            ".flv",
            ".webm",
            ".mkv",
            ".m4v",
            ".3gp",
            ".ts"
        )
        // This is a substring test on the lowercased URL, so "clip.MP4?x=1" still counts as a
        // video.
        return videoExtensions.any { this.lowercase().contains(it) }
    }

    /**
     * Both onDestroyView and onDestroy try to invoke dismissCallback, and this flag lets only the
     * first one through.
     */
    private var dismissed = false
    override fun onBindingStarted(binding: DialogUserGuideBinding) {
        MMKVUtils.encodeValue(System.currentTimeMillis(),"custom_guide")
        MMKVUtils.encodeValue(guide.version,"custom_guide_version")
        SimpleReport.functionGuidancePageShow(guide.title).reportEvent()
        val url = guide.url

        // The player is built and prepared before any views are bound; playWhenReady starts
        // playback once it is ready, and REPEAT_MODE_ALL loops it.
        if (url.isVideoUrl()) {
            player = ExoPlayer.Builder(requireContext()).build().apply {
                setMediaItem(MediaItem.fromUri(url))
                repeatMode = ExoPlayer.REPEAT_MODE_ALL
                playWhenReady = true
                prepare()
            }
        }
        binding.apply {
            tvTitle.text =guide.title
            tvDesc.text =guide.sub_title
            ivClose.setOnClickListener { dismiss() }
            val buttons = listOf(btnUseVideo, btnCreateVideo)
            // With two or more entries, both buttons use btn[0] and btn[1], and any further
            // entries are ignored.
            if (guide.btn.size > 1) {
                buttons.forEachIndexed { index, view ->
                    view.visibility = View.VISIBLE
                    view.text =guide.btn[index].name
                    view.setOnClickListener { handleGuideAction(guide.btn[index].route) }
                }
            }else{
                // With no entries both buttons are hidden; with exactly one entry, only
                // btnCreateVideo is shown.
                if (guide.btn.isEmpty()){
                    btnCreateVideo.visibility=View.GONE
                    btnUseVideo.visibility=View.GONE
                }else{
                    btnCreateVideo.visibility=View.VISIBLE
                    btnUseVideo.visibility=View.GONE
                    btnCreateVideo.text=guide.btn[0].name
                    btnCreateVideo.setOnClickListener { handleGuideAction(guide.btn[0].route) }
                }
            }
            when {
                url.isVideoUrl() -> {
                    ivDisplay.visibility = View.GONE
                    playerView.visibility = View.VISIBLE
                    Timber.tag("@QQ").d("showPlayerView=${url}")
                    player?.let { VideoHelper(playerView, it) }
                    vLoading2.visibility = View.VISIBLE
                    playerView.player = player
                    // Loading indicator spins until the first frame is rendered
                    if (rotationAnimator == null) {
                        // Counting from 0 to 360 every 500 ms, linear and repeating forever, gives
                        // one full turn per half second.
                        rotationAnimator = ValueAnimator.ofInt(0, 360)
                        rotationAnimator?.apply {
                            duration = 500L
                            addUpdateListener { animation ->
                                vLoading2.rotation = (animation.animatedValue as Int).toFloat()
                            }
                            interpolator = LinearInterpolator()
                            repeatCount = ValueAnimator.INFINITE
                            start()
                        }
                    }
                    // resume() only acts on a paused animator, so after a fresh start() it does
                    // nothing.
                    rotationAnimator?.resume()
                    ivDisplay.layoutParams = ivDisplay.layoutParams as FrameLayout.LayoutParams
                    Glide.with(requireActivity()).load(url).into(ivDisplay)
                }

                else -> {
                    playerView.visibility = View.GONE
                    ivDisplay.visibility = View.VISIBLE
                    Glide.with(requireActivity()).load(url).into(ivDisplay)
                }
            }
        }
        新功能引导弹框曝光.reportEvent()
    }

    override fun initListeners(binding: DialogUserGuideBinding) {
        // 视频点击事件（暂停/播放切换）
        if (guide.url.isVideoUrl()) {
            // Two separate listener instances share state only through the dialog's player, so
            // tapping either the surface or the button toggles the same playback.
            binding.playerView.setOnClickAction(PlayPauseClickListener(this)::onClick)
            binding.btnPlayer.setOnClickAction(PlayPauseClickListener(this)::onClick)
        }
    }

    private class  PlayPauseClickListener(private val dialog: UserGuideDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            // A null player makes this false, and play() on null is skipped, so only the button
            // visibility changes.
            if (dialog.player?.isPlaying == true) {
                dialog.binding?.btnPlayer?.visibility = View.VISIBLE
                dialog.player?.pause()
            } else {
                dialog.binding?.btnPlayer?.visibility = View.GONE
                dialog.player?.play()
            }
        }
    }


    fun handleGuideAction(link: String) {
        when {

            link.startsWith("https://www.studio.example/def") -> {
                DeepLinkDispatcher.handleLink(requireActivity(), link)

            }
            link=="studioapp://editor?templateId=76612564645a46759c34a9569ace1b2f"->{
                DeepLinkDispatcher.handleLink(requireActivity(), link)
            }


            !UserManager.hasToken() -> {
                ToastUtil.showToast("当前操作需要登录")
                // Returning here skips both the click report and the dismiss, so the dialog stays
                // open.
                return
            }


            else -> {
                DeepLinkDispatcher.handleLink(requireActivity(), "studioapp://$link")
            }
        }
        新功能引导弹框点击.reportEvent()
        dismiss()
    }

    override fun invalidate() {
    }


    override fun onPause() {
        super.onPause()
        // pause() clears playWhenReady, so after resuming, playback stays paused until the user
        // taps.
        if (guide.url.isVideoUrl()){
            player?.pause()
        }
    }

    override fun onBindingResumed(binding: DialogUserGuideBinding) {
    }

    override fun initObservers(binding: DialogUserGuideBinding) {
        // The listener is attached only if the player already exists when this runs; image guides
        // never get one.
        player?.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                // The first frame hides the cover image and the spinner, and the animator is
                // paused rather than cancelled.
                this@UserGuideDialog.binding?.ivDisplay?.visibility = View.GONE
                this@UserGuideDialog.binding?.vLoading2?.visibility = View.GONE
                rotationAnimator?.pause()
            }
            override fun onPlaybackStateChanged(playbackState: Int) {
            }
        })
    }
    override fun onDestroyView() {
        super.onDestroyView()
        if (!dismissed) {
            dismissed = true
            dismissCallback?.invoke()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (guide.url.isVideoUrl()){
            // The field still holds the released instance afterwards, and the spinner is torn down
            // only for video guides.
            player?.release()
            rotationAnimator?.apply {
                cancel()
                removeAllListeners()
                removeAllUpdateListeners()
            }
        }
        if (!dismissed) {
            dismissed = true
            dismissCallback?.invoke()
        }
    }

}
