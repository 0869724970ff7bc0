/*
 * Clips the player view to a rounded rectangle over its full current bounds, using the 8dp corner
 * dimension read from resources on every outline request.
 */
package com.selretix.chanjing.ui.clone.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.selretix.chanjing.R

class CloneVideoPlayerOutlineProvider(private val player: CloneVideoPlayer) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val width = view.width
        val height = view.height
        val radius = player.resources.getDimension(R.dimen.corner_radius_8dp)
        outline.setRoundRect(0, 0, width, height, radius)
    }
}
