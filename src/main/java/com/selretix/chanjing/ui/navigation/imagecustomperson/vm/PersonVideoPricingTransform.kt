/*
 * Maps a resolved input and an optional model-info error to pricing UI states. It emits a single
 * fixed Idle, Loading or Error state until the model, its contract and, where clarity applies, the
 * resolution are all present. Only then does it forward the live pricing flow.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<UiState<PersonVideoPricing>>.emitPersonVideoPricing(
    configRp: ImageCustomPersonConfigRp,
    pair: Pair<PersonVideoPricingInput, Throwable?>,
) {
    val resolvedState = pair.first
    val modelInfoError = pair.second
    // 价格状态只允许建立在当前已解析的 resolvedState 上；
    // 同时强制“必须先拿到清晰度，再请求价格”的依赖顺序。
    emitAll(
        when {
            // With no model chosen, the state is Idle rather than Loading.
            resolvedState.modelId == null -> flowOf(UiState.Idle)
            // A null model, or a model whose id differs from modelId, is treated as stale input
            // and stays Loading.
            resolvedState.model?.id != resolvedState.modelId -> flowOf(UiState.Loading())
            resolvedState.modelContract == null -> {
                val state = if (modelInfoError != null) {
                    UiState.Error(
                        message = modelInfoError.message ?: "模型配置加载失败",
                        throwable = modelInfoError,
                    )
                } else {
                    UiState.Loading()
                }
                flowOf(state)
            }

            // Pricing failures are caught and emitted as an error state, so collection does not
            // fail.
            supportsClarity(resolvedState.model) && resolvedState.resolution == null -> flowOf(UiState.Loading())
            else -> configRp.personVideoPricingFlow(resolvedState)
                .catch { throwable ->
                    emit(personVideoPricingError(throwable))
                }
        },
    )
}
