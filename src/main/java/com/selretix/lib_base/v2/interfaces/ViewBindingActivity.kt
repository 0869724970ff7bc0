/*
 * Activity-side binding contract that inflates a binding from a LayoutInflater and exposes it as
 * binding.
 */
package com.selretix.lib_base.v2.interfaces

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

interface ViewBindingActivity<VB : ViewBinding>:BaseViewBindingComponent<VB> {
    override val binding: VB
    fun inflateBinding(inflater: LayoutInflater): ViewBinding
}
