/*
 * Read-only property delegate for fragments. It binds to the fragment's current view, caches the
 * binding, and builds a new one when the view instance changes.
 */
package com.selretix.lib_base.v3.utils.ext

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import unnamed.ThrowingDispatcher

class ViewBindingDelegateKtViewBinding2(
    private val bind: (View) -> ViewBinding
) : ReadOnlyProperty<Fragment, ViewBinding?> {
    private var binding: ViewBinding? = null
    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewBinding? {
        val view = thisRef.view
        // When the fragment has no view, ThrowingDispatcher.throwIllegalState is called, and null
        // is returned if that call comes back.
        if(view == null){
            ThrowingDispatcher.throwIllegalState("Fragment view is null")
            return null
        }
        // The binding is made from the current view and reused while that view stays the same.
        return this.binding?.takeIf { it.root === view } ?: run {
            val inflate = bind(view).also { this.binding = it }
            inflate
        }
    }

}
