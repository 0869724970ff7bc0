/*
 * Puts a Glide-loaded drawable on an ImageElement, then rebuilds its matrix, since the crop
 * depends on the new drawable's intrinsic size.
 */
package com.selretix.chanjing.ui.widget.editor

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget

class ImageElementLoadImageTarget(private val element: ImageElement) :
    DrawableImageViewTarget(element) {

    override fun setResource(resource: Drawable?) {
        super.setResource(resource)
        element.scaleType = ImageView.ScaleType.MATRIX
        // Must follow super, which sets the drawable that updateImageMatrix reads.
        element.updateImageMatrix()
    }

}
