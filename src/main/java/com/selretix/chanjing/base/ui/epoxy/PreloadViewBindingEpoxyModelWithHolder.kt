/*
 * Base Epoxy model that gives each subclass a typed ViewBinding and Glide preloading support. The
 * holder is built with the concrete model class so it can resolve the binding type. bind casts the
 * holder's binding to T, stores the createPreloadViews output on the holder, then calls
 * onAfterBind.
 */
package com.selretix.chanjing.base.ui.epoxy

import android.view.View
import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import timber.log.Timber

abstract class PreloadViewBindingEpoxyModelWithHolder<T : ViewBinding> :
    EpoxyModelWithHolder<PreloadViewBindingHolder>() {

    final override fun createNewHolder(parent: ViewParent): PreloadViewBindingHolder {
        return PreloadViewBindingHolder(
            parent,
            this::class.java
        )
    }

    final override fun unbind(holder: PreloadViewBindingHolder) {
        try {
            holder.viewBinding
        } catch (e: Exception) {
            Timber.d("error while unbind holder", e)
        }
    }

    final override fun bind(holder: PreloadViewBindingHolder) {
        try {
            @Suppress("UNCHECKED_CAST")
            val binding = holder.viewBinding as T

            holder.preloadViews = createPreloadViews(binding)

            holder.glide

            onAfterBind(binding)
        } catch (e: Exception) {
            Timber.e(e, "error while bing holder")
        }
    }

    abstract fun createPreloadViews(binding: T): List<View>

    abstract fun onAfterBind(binding: T)
}
