/*
 * Records the user's choice for one parameter in the shared creation session state, unless a
 * submission is in progress.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamItem
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp
import com.selretix.chanjing.ui.navigation.aigc.vm.CreationSessionState
import kotlinx.coroutines.flow.MutableStateFlow

internal class ParamValueSelectAction(
    private val rp: AigcVideoGenerateRp,
    private val item: RenderParamItem
) : Function1<AigcModel.ParamValue, Unit> {
    override fun invoke(paramValue: AigcModel.ParamValue) {
        val paramKey: String = item.key
        val mutableState: MutableStateFlow<CreationSessionState> = rp.sessionState
        // Choices made while submitting are dropped, and params stay unchanged.
        if (!mutableState.value.isSubmitting) {
            val value = mutableState.value
            val params = value.params
            // Copies the values map so the previous state's map is not changed; put then replaces
            // any earlier value stored for the key.
            val orCreate = LinkedHashMap(params.values)
            orCreate.put(paramKey, paramValue)
            // In the same state update, the key is added to touchedKeys and removed from
            // unavailableOptionKeys.
            mutableState.value = value.copy(
                params = params.copy(
                    orCreate,
                    params.touchedKeys + paramKey,
                    params.unavailableOptionKeys - paramKey
                )
            )
        }
    }
}
