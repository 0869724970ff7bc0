/*
 * Turns text-request states into view-model actions: only Success has an effect beyond logging,
 * while Idle and Error are dropped silently, so failures reach no caller.
 */
package com.selretix.component.dh.vm

import android.util.Log
import com.selretix.lib.network.v2.config.RequestState
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RequestSuccessReducer

class ObtainTextCollector(
    private val viewModel: DhAuthorizationViewModel,
) : FlowCollector<RequestState<*>> {

    override suspend fun emit(value: RequestState<*>) {
        when (value) {
            is RequestState.Idle -> {
            }

            is RequestState.Loading -> {
                Log.d("RequestState", "Loading")
            }

            is RequestState.Success<*> -> {
                // The whole Success state, with the fixed argument 3, goes into a reducer
                // dispatched on the view model.
                viewModel.dispatch(RequestSuccessReducer(value, 3))
            }

            is RequestState.Error -> {
            }
        }
    }
}
