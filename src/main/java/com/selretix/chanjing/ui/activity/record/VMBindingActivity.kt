package com.selretix.chanjing.ui.activity.record

import androidx.viewbinding.ViewBinding
import com.selretix.lib_base.BaseActivity

/**
 * A BaseActivity for screens driven by a view model: the observers are set up once with the
 * content binding, and [onBindingResumed] runs on every resume so the screen can reload its data.
 */
abstract class VMBindingActivity<VB : ViewBinding> : BaseActivity<VB>() {

    open fun VB.initObservers() {}

    @Suppress("UNCHECKED_CAST")
    override fun initBindingEvents(binding: ViewBinding) {
        (binding as VB).initObservers()
    }

    override fun onResume() {
        super.onResume()
        onBindingResumed(binding)
    }
}
