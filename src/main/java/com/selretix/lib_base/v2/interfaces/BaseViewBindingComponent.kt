/*
 * Exposes a view binding plus lifecycle-named callbacks that receive it; all default to no-ops, so
 * implementers override only what they need.
 */
package com.selretix.lib_base.v2.interfaces

import androidx.viewbinding.ViewBinding

interface BaseViewBindingComponent<VB : ViewBinding> {
    val binding: VB

    fun onBindingCreated(binding: VB) {}
    fun onBindingStarted(binding: VB) {}
    fun onBindingResumed(binding: VB) {}
    fun onBindingPaused(binding: VB) {}
    fun onBindingStopped(binding: VB) {}
    fun onBindingDestroyed(binding: VB) {}
}
