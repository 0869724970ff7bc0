/*
 * Applies a successful load for the current request by storing the per-model contracts and
 * selecting a model from the loaded list. It flags an error for retry when the chosen model has no
 * contract.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

internal fun applyLoadedPersonVideoModels(
    requestRevision: Long,
    rp: ImageCustomPersonConfigRp,
    loaded: LoadedPersonVideoModels,
) {
    // A newer request has been started since this one; drop its result.
    if (requestRevision != rp.modelRetrySeq) return

    rp.personVideoModelsState.value = loaded.contracts
    val targetModelId = rp.modelIdState.value
    val model = requireNotNull(findModelOrFirst(targetModelId, loaded.models))
    rp.applySelectedModel(
        model = model,
        resetVideo = model.id != targetModelId || rp.resolutionState.value == null,
    )
    val selectedModelId = model.id
    // A missing contract sets an error here, and any other case stores null.
    rp.modelRetryState.value = selectedModelId
        ?.takeIf { loaded.contracts[it] == null }
        ?.let { IllegalStateException("当前模型配置不可用") }
}
