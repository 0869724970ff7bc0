/*
 * Base Epoxy model whose holder turns the item view into a ViewBinding of type T. bind casts that
 * binding and hands it to bindViewBinding. createNewHolder passes the concrete model class, whose
 * generic argument names the binding type.
 */
package com.selretix.chanjing.base.ui.epoxy

import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import timber.log.Timber

/**
 * 不同的Model的Holder的Binding
 **/
abstract class ViewBindingEpoxyModelWithHolder<T : ViewBinding>(
) : EpoxyModelWithHolder<ViewBindingHolder>(){

    final override fun createNewHolder(parent: ViewParent): ViewBindingHolder {
        return ViewBindingHolder(
            this::class.java
        )
    }

    override fun unbind(holder: ViewBindingHolder) {
        try {
            holder.viewBinding
        } catch (e: Exception) {
            Timber.d("error while unbind holder", e)
        }
    }

    final override fun bind(holder: ViewBindingHolder) {
        try {
            @Suppress("UNCHECKED_CAST")
            val binding = holder.viewBinding as T
            bindViewBinding(binding)
        }catch (e: Exception) {
            Timber.e(e, "error while bing holder")
        }
    }

    protected abstract fun bindViewBinding(binding: T)

}
