package com.selretix.chanjing.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksView
import com.selretix.lib_base.BaseDialogFragment

/**
 * A BaseDialogFragment that is a MavericksView: the subclass builds its binding in createBinding,
 * and wires its listeners and then its observers once the binding is set up.
 */
abstract class MavericksBaseDialogFragment<VB : ViewBinding> : BaseDialogFragment<VB>(), MavericksView {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun initListeners(binding: VB) {}

    open fun initObservers(binding: VB) {}

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        createBinding(inflater, container)

    @Suppress("UNCHECKED_CAST")
    override fun initBindingEvents(binding: ViewBinding) {
        initListeners(binding as VB)
        initObservers(binding)
    }
}
