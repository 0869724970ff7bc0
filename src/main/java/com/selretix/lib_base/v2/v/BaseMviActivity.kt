/*
 * Base activity that ties a view binding and a Mavericks view model to a subclass's render. In
 * onCreate it collects the view model's state flow only while the activity is started, and calls
 * invalidate on every collected emission except the very first. invalidate reads the current state
 * with withState and passes it to render. Exceptions from the flow, from invalidate and from
 * render are printed, not rethrown. If the concrete class carries RegisterEventBus, the activity
 * registers with the default EventBus in onCreate and unregisters in onDestroy.
 */
package com.selretix.lib_base.v2.v

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.withState
import com.selretix.lib_base.BaseActivity
import com.selretix.lib_base.annotation.RegisterEventBus
import com.selretix.lib_base.v2.interfaces.MviUiStateHandler

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

abstract class BaseMviActivity<VB : ViewBinding, VM : MavericksViewModel<S>, S : MavericksState> :

    BaseActivity<VB>(), MavericksView, MviUiStateHandler<VB, S> {

    abstract val viewModel: VM

    /**
     * Set only when registration ran, so onDestroy unregisters only a subscriber that was
     * registered.
     */
    private var eventBusRegistered = false
    /**
     * Never reset, so only the first emission of this activity instance is skipped. After a stop
     * and start, the re-collected current state does re-render.
     */
    private var firstState = true

    /**
     * Renders the view model's current state snapshot rather than the emitted value, so a stale
     * emission still shows the latest state.
     */
    override fun invalidate() {
        try {
            withState(viewModel) {
                render(it)
            }
        }
        catch (e: Exception) { e.printStackTrace() }

    }

    abstract fun render(state: S)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished block when a newer state arrives. An
                // upstream error is printed by catch and ends collection until the next start.
                viewModel.stateFlow.catch { it.printStackTrace() }.collectLatest {
                    try {
                        // The first emitted state does not trigger invalidate()
                        if (!firstState) invalidate()
                        firstState = false
                    }catch (e: Exception) { e.printStackTrace() }
                }
            }
        }
        onBindingStopped(binding)

        // Checks the runtime class, so the annotation on the concrete subclass decides.
        if (this.javaClass.isAnnotationPresent(RegisterEventBus::class.java)) {
            eventBusRegistered = true
            EventBus.getDefault().register(this)
        }
    }


    override fun onDestroy() {
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
