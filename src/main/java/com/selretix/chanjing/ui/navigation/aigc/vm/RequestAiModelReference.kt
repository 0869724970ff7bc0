/*
 * Starts requestAiModel for a request context in a new coroutine on Dispatchers.IO inside the view
 * model's scope.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RequestAiModelReference(
    private val receiver: AigcDialogRp
) {
    suspend operator fun invoke(context: AigcDialogRp.ModelRequestContext) {
        // Returns once the job is launched, without waiting for the request to finish.
        receiver.viewModelScope.launch(Dispatchers.IO) {
            receiver.requestAiModel(context)
        }
    }
}
