/*
 * Ties an activity that uses view binding to a Mavericks view model. Whenever Mavericks calls
 * invalidate, the current state of viewModel is read and handed to render, so subclasses supply
 * the view model and draw each state.
 */
package com.selretix.lib_base.v3

import androidx.viewbinding.ViewBinding

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewInternalViewModel
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.withState
import com.selretix.lib_base.BaseActivity

/**
 * @description: 集成 MavericksView 方式的 BaseMviActivity
 */
abstract class BaseMviActivity<VB : ViewBinding, VM, S> : BaseActivity<VB>(),
    MavericksView where VM : MavericksViewModel<S>, S : MavericksState {

    abstract val viewModel: VM

    /**
     * Uses the default implementation from MavericksView, naming that interface explicitly.
     */
    override val mavericksViewInternalViewModel: MavericksViewInternalViewModel
        get() = super<MavericksView>.mavericksViewInternalViewModel

    companion object {
        const val defaultIndex: Int = 0
    }

    abstract fun render(state: S)

    override fun invalidate() {
        return withState(viewModel, ::render)
    }


}
