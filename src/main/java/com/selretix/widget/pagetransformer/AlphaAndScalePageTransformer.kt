/*
 * Scales and fades ViewPager2 pages by their distance from the current page, pivoting each side
 * page on the edge nearest the center so it shrinks toward it.
 */
package com.selretix.widget.pagetransformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 自定义 PageTransformer - 边页透明度与缩放效果
 */
class AlphaAndScalePageTransformer : ViewPager2.PageTransformer {

    // 可调整参数：
    val ALPHA_MAX get() = 0.5f  // 透明度衰减系数

    val SCALE_MAX get() = 0.8f   // 边页缩放比例

    override fun transformPage(page: View, position: Float) {

        // Both branches reduce to 1 minus 0.2 times the absolute position: position -0.5 gives
        // 0.9, and a neighbour at ±1 gives 0.8.
        val scaleFactor = 1 + (if (position < 0) (1 - SCALE_MAX) else -(1 - SCALE_MAX)) * position
        // Equals 1 minus 0.5 times the absolute position, so -0.5 gives 0.75 and ±2 gives 0.
        val alphaValue = 1f + (if (position < 0) ALPHA_MAX else -ALPHA_MAX) * position
        when {
            // 左边页面
            position < 0 -> {
                page.pivotX = page.width.toFloat()
                page.pivotY = (page.height / 2).toFloat()
            }

            // 右边页面
            else -> {
                page.pivotX = 0f
                page.pivotY = (page.height / 2).toFloat()
            }
        }

        page.scaleX = scaleFactor
        page.scaleY = scaleFactor

        page.alpha = abs(alphaValue)
    }
}
