/*
 * Base fragment that drives rendering from a Mavericks view model's state. Once the view exists,
 * it collects stateFlow while the view is at least STARTED, skips the first emission and then
 * calls invalidate(), which reads the current state and passes it to onStateChanged. Errors from
 * the flow and from rendering are swallowed.
 */
package com.selretix.lib_base.v2.v

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.*
import com.selretix.lib_base.BaseFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

abstract class BaseMviFragment<B : ViewBinding, VM : MavericksViewModel<S>, S : MavericksState> :
    BaseFragment<B>(), MavericksView {

    // The first state collected is not passed on to invalidate()
    var isFirstState = true

    abstract val viewModel: VM

    /**
     * Passes the binding to the three binding hooks in destroyed, stopped, resumed order; nothing
     * runs while binding is null.
     */
    final override fun onLazyInit() {
        binding?.apply {
            onBindingDestroyed(this)
            onBindingStopped(this)
            onBindingResumed(this)
        }
    }

    open fun onStateChanged(state: S) {}

    final override fun postInvalidate() {
        super.postInvalidate()
    }

    /**
     * Renders from the view model's current state, not from the value that triggered the call.
     */
    override fun invalidate() {
        try {
            withState(viewModel) { onStateChanged(it) }
        } catch (e: Exception) {
        }
    }

    // The id passed in is not used
    final override fun uniqueOnly(viewModelClass: String?): UniqueOnly =
        super.uniqueOnly(null)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on STARTED; each restart
            // re-collects stateFlow, whose replayed value causes one invalidate() because
            // isFirstState is already false.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow
                    .catch { }
                    .collect {
                        try {
                            if (isFirstState.not())
                                invalidate()
                            else
                                isFirstState = false
                        } catch (e: Exception) {
                        }
                    }
            }
        }
    }
}
