/*
 * Hides pages more than one position away and pushes each nearer page along by its position times
 * 110% of the page width, on top of ViewPager2's own placement.
 */
package com.selretix.widget.pagetransformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ThreeItemPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {

        //当前ViewPager页面宽度
        val pageWidth = view.width.toFloat()
        //ViewPager页面之间的间距
        val pageMargin=0.1F * pageWidth
        when {
            position < -1 -> view.alpha = 0f
            // E.g. width 1000 at position 1 gives translationX 1100; position -0.5 gives -550.
            position <= 1 -> {
                // Offset the page by its width plus the margin
                view.translationX = pageWidth * position + pageMargin * position

                // Fully visible
                view.alpha = 1f
            }
            else -> view.alpha = 0f
        }
    }
}
