/*
 * Fades children toward chosen edges. drawChild draws each child into its own offscreen layer,
 * then erases a gradient strip along each selected edge with a DST_OUT paint before compositing
 * the layer back. The strips use the size recorded in onSizeChanged. The bottom, left and right
 * strips reuse the top strip's rectangle and gradient by rotating the canvas about the view's
 * center.
 */
package com.selretix.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.selretix.widget.R
import com.selretix.widget.utils.extension.dpToPx

/**
 * 边缘透明View, 实现可控制的边缘透明效果
 * 知识点: 1. 自定义属性 2. 本地图层  3.DST_OUT
 */

class EdgeTransparentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 边缘透明画笔
    private val edgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // DST_OUT scales the content by one minus the paint's alpha, so content is fully erased at
        // the edge and untouched at fadeSize.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) // 去除原有内容的alpha
    }

    // 控制透明区域宽高
    var viewWidth = 0
    var viewHeight = 0

    // 渐变透明长度
    private var fadeSize = dpToPx(20f)

    // 边缘掩码标志位
    private val flagTop = 1 shl 0  // 0x01, 二进制 0001
    /**
     * Flags combine; for example, edges 5 (top and left) fades only those two. A nonzero value
     * with none of these bits fades nothing.
     */
    private val flagBottom = 1 shl 1 // 0x02, 二进制 0010
    private val flagLeft = 1 shl 2   // 0x04, 二进制 0100
    private val flagRight = 1 shl 3  // 0x08, 二进制 1000

    private val gradientColors = intArrayOf(
        0xFFFFFFFF.toInt(),
        Color.TRANSPARENT
    )
    private val gradientPositions = floatArrayOf(0.0f, 1.0f)

    // 需要透明的边缘
    private var edges: Int

    /**
     * Reads the styleable by position, with index 0 as the edge mask and index 1 as the fade depth
     * in pixels, so the attribute order there must match.
     */
    init {
        val tsArr = context.obtainStyledAttributes(attrs, R.styleable.switchIds)
        edges = tsArr.getInt(0, 0)  // 默认值为 0 表示四条边都透明
        fadeSize = tsArr.getDimension(1, dpToPx(20f))
        tsArr.recycle()
    }

    /**
     * 绘制子View后, 用 DST_OUT 画笔擦除指定边缘
     * @param canvas 画布
     * @param child  当前要绘制的子View
     * @param drawingTime 绘制该 子View 的时间
     */
    // 在子View绘制时开启图层混合
    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {

        // 创建1个本地图层
        val saveLayer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // 绘制子View
        val result = super.drawChild(canvas, child, drawingTime)

        val paint = edgePaint

        if (edges == 0 || (edges and flagTop) != 0) {
            canvas.drawRect(
                /* left = */ 0f,
                /* top = */ 0f,
                /* right = */ viewWidth.toFloat(),
                /* bottom = */ fadeSize,
                /* paint = */ paint
            )
        }

        if (edges == 0 || (edges and flagBottom) != 0) {
            val sc = canvas.save() // 保存当前画布状态
            val cx = viewWidth / 2f
            val cy = viewHeight / 2f
            // Rotating 180° about the center maps the top strip onto the bottom edge with the
            // gradient flipped, so the opaque end still lies at the outer edge.
            canvas.rotate(180f, cx, cy)
            canvas.drawRect(
                /* left = */ 0f,
                /* top = */ 0f,
                /* right = */ viewWidth.toFloat(),
                /* bottom = */ fadeSize,
                paint
            )
            canvas.restoreToCount(sc) // 恢复画布状态
        }

        // For a 300 × 600 view this is 150. After a 90° or 270° turn about the center, shifting by
        // this amount and widening the strip by it at both ends gives a 600 px strip that spans
        // the full height against the side edge.
        val translateY = (viewHeight - viewWidth) / 2f

        if (edges == 0 || (edges and flagLeft) != 0) {
            val sc = canvas.save()
            canvas.rotate(
                /* degrees = */ 270f,
                /* px = */ viewWidth / 2f,
                /* py = */ viewHeight / 2f
            )
            // 左
            canvas.translate(0f, translateY)
            canvas.drawRect(
                /* left = */ -translateY,
                /* top = */ 0f,
                /* right = */ viewWidth + translateY,
                /* bottom = */ fadeSize,
                paint
            )
            canvas.restoreToCount(sc)
        }

        if (edges == 0 || (edges and flagRight) != 0) {
            // 右
            val saveCount = canvas.save()
            canvas.rotate(
                /* degrees = */ 90f,
                /* px = */ viewWidth / 2f,
                /* py = */ viewHeight / 2f
            )
            canvas.translate(0f, translateY)
            canvas.drawRect(
                /* left = */ -translateY,
                /* top = */ 0f,
                /* right = */ viewWidth + translateY,
                /* bottom = */ fadeSize,
                paint
            )
            canvas.restoreToCount(saveCount)
        }

        // 恢复图层
        canvas.restoreToCount(saveLayer)
        return result
    }

    // 在View尺寸变化时更新渐变着色器
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h

        // 重新创建着色器
        val gradient = LinearGradient(
            0f, 0f,
            0f, fadeSize,
            gradientColors,
            gradientPositions,
            Shader.TileMode.CLAMP
        )
        edgePaint.shader = gradient
    }

}
