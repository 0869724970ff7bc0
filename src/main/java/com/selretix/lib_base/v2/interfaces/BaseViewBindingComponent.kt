package com.selretix.lib_base.v2.interfaces

import androidx.viewbinding.ViewBinding

interface BaseViewBindingComponent<VB : ViewBinding> {
    val binding: VB

    /**
     * Every callback has an empty default, so implementers override only the ones they need.
     */
    fun onBindingCreated(binding: ViewBinding) {}
    fun onBindingStarted(binding: ViewBinding) {}
    fun onBindingResumed(binding: ViewBinding) {}
    fun onBindingPaused(binding: ViewBinding) {}
    fun onBindingStopped(binding: ViewBinding) {}
    fun onBindingDestroyed(binding: ViewBinding) {}
}
