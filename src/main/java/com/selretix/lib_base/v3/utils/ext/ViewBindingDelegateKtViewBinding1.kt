/*
 * Read-only property delegate for activities. On first read it inflates a binding with the
 * activity's layout inflater, and every later read returns that same cached binding.
 */
package com.selretix.lib_base.v3.utils.ext

import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegateKtViewBinding1(private val inflate: (LayoutInflater) -> ViewBinding) : ReadOnlyProperty<AppCompatActivity , ViewBinding>{
    private var binding: ViewBinding? = null
    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): ViewBinding {
        return this.binding ?: run {
            val inflate = inflate(thisRef.layoutInflater).also { binding = it }
            inflate
        }
    }
}
