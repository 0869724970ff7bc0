/*
 * Loads an image from a URI string into an ImageView through Glide, with placeholder(0).
 */
package com.selretix.chanjing.app.kit

import android.widget.ImageView
import com.bumptech.glide.Glide

/**

 * @Description : 图片加载器
 */
object ImageLoader {

 fun ImageLoader.loadImage(view: ImageView, uri: String) {
        Glide.with(view)
            .load(uri)
            .placeholder(0)
            .into(view)

    }

}
