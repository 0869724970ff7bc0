/*
 * Paints the text with a horizontal gradient that spans the view's width. The gradient is rebuilt
 * after size, color or position changes. Before layout the width is zero, so setupGradient waits
 * through post and applies the shader only when the width is positive. onSizeChanged repeats this
 * once the view has a real size.
 */
package com.selretix.widget.textview

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selretix.widget.R

class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Because this is a public field, assigning it directly skips setupGradient. setGradientColors
     * rebuilds the gradient.
     */
    @JvmField var gradientColors = intArrayOf(context.getColor(R.color.text_color_ff7752), context.getColor(R.color.text_color_ffc545))
    /**
     * When this is null, LinearGradient spaces the colors evenly. Otherwise it must have the same
     * length as gradientColors.
     */
    @JvmField var gradientPositions: FloatArray? = null

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setupGradient()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setupGradient()
    }

    fun setGradientColors(colors: IntArray) {
        // Arrays with fewer than two colors are ignored.
        if (colors.size >= 2) {
            this.gradientColors = colors
            setupGradient()
        }
    }

    fun setGradientPositions(positions: FloatArray) {
        this.gradientPositions = positions
        setupGradient()
    }

    // 等到有宽度之后再设置渐变
    private fun setupGradient() {
        // If the width is still zero, nothing is applied here, and the later onSizeChanged tries
        // again.
        post {
            if (width > 0) {
                post { applyGradient() }
            }
        }
    }

    private fun applyGradient() {
        // The shader runs from x = 0 to the full width with CLAMP. For a width of 300 px, the
        // colors spread over 0..300.
        paint.shader = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            gradientColors, gradientPositions, Shader.TileMode.CLAMP
        )
        invalidate()
    }

}
