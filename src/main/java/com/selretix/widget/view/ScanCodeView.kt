/*
 * Draws a bitmap that slides down the view in a loop and adds helper animations for other views. A
 * drawable resource, or one passed to setScanDrawable, is copied into scanBitmap. The copy is
 * stretched to the view's width in scaledBitmap. createAnimator moves currentOffsetY from 0 to the
 * view height minus the bitmap height, and onDraw paints scaledBitmap at that offset while
 * isScanLineVisible holds. isAnimating ties startScan, stopScan, size, visibility and drawable
 * changes together. Detaching stops the scan and frees both bitmaps, and attaching loads them
 * again. The zoom and fade helpers only act on the views passed to them.
 */
package com.selretix.widget.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.selretix.widget.R

import kotlin.math.pow
import kotlin.math.sin

class ScanCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Private mutable copy of the drawable's bitmap, so recycling it never touches the drawable's
     * own bitmap. It is null when loading fails and after recycleBitmaps.
     */
    private var scanBitmap: Bitmap? = null
    /**
     * scanBitmap stretched to the view's width at its own height. It is rebuilt on every size
     * change, on reattach and in setScanDrawable, and onDraw draws only this bitmap.
     */
    private var scaledBitmap: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Top y of the drawn bitmap, written by each animator frame and reset to 0 by startScan and
     * stopScan.
     */
    private var currentOffsetY = 0f
    /**
     * Set only by startScan and cleared only by stopScan. While true, duration, size, drawable and
     * visibility changes rebuild and restart the animator.
     */
    private var isAnimating = false
    /**
     * Milliseconds for one pass from top to bottom.
     */
    private var duration = 3500L
    private var onScanEndListener: (() -> Unit)? = null
    private var animator: ValueAnimator? = null
    /**
     * True after recycleBitmaps and false after a successful copy. canStartScan and onSizeChanged
     * check it alongside Bitmap.isRecycled.
     */
    private var isBitmapRecycled = false
    /**
     * Only gates drawing, so the animator can keep running while the line is hidden.
     */
    private var isScanLineVisible = false

    /**
     * While scanning, the animator is rebuilt with the new duration and restarts from the top.
     * Otherwise the value is picked up by the next createAnimator.
     */
    fun setScanDuration(ms: Long) {
        duration = ms
        if (isAnimating) {
            createAnimator()
            animator?.start()
        }
    }

    fun startScan() {
        Log.d("ScanCodeView", "尝试开始扫描")
        if (!canStartScan()) {
            Log.e("ScanCodeView", "Cannot start scan: scanBitmap is null or recycled")
            return
        }

        // Repeated calls while scanning do nothing, so a second animator is never built.
        if (isAnimating) return
        isAnimating = true
        isScanLineVisible = true

        currentOffsetY = 0f
        // Posted so the animator reads height and scaledBitmap after pending work on the main
        // thread. If scaledBitmap is still null then, no animator is built until a height change
        // or setScanDrawable rebuilds it.
        post { startScanAnimator(this) }
    }

    private fun createAnimator() {
        val bitmap = scaledBitmap ?: return
        if (bitmap.isRecycled) {
            Log.e("ScanCodeView", "Cannot create animator: scaledBitmap is recycled")
            return
        }

        val startY = 0f
        // Travel ends with the bitmap's bottom edge at the view's bottom. For example, height 600
        // and bitmap height 40 give endY 560, about 160 px per second at 3500 ms. A bitmap taller
        // than the view gives a negative endY.
        val endY = (height - bitmap.height).toFloat()

        // Listeners are removed before cancelling because cancel fires onAnimationEnd. Otherwise
        // the old animator would notify the listener and restart itself.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = ValueAnimator.ofFloat(startY, endY).apply {
            this.duration = this@ScanCodeView.duration
            interpolator = LinearInterpolator()
            // With infinite repeats the animator never ends on its own, so onAnimationEnd runs
            // only on cancel or end, as in stopScan.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { updateOffsetY(this@ScanCodeView, it) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onScanEndListener?.invoke()
                    // stopScan clears isAnimating before cancelling, so this restart is skipped
                    // there.
                    if (isAnimating) {
                        start()
                    }
                }
            })
        }
    }

    /**
     * Keeps one listener and replaces any earlier one. It is read when the animator ends, so it
     * can be set after scanning starts.
     */
    fun setOnScanEndListener(listener: () -> Unit) {
        onScanEndListener = listener
    }

    fun stopScan() {
        // Cleared before cancel so the end callback does not restart the animator.
        isAnimating = false
        animator?.cancel()
        isScanLineVisible = false
        currentOffsetY = 0f
        invalidate()
    }

    init {
        // scaledBitmap is not built here. It waits for onSizeChanged to supply a width.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setBackgroundColor(Color.TRANSPARENT)
        loadScanBitmap()
    }

    private fun loadScanBitmap() {
        try {
            Log.d("ScanCodeView", "开始加载扫描图片资源")
            val drawable = context.getDrawable(R.drawable.dh_icon_scan)
            Log.d("ScanCodeView", "drawable加载结果: ${drawable != null}")
            if (drawable == null) {
                Log.e("ScanCodeView", "Failed to load scan drawable: R.drawable.dh_icon_scan is null")
                return
            }

            // 清理之前的bitmap
            recycleBitmaps()
            
            if (drawable is BitmapDrawable) {
                val original = drawable.bitmap
                if (original != null && !original.isRecycled) {
                    // 创建新的bitmap而不是使用原始引用
                    scanBitmap = original.config?.let { original.copy(it, true) }
                    isBitmapRecycled = false
                    Log.d("ScanCodeView", "bitmap转换结果: true")
                    Log.d("ScanCodeView", "bitmap尺寸: ${scanBitmap!!.width}x${scanBitmap!!.height}")
                } else {
                    Log.e("ScanCodeView", "Original bitmap is null or recycled")
                }
            } else {
                Log.e("ScanCodeView", "Failed to convert drawable to BitmapDrawable")
            }
        } catch (e: Exception) {
            Log.e("ScanCodeView", "Error loading scan drawable", e)
        }
    }

    private fun recycleBitmaps() {
        try {
            scanBitmap?.let {
                if (!it.isRecycled) {
                    it.recycle()
                }
            }
            scanBitmap = null
            // Set even when nothing was held, so loading or setting a drawable must clear it
            // again.
            isBitmapRecycled = true

            scaledBitmap?.let {
                if (!it.isRecycled) {
                    it.recycle()
                }
            }
            scaledBitmap = null
        } catch (e: Exception) {
            Log.e("ScanCodeView", "Error recycling bitmaps", e)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops first so no frame draws a bitmap that is being recycled.
        stopScan()
        recycleBitmaps()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Null only before a first successful load or after a detach recycled it.
        if (scanBitmap == null) {
            loadScanBitmap()
            // Builds scaledBitmap at the current width in case no size change follows the
            // reattach.
            if (width > 0) {
                scanBitmap?.let { scaledBitmap = Bitmap.createScaledBitmap(it, width, it.height, true) }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.d("ScanCodeView", "onSizeChanged: w=$w, h=$h")
        scanBitmap?.let { bitmap ->
            if (!isBitmapRecycled && !bitmap.isRecycled) {
                try {
                    // Frees the previous scaled copy before it is replaced.
                    scaledBitmap?.recycle()
                    // 创建新的缩放bitmap
                    val newScaledBitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        w,
                        bitmap.height,
                        true
                    )
                    scaledBitmap = newScaledBitmap
                    Log.d("ScanCodeView", "创建scaledBitmap成功: ${scaledBitmap != null}")
                    // Travel depends only on view height and bitmap height, so a width-only change
                    // just swaps the bitmap that onDraw reads. The rebuild restarts the pass from
                    // the top.
                    if (isAnimating && h != oldh) {
                        createAnimator()
                        animator?.start()
                    }
                } catch (e: Exception) {
                    Log.e("ScanCodeView", "Error creating scaled bitmap", e)
                    // Reloading restores scanBitmap only. scaledBitmap waits for the next size
                    // change, reattach or setScanDrawable.
                    loadScanBitmap()
                }
            } else {
                Log.e("ScanCodeView", "原始bitmap已被回收")
                // 尝试重新加载bitmap
                loadScanBitmap()
            }
        } ?: run {
            Log.e("ScanCodeView", "scanBitmap为null，无法创建scaledBitmap")
            // 尝试重新加载bitmap
            loadScanBitmap()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With no scaled bitmap the view draws nothing, even while scanning.
        val bitmap = scaledBitmap ?: return
        if (bitmap.isRecycled) {
            Log.e("ScanCodeView", "scaledBitmap已被回收")
            return
        }

        try {
            canvas.save()
            // Keeps the bitmap within the view's bounds whatever currentOffsetY is.
            canvas.clipRect(0f, 0f, width.toFloat(), height.toFloat())
            if (isScanLineVisible) {
                canvas.drawBitmap(bitmap, 0f, currentOffsetY, paint)
            }
            canvas.restore()
        } catch (e: Exception) {
            Log.e("ScanCodeView", "Error drawing bitmap", e)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The new visibility may belong to an ancestor. Becoming visible while scanning rebuilds
        // the animator and starts it again from the top.
        if (visibility == VISIBLE && isAnimating) {
            post { startAnimatorIfVisible(this) }
        }
    }

    fun setScanDrawable(drawable: Drawable) {
        try {
            recycleBitmaps()

            // A drawable that is not a BitmapDrawable leaves scanBitmap null after the recycle, so
            // nothing is drawn and canStartScan returns false.
            if (drawable is BitmapDrawable) {
                val original = drawable.bitmap
                if (original != null && !original.isRecycled) {
                    scanBitmap = original.config?.let { original.copy(it, true) }
                    isBitmapRecycled = false
                }
            }

            // At width 0, scaling waits for onSizeChanged.
            if (width > 0) {
                scanBitmap?.let { bitmap ->
                    if (!bitmap.isRecycled) {
                        scaledBitmap?.recycle()
                        val newScaledBitmap = Bitmap.createScaledBitmap(
                            bitmap,
                            width,
                            bitmap.height,
                            true
                        )
                        scaledBitmap = newScaledBitmap
                    }
                }
            }

            // Rebuilt because the new bitmap's height changes endY.
            if (isAnimating) {
                createAnimator()
                animator?.start()
            }

            invalidate()
        } catch (e: Exception) {
            Log.e("ScanCodeView", "Error setting scan drawable", e)
        }
    }

    /**
     * Only toggles drawing, and startScan also sets this flag.
     */
    fun showScanLine() {
        isScanLineVisible = true
        invalidate()
    }

    fun hideScanLine() {
        isScanLineVisible = false
        invalidate()
    }

    /**
     * Resets to 1, then scales to the target with SpringInterpolator's default factor 0.6. The
     * target is overshot by about 12.5% of the change, then settles. The hardware layer is removed
     * at the end.
     */
    fun zoomImageView(
        imageView: ImageView,
        duration: Long = 300,
        scale: Float = 1.5f
    ) {
        imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        imageView.scaleX = 1f
        imageView.scaleY = 1f
        imageView.animate()
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(duration)
            .setInterpolator(SpringInterpolator()) // 联系回弹
            .withEndAction { resetLayerType(imageView) }
            .start()
    }

    /**
     * All eight animators start together, each pair on scaleX and scaleY. At 800 ms they run 240,
     * 160, 160 and 240 ms, so the set ends after 240 ms. Each ends at zoomScale. With the defaults
     * the inner values are 1.2, 1.08 and 0.96.
     */
    fun bounceZoomImageView(
        imageView: ImageView,
        duration: Long = 800,
        zoomScale: Float = 1.5f,
        maxScale: Float = 1.2f
    ) {
        imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        imageView.scaleX = 1f
        imageView.scaleY = 1f
        val animatorSet = AnimatorSet()
        val scaleAnimator = android.animation.ObjectAnimator.ofFloat(
            imageView, "scaleX", 1f, zoomScale
        ).apply {
            // For example, 800 × 0.3 gives 240 ms, truncated toward zero by toLong.
            this.duration = (duration * 0.3).toLong()
            interpolator = DecelerateInterpolator(1.5f)
        }
        val scaleAnimatorY = android.animation.ObjectAnimator.ofFloat(
            imageView, "scaleY", 1f, zoomScale
        ).apply {
            this.duration = (duration * 0.3).toLong()
            interpolator = DecelerateInterpolator(1.5f)
        }
        val bounceAnimatorX = android.animation.ObjectAnimator.ofFloat(
            imageView, "scaleX", zoomScale, maxScale, zoomScale
        ).apply {
            this.duration = (duration * 0.2).toLong()
            interpolator = SpringInterpolator(0.4f)
        }
        val bounceAnimatorY = android.animation.ObjectAnimator.ofFloat(
            imageView, "scaleY", zoomScale, maxScale, zoomScale
        ).apply {
            this.duration = (duration * 0.2).toLong()
            interpolator = SpringInterpolator(0.4f)
        }
        val bounceAnimatorX2 = android.animation.ObjectAnimator.ofFloat(
            imageView, "scaleX", zoomScale, maxScale * 0.9f, zoomScale
        ).apply {
            this.duration = (duration * 0.2).toLong()
            interpolator = SpringInterpolator(0.3f)
        }
        val bounceAnimatorY2 = android.animation.ObjectAnimator.ofFloat(
            imageView, "scaleY", zoomScale, maxScale * 0.9f, zoomScale
        ).apply {
            this.duration = (duration * 0.2).toLong()
            interpolator = SpringInterpolator(0.3f)
        }
        val scaleBackAnimatorX = android.animation.ObjectAnimator.ofFloat(
            imageView, "scaleX", zoomScale, maxScale * 0.8f, zoomScale
        ).apply {
            this.duration = (duration * 0.3).toLong()
            interpolator = SpringInterpolator(0.2f)
        }
        val scaleBackAnimatorY = android.animation.ObjectAnimator.ofFloat(
            imageView, "scaleY", zoomScale, maxScale * 0.8f, zoomScale
        ).apply {
            this.duration = (duration * 0.3).toLong()
            interpolator = SpringInterpolator(0.2f)
        }

        animatorSet.playTogether(
            scaleAnimator,
            bounceAnimatorX,
            bounceAnimatorX2,
            scaleBackAnimatorX,
            scaleAnimatorY,
            bounceAnimatorY,
            bounceAnimatorY2,
            scaleBackAnimatorY
        )
        animatorSet.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                imageView.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        })
        animatorSet.start()
    }

    /**
     * Keyframes are spaced evenly over duration. The defaults give 1 → 1.5 → 1.2 → 1.65 → 1.35 →
     * 1.5, five linear segments of 200 ms each at 1000 ms.
     */
    fun multiBounceZoomImageView(
        imageView: ImageView,
        duration: Long = 1000,
        zoomScale: Float = 1.5f
    ) {
        imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        imageView.scaleX = 1f
        imageView.scaleY = 1f
        val animatorSet = AnimatorSet()
        val scaleAnimatorX = ValueAnimator.ofFloat(
            1f,
            zoomScale,
            zoomScale * 0.8f,
            zoomScale * 1.1f,
            zoomScale * 0.9f,
            zoomScale
        ).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener { applyScaleX(imageView, it) }
        }
        val scaleAnimatorY = ValueAnimator.ofFloat(
            1f,
            zoomScale,
            zoomScale * 0.8f,
            zoomScale * 1.1f,
            zoomScale * 0.9f,
            zoomScale
        ).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener { applyScaleY(imageView, it) }
        }
        animatorSet.playTogether(scaleAnimatorX, scaleAnimatorY)
        animatorSet.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                imageView.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        })
        animatorSet.start()
    }

    fun fadeIn(view: View, duration: Long = 300, onAnimationEnd: (() -> Unit)? = null) {
        // An already visible view is left alone, and onAnimationEnd is then never called.
        if (view.visibility == View.VISIBLE) return
        val fadeInAnim = AlphaAnimation(0f, 1f).apply {
            this.duration = duration
            // Keeps alpha at 1 after the animation instead of reverting.
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    onAnimationEnd?.invoke()
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        view.visibility = View.VISIBLE
        view.startAnimation(fadeInAnim)
    }

    /**
     * 检查是否可以开始扫描
     * @return 如果原始bitmap存在且未被回收，返回true
     */
    fun canStartScan(): Boolean {
        return try {
            // Only true when a bitmap is held, the flag is clear and the bitmap is not recycled.
            scanBitmap != null && !isBitmapRecycled && scanBitmap?.isRecycled == false
        } catch (e: Exception) {
            Log.e("ScanCodeView", "Error checking if can start scan", e)
            false
        }
    }

    /**
     * Computes 2^(−10t) · sin((t − f/4) · 2π / f) + 1, giving 0 at t = 0 and about 1 at t = 1.
     * factor is the period of the wobble in input units, so a smaller factor wobbles more often.
     * With f = 0.6 at t = 0.3, the sine is 1 and the decay is 0.125, giving a peak of 1.125.
     */
    class SpringInterpolator(
        private val factor: Float = 0.6f
    ) : Interpolator {
        override fun getInterpolation(input: Float): Float {
            return (2.0.pow(input * -10.0) * sin((input - factor / 4) * (2 * Math.PI) / factor) + 1).toFloat()
        }
    }

    /**
     * Helpers take the view explicitly, and the lambdas above call them.
     */
    companion object {
        private fun startScanAnimator(view: ScanCodeView) {
            view.createAnimator()
            view.animator?.start()
            view.invalidate()
        }

        private fun updateOffsetY(view: ScanCodeView, animator: ValueAnimator) {
            // The cast holds because every animator that calls this is built with ofFloat.
            view.currentOffsetY = animator.animatedValue as Float
            view.invalidate()
        }

        private fun applyScaleX(view: ImageView, animator: ValueAnimator) {
            view.scaleX = animator.animatedValue as Float
        }

        private fun applyScaleY(view: ImageView, animator: ValueAnimator) {
            view.scaleY = animator.animatedValue as Float
        }

        private fun resetLayerType(view: ImageView) {
            view.setLayerType(View.LAYER_TYPE_NONE, null)
        }

        private fun startAnimatorIfVisible(view: ScanCodeView) {
            view.createAnimator()
            view.animator?.start()
        }
    }
}
