/*
 * Sizes the video preview after layout. It takes the screen area left below fixed top offsets plus
 * the status bar and above a 20 dp bottom margin. It fits a rectangle with the media's requested
 * aspect ratio into that area, applies the size to glview and the flVideo height, and shows
 * rootView. It then removes itself from cardView's observer.
 */
package com.selretix.component.dh.v.activity

import android.view.View
import android.view.ViewTreeObserver
import com.selretix.component.dh.databinding.ActivityCharacterBinding
import com.selretix.lib_base.util.ext.dpToPx
import com.gyf.immersionbar.ImmersionBar

class AdjustExoDisplayLayoutListener(private val activity: CharacterSetupActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // 计算可用空间
        val screenWidth = activity.resources.displayMetrics.widthPixels
        val screenHeight = activity.resources.displayMetrics.heightPixels
        // Screen width minus a 20 dp margin on each side.
        val availableWidth = screenWidth - 20.dpToPx() * 2
        // Space above the video: fixed dp offsets plus ImmersionBar.getStatusBarHeight(activity).
        val availableTopMargin = 282.dpToPx() + ImmersionBar.getStatusBarHeight(activity) + 44.dpToPx() + 24.dpToPx()
        val availableBottomMargin = 20.dpToPx()
        val availableHeight = screenHeight - availableTopMargin - availableBottomMargin

        // 计算视频最大尺寸
        val videoAspectRatio = activity.mediaSourceConfig.requestWidth.toFloat() / activity.mediaSourceConfig.requestHeight.toFloat()
        var videoWidth:Int
        var videoHeight:Int
        // If the area is relatively wider than the video, height is the limit: for example, a
        // 1000x1500 area (0.667) with a 0.5625 video gives height 1500 and width 843.
        if (availableWidth.toFloat() / availableHeight.toFloat() > videoAspectRatio) {
            videoHeight = availableHeight
            videoWidth = (videoAspectRatio * availableHeight).toInt()
        } else {
            videoWidth = availableWidth
            videoHeight = (availableWidth / videoAspectRatio).toInt()
        }
        val binding = activity.viewBinding
        // 设置 glview 尺寸
        val glviewLayoutParams = binding.glview.layoutParams
        glviewLayoutParams.width = videoWidth
        glviewLayoutParams.height = videoHeight
        binding.glview.layoutParams = glviewLayoutParams

        val flVideo = binding.flVideo
        // 设置视频容器尺寸
        val videoContainerLayoutParams = flVideo.layoutParams
        // Only the container height is set, so its width stays as laid out.
        videoContainerLayoutParams.height = videoHeight
        flVideo.layoutParams = videoContainerLayoutParams

        binding.rootView.visibility = View.VISIBLE
        // 移除布局监听器
        binding.cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

}
