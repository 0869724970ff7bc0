/*
 * Floating notice banner that cycles five drawables in a ViewFlipper, showing each for 3 seconds
 * and the last one for 5 seconds before wrapping back to the first. The constructor inflates the
 * layout into this FrameLayout, builds one ImageView per drawable and starts the rotation on a
 * main-thread Handler that belongs to this view. Detaching from the window drops every pending
 * post on that handler and marks the rotation as stopped. Reattaching reposts the same runnable,
 * with the delay that matches the current image. The close button only hides the view, and the
 * action button forwards to onActionClickListener.
 */
package com.selretix.chanjing.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.LayoutFloatingNoticeBinding

class FloatingNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the layout's views children of this FrameLayout.
     */
    private val binding: LayoutFloatingNoticeBinding =
        LayoutFloatingNoticeBinding.inflate(LayoutInflater.from(context), this, true)
    var onActionClickListener: (() -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())

    private val imageResIds = listOf(
        R.drawable.floating_notice_1,
        R.drawable.floating_notice_2,
        R.drawable.floating_notice_3,
        R.drawable.floating_notice_4,
        R.drawable.floating_notice_5
    )
    private var currentIndex = 0
    private var lastImageShown = false
    private var rotationRunnable: Runnable? = null
    private var rotationStopped = false

    init {

        // Clears any children from the layout, so the flipper's child indexes line up with
        // imageResIds once the images below are added.
        binding.viewFlipper.removeAllViews()
        // 使用自定义的动画
        val viewFlipper = binding.viewFlipper
        viewFlipper.inAnimation =
            AnimationUtils.loadAnimation(viewFlipper.context, R.anim.slide_in_right)
        viewFlipper.outAnimation =
            AnimationUtils.loadAnimation(viewFlipper.context, R.anim.quick_fade_out)
        for (resId in imageResIds) {
            val imageView = ImageView(context).apply {
                setImageResource(resId)
                scaleType = ImageView.ScaleType.FIT_CENTER
                adjustViewBounds = true
                clipToOutline = false
            }
            binding.viewFlipper.addView(imageView)
        }
        binding.viewFlipper.displayedChild = 0

        binding.ivClose.setOnClickListener { visibility = View.GONE }
        binding.tvAction.setOnClickListener { onActionClickListener?.invoke() }

        // 自动切换图片
        currentIndex = 0
        lastImageShown = false
        val switchRunnable = object : Runnable {
            override fun run() {
                // The index wraps modulo the list size. From index 3 the next is 4, the last
                // image, so the following delay is 5000 ms. From 4 it wraps to 0, and the delay
                // goes back to 3000 ms.
                val nextIndex = (currentIndex + 1) % imageResIds.size
                binding.viewFlipper.displayedChild = nextIndex
                currentIndex = nextIndex
                lastImageShown = (currentIndex == imageResIds.size - 1)
                val delay = if (lastImageShown) 5000 else 3000
                handler.postDelayed(this, delay.toLong())
            }
        }
        handler.postDelayed(switchRunnable, 3000)
        rotationRunnable = switchRunnable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (rotationStopped) {
            rotationStopped = false
            rotationRunnable?.let {
                handler.removeCallbacks(it)
                handler.postDelayed(it, if (lastImageShown) 5000L else 3000L)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passing null removes every callback and message on this view's own handler, which halts
        // the rotation while the view is detached.
        handler.removeCallbacksAndMessages(null)
        rotationStopped = true
    }
}
