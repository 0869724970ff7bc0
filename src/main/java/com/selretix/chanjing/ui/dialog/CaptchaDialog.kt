/*
 * Runs a slide-to-verify check: Glide loads a background image and a piece image, and dragging the
 * slider icon moves the icon and the piece together while timed positions are recorded. On
 * release, the points and the offset as a fraction of the track go to onDragComplete. Input then
 * stays locked through verifyEnabled until reset runs, which showFailure triggers one second after
 * showing its message.
 */
package com.selretix.chanjing.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogCaptchaBinding
import com.selretix.chanjing.entity.login.CaptchaPoint
import kotlin.math.max

class CaptchaDialog(
    context: Context,
    private val backgroundUrl: String,
    private val cardUrl: String,
    val onDragComplete: ((List<CaptchaPoint>, Float) -> Unit)? = null,
    val onVerifyRefresh: (() -> Unit)? = null,
    val onVerifyFailed: (() -> Unit)? = null,
    val onDismiss: () -> Unit
) : Dialog(context, R.style.CommonDialogTheme) {

    lateinit var binding: DialogCaptchaBinding

    @JvmField val dragPoints = mutableListOf<CaptchaPoint>()
    @JvmField var startTime = 0L
    @JvmField var dragOffset = 0f
    /**
     * Gates both touch listeners; it is set false after a release and set back to true only by
     * reset.
     */
    @JvmField var verifyEnabled = true

    init {
        // Runs onDismiss each time the dialog is dismissed.
        setOnDismissListener { onDismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCaptchaBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        window?.apply {
            val density = context.resources.displayMetrics.density
            // Fixed 317.5 by 240 dp window, converted to pixels; at density 2 that is 635 by 480
            // px.
            setLayout(
                (317.5 * density).toInt(),
                (240f * density).toInt()
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        loadImages(backgroundUrl, cardUrl)

        binding.refreshButton.setOnClickListener {
            onVerifyRefresh?.invoke()
        }

        binding.slider.setOnTouchListener { view, event ->
            if (!verifyEnabled) return@setOnTouchListener false
            if (event.action == MotionEvent.ACTION_UP) {
                // Reports the offset divided by the free track width, e.g. 180 / (400 - 40) = 0.5;
                // returning false leaves the event unconsumed.
                onDragComplete?.invoke(dragPoints.toList(), dragOffset / (binding.sliderContainer.width - binding.slider.width).toFloat())
            }
            false
        }
        binding.sliderIcon.setOnTouchListener { view, event ->
            if (!verifyEnabled) return@setOnTouchListener false
            handleDrag(view, event)
            // Returning true consumes ACTION_DOWN, which is what makes the later MOVE and UP
            // events arrive here.
            true
        }
    }

    /**
     * Uses binding, so it may only be called after onCreate.
     */
    fun loadImages(backgroundImageUrl: String, cardImageUrl: String) {
        Glide.with(context)
            .load(backgroundImageUrl)
            .into(binding.backgroundImage)

        Glide.with(context)
            .load(cardImageUrl)
            .into(binding.cardImage)
    }

    fun showFailure() {
        binding.resultText.apply {
            text = "验证失败"
            setBackgroundColor(Color.parseColor("#F97E7E"))
            visibility = View.VISIBLE
        }
        // After one second the failure callback runs first, and then reset re-enables dragging.
        binding.resultText.postDelayed({
            onVerifyFailed?.invoke()
            reset()
        }, 1000)
    }

    private fun handleDrag(view: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startTime = System.currentTimeMillis()
                dragPoints.clear()
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: rawX 300, slider width 40, container left 20 and icon width 40 give 300
                // - 20 - (20 + 20) = 240.
                dragOffset = event.rawX - (binding.slider.width / 2) - (binding.sliderContainer.left + (view!!.width / 2))
                // Keeps the icon inside the track, from 0 up to the container width minus the icon
                // width.
                dragOffset = dragOffset.coerceIn(0f, (binding.sliderContainer.width - view.width).toFloat())
                view.x = dragOffset
                setProgressWidth(dragOffset)
                addDragPoint(dragOffset)
                binding.cardImage.x = dragOffset
            }
            MotionEvent.ACTION_UP -> {
                onDragComplete?.invoke(dragPoints.toList(), dragOffset / (binding.sliderContainer.width - binding.slider.width).toFloat())
                verifyEnabled = false
            }
        }
        return true
    }

    fun addDragPoint(dragX: Float) {
        // Percent of the track at the slider centre; slider width 40 at offset 100 on a 400 px
        // track gives (100 + 20) / 400 * 100 = 30.
        val percent = (dragX + binding.slider.width / 2) / binding.sliderContainer.width * 100f
        val time = (System.currentTimeMillis() - startTime) / 1000f
        dragPoints.add(CaptchaPoint(time, percent, 0f))
    }

    fun reset() {
        dragPoints.clear()
        binding.slider.x = 0f
        binding.sliderIcon.x = 0f
        dragOffset = 0f
        binding.cardImage.x = 0f
        setProgressWidth(0f)
        binding.resultText.visibility = View.GONE
        verifyEnabled = true
    }

    /**
     * Truncates to whole pixels, never below 0, and reassigns the params so the view lays out
     * again.
     */
    fun setProgressWidth(widthPx: Float) {
        val layoutParams = binding.sliderProgress.layoutParams
        layoutParams.width = max(0, widthPx.toInt())
        binding.sliderProgress.layoutParams = layoutParams
    }
}
