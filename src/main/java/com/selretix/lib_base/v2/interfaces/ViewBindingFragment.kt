/*
 * Fragment-side binding contract whose inflateBinding also takes the parent container, which may
 * be null.
 */
package com.selretix.lib_base.v2.interfaces

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

interface ViewBindingFragment<VB : ViewBinding>:BaseViewBindingComponent<VB> {
    override val binding: VB
    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding
}
