/*
 * Sets a TextureView's transform once, after a global layout, to either a horizontal mirror about
 * its centre or the identity matrix.
 */
package com.selretix.component.dh.utils.media

import android.graphics.Matrix
import android.util.Log
import android.view.TextureView
import android.view.ViewTreeObserver

class MirrorLayoutListener(
    private val textureView: TextureView,
    private val manager: ExoPlayerManager,
    private val mirror: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistered first, so later layout passes do not apply the transform again.
        textureView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val matrix = Matrix()
        if (mirror) {
            // 以视图中心为轴水平翻转
            matrix.postTranslate(-textureView.width / 2f, -textureView.height / 2f)
            // With width 400, x=0 moves to -200 under the first translate, to 200 here, then to
            // 400 after the next translate, so the left and right edges swap while y stays the
            // same.
            matrix.postScale(-1f, 1f)
            matrix.postTranslate(textureView.width / 2f, textureView.height / 2f)
            Log.d("MirrorFlip", "Applying mirror transformation")
        } else {
            matrix.reset()
            Log.d("MirrorFlip", "Resetting transformation")
        }
        textureView.setTransform(matrix)
        textureView.invalidate()
    }
}
