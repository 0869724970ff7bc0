/*
 * Maps rename request states to a success flag for the optional callback; an error also shows a
 * toast with its message.
 */
package com.selretix.component.dh.vm

import com.selretix.lib.network.v2.config.RequestState
import com.hjq.toast.Toaster
import kotlinx.coroutines.flow.FlowCollector

internal class RenameCollector<T>(
    private val onEditorNameCallBack: ((Boolean) -> Unit)? = null,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other state, such as loading, is ignored.
        when (value) {
            is RequestState.Success<*> -> {
                onEditorNameCallBack?.invoke(true)
            }

            is RequestState.Error -> {
                Toaster.show(value.error.getErrorMessage())
                onEditorNameCallBack?.invoke(false)
            }
        }
    }
}
