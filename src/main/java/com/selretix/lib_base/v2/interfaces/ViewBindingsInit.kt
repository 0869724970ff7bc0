package com.selretix.lib_base.v2.interfaces

import androidx.viewbinding.ViewBinding

/**
 * The two set-up steps the base screens run on the content binding, after onBindingStarted: views
 * first, then their events. Both default to nothing.
 */
interface ViewBindingsInit {
    fun initBindingViews(binding: ViewBinding) {}
    fun initBindingEvents(binding: ViewBinding) {}
}
