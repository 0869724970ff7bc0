/*
 * Lets rp's requestAiModel be passed as a suspend function taking a ModelRequestContext.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@JvmInline
value class RequestAiModelRef(private val receiver: AigcInputRp) : suspend (AigcInputRp.ModelRequestContext) -> Unit {
    override suspend fun invoke(context: AigcInputRp.ModelRequestContext) {
        with(receiver) {
            // invoke returns once the job is launched, so the request is bound to rp's
            // viewModelScope rather than to the caller.
            viewModelScope.launch(Dispatchers.IO) { requestAiModel(context) }
        }
    }
}
