/*
 * Epoxy holder whose bindView builds the model's ViewBinding by reflectively calling the static
 * bind(View) method resolved from the model class, and which reports the model-supplied
 * preloadViews to Epoxy's preloader.
 */
package com.selretix.chanjing.base.ui.epoxy

import android.view.View
import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.preload.Preloadable
import com.bumptech.glide.Glide

/**
 * 不同的Model的Holder的Binding
 **/
class PreloadViewBindingHolder(
    parent: ViewParent,
    val epoxyModelClass: Class<*>
) : EpoxyHolder(), Preloadable {
    internal var viewBinding: ViewBinding? = null
    /**
     * Lazy, so the reflective lookup runs once per holder, on the first bindView.
     */
    private val bindMethod = lazy { epoxyModelClass.getBindMethod() }
    val glide = Glide.with((parent as View).context)
    var preloadViews: List<View> = emptyList()

    override fun bindView(view: View) {
        viewBinding = bindMethod.value(null, view) as ViewBinding
    }

    private val viewsToPreloadLazy = lazy {
        preloadViews
    }

    override val viewsToPreload: List<View>
        get() = preloadViews
}
