/*
 * Turns a selected template id and gender into a stream of pricing states, each paired with that
 * id, and forwards them to the given collector. With no template selected it emits one Success
 * holding a default price and a null second field. Otherwise it forwards the repository's pricing
 * states.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

private suspend fun ImageCustomPersonRp.tplPriceFlatMapLatest(
    collector: FlowCollector<Pair<String?, UiState<TemplatePricing?>>>,
    triple: Triple<String?, String?, Pair<UserInfoData, Long>?>
) {
    // The third component is not used here.
    val (selectedTplId, selectedGender) = triple

    val emit: Flow<Pair<String?, UiState<TemplatePricing?>>> =
        if (selectedTplId == null) {
            // A null id needs no lookup, so the result is one fixed state.
            flowOf(
                selectedTplId to UiState.Success(TemplatePricing(ToolsWorkPrice(), null))
            )
        } else {
            // 定义一个 suspend 函数，用于获选中模板的价格
            suspend fun calculatePrice(): Flow<UiState<TemplatePricing>> {
                return toolsWorkRepo.getTemplatePrice(selectedTplId, selectedGender)
            }

            // Building the repository flow inside flow {} puts both its creation and its
            // collection upstream of catch, so a failure becomes an Error state paired with the id
            // instead of ending the stream.
            flow { emitAll(calculatePrice()) }
                .catch { emit(UiState.Error(message = it.message, exception = it)) }
                .map { selectedTplId to it }
        }
    collector.emitAll(emit)
}
