/*
 * Helpers that turn the user's picks for a custom person into request data. They check the picks,
 * normalize raw values and build the request bodies for pricing, task submission and adding a
 * person. Each builder reports its first invalid input through ThrowingDispatcher and then returns
 * null. The flow extensions track the selected entity, and keep the last known price on screen
 * while a new price loads.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.net.dto.AiCreationAddCustomPerson
import com.selretix.chanjing.net.dto.AiCreationTaskSubmit
import com.selretix.chanjing.net.dto.AigcHistoryList
import com.selretix.chanjing.net.dto.DynamicVideoPriceRequest
import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import unnamed.ThrowingDispatcher

/**
 * supportsClarity treats these model codes as having a clarity choice even when their dynamic
 * params have no "clarity" entry.
 */
internal val PERSON_MODEL_CODES = setOf(
    "tx_kling_person_video1.6",
    "tx_kling-v2-5-turbo",
    "Doubao-Seedance-1.5-pro-person",
)

internal fun supportsClarity(model: AigcModel): Boolean =
    model.dynamicParams.any { it.key == "clarity" } || model.modelCode in PERSON_MODEL_CODES

/**
 * A blank id and "SMART_MATCH_ID" both become null, and buildAddPersonRequest treats null as no
 * voice chosen.
 */
internal fun normalizeVoiceId(voiceId: String?): String? =
    voiceId?.takeIf { it.isNotBlank() && it != "SMART_MATCH_ID" }

/** A blank audio id becomes null, so "no audio" has a single form when ids are compared. */
internal fun normalizeAudioId(audioId: String?): String? = audioId?.takeIf { it.isNotBlank() }

/**
 * Matching ignores case and surrounding spaces, so " Male " gives "male"; any other value gives
 * null.
 */
internal fun normalizeGender(gender: String?): String? =
    when (val normalized = gender?.trim()?.lowercase()) {
        "male", "female" -> normalized
        else -> null
    }

/**
 * Matching ignores case, so "FAILED" gives "Error"; an unknown status such as "Running" is
 * returned unchanged, spaces included.
 */
internal fun normalizeTaskStatus(status: String): String =
    when (status.trim().lowercase()) {
        "success" -> "Success"
        "error", "failed", "fail", "cancelled", "canceled" -> "Error"
        else -> status
    }

/**
 * Length counts UTF-16 chars, so a name may have at most 20; a blank name is rejected.
 */
internal fun isValidPersonName(name: String): Boolean = name.isNotBlank() && name.length <= 20

/**
 * Returns the first app whose tagCode and contentType both match.
 */
internal fun findPersonApp(appList: List<AigcApp>): AigcApp? =
    appList.find { it.tagCode == "many_image" && it.contentType == "person" }

/**
 * Falls back to the first model when no id matches, so the list must not be empty or first()
 * throws NoSuchElementException.
 */
internal fun findModelOrFirst(selectedModelId: String?, modelList: List<AigcModel>): AigcModel =
    modelList.find { it.id == selectedModelId } ?: modelList.first()

/**
 * Returns the first history item whose uniqueId equals personId.
 */
internal fun findHistoryItem(
    personId: String?,
    personHistoryList: List<AigcHistoryList.Response.Item>,
): AigcHistoryList.Response.Item? = personHistoryList.find { it.uniqueId == personId }

internal fun buildPriceRequestBody(
    model: AigcModel,
    selectedParams: Map<String, AigcModel.ParamValue>,
    uploadedUrl: String?,
): Map<String, Any?>? {
    // The id must parse as a Long above zero, so null, "abc" and "0" all end in an error and null.
    val modelId = model.id?.toLongOrNull()?.takeIf { it > 0 } ?: run {
        ThrowingDispatcher.throwIllegalArgument("模型ID无效")
        return null
    }
    // A blank creationModeCode is sent as null; referenceMeta holds one image entry when an upload
    // exists, and is empty otherwise.
    return DynamicVideoPriceRequest(
        modelId = modelId,
        fields = selectedParams,
        creationModeCode = model.creationModeCode?.takeIf { it.isNotBlank() },
        referenceMeta = uploadedUrl?.let { listOf(mapOf("url" to it, "file_type" to "image")) } ?: emptyList(),
    ).toBody()
}

/**
 * Gives the model's default clarity as a label, or null when the model has no clarity choice.
 */
internal fun resolveResolution(model: AigcModel): String? {
    if (!supportsClarity(model)) return null
    // A listed person model that has no clarity param has a null raw value here, so it gets
    // "720P".
    val clarityRaw = model.dynamicParams.find { it.key == "clarity" }?.defaultValue?.raw
    // "P" and "p" are stripped before parsing, so "1080p" gives 1080 and then "1080P"; "720",
    // "480P" and values that don't parse all give "720P".
    return when (
        clarityRaw
            ?.trim()
            ?.replace("P", "")
            ?.replace("p", "")
            ?.toIntOrNull()
    ) {
        1080 -> "1080P"
        else -> "720P"
    }
}

internal fun buildTaskSubmitRequest(
    tpl: AigcTpl,
    uploadedUrl: String?,
): AiCreationTaskSubmit.Request? {
    // Any Long is accepted here, zero included, unlike the positive check in the other builders.
    val modelId = tpl.modelId?.toLongOrNull() ?: run {
        ThrowingDispatcher.throwIllegalArgument("模板模型无效")
        return null
    }
    // refImgUrl puts the upload first, then at most one template image: an upload U with template
    // images [a, b] gives [U, a], and no upload gives [a].
    return AiCreationTaskSubmit.Request(
        modelId = modelId,
        contentId = tpl.id,
        refPrompt = tpl.refPrompt,
        refImgUrl = listOfNotNull(uploadedUrl) + tpl.refImgUrl.take(1),
        aspectRatio = tpl.aspectRatio,
        // Template clarity, falling back to 1080 when unset
        clarity = tpl.clarity.takeIf { it > 0 } ?: 1080,
        numberOfImages = 1,
        tagCode = "many_image",
    )
}

internal fun buildAddPersonRequest(
    personId: String,
    name: String,
    desc: String,
    selectedVoiceId: String?,
    selectedModel: AigcModel,
    modelContract: ImageCustomPersonModelContract,
    previewText: String?,
    audioUrl: String?,
    callbackUrl: String?,
    selectedDynamicParams: Map<String, AigcModel.ParamValue>,
): AiCreationAddCustomPerson.Request? {
    // The checks run in order (voice, model id, then clarity), and the first one that fails ends
    // the call.
    val voiceId = normalizeVoiceId(selectedVoiceId) ?: run {
        ThrowingDispatcher.throwIllegalArgument("请选择声音")
        return null
    }
    val modelId = selectedModel.id?.toLongOrNull()?.takeIf { it > 0 } ?: run {
        ThrowingDispatcher.throwIllegalArgument("模型ID无效")
        return null
    }
    val creationModeCode = selectedModel.creationModeCode?.takeIf { it.isNotBlank() }
    val clarity = if (supportsClarity(selectedModel)) {
        // Clarity is needed only when the model supports it, and its raw value must be a plain
        // integer: "1080" passes, but "1080P" is rejected.
        val clarityRaw = selectedDynamicParams["clarity"]?.raw ?: run {
            ThrowingDispatcher.throwIllegalArgument("请选择分辨率")
            return null
        }
        clarityRaw.toIntOrNull() ?: run {
            ThrowingDispatcher.throwIllegalArgument("请选择分辨率")
            return null
        }
    } else {
        null
    }
    // The arguments are positional, so their order must match the Request constructor. personId
    // doubles as the reference-image value when the model has a referenceImage. desc is sent again
    // only when it is non-blank and enableRemention is on.
    return AiCreationAddCustomPerson.Request(
        personId,
        name,
        desc,
        voiceId,
        modelId,
        creationModeCode,
        "many_image",
        clarity,
        audioUrl.orEmpty(),
        callbackUrl.orEmpty(),
        previewText,
        selectedDynamicParams,
        if (selectedModel.referenceImage != null) personId else null,
        if (desc.isNotBlank() && modelContract.enableRemention) desc else null,
    )
}

/** Emits null while the entity for a newly selected id is loading, and null when nothing is selected. */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun <T> Flow<String?>.deriveSelectedEntity(
    entityById: (String) -> Flow<T?>,
): Flow<T?> = flatMapLatest { id ->
    id?.let { entityById(it).onStart { emit(null) } } ?: flowOf(null)
}

/**
 * Each collector gets its own previous state. Success(10) followed by Loading(null) emits Loading
 * with data 10.
 */
internal fun <T> Flow<UiState<T>>.retainPreviousPriceWhileLoading(): Flow<UiState<T>> = flow {
    var previous: UiState<T> = UiState.Idle
    collect { current ->
        previous = mergePreserving(previous, current)
        emit(previous)
    }
}

/**
 * previous is shared across inputs, so while a new input loads it shows the price of the last
 * input.
 */
internal fun <T, E> Flow<Pair<E, UiState<T>>>.retainPreviousPriceWhileLoadingByInput(): Flow<Pair<E, UiState<T>>> = flow {
    var previous: UiState<T> = UiState.Idle
    collect { (input, current) ->
        previous = mergePreserving(previous, current)
        emit(input to previous)
    }
}

/** A loading state without data keeps the data of the previous success or loading state; errors drop it. */
internal fun <T> mergePreserving(previous: UiState<T>, current: UiState<T>): UiState<T> = when (current) {
    // Idle resets the chain, so a Loading that follows Idle carries no data.
    UiState.Idle -> UiState.Idle
    is UiState.Loading -> current.copy(
        data = current.data ?: when (previous) {
            is UiState.Success -> previous.data
            is UiState.Loading -> previous.data
            UiState.Idle, is UiState.Error -> null
        }
    )
    is UiState.Success -> current
    is UiState.Error -> current.copy(data = null)
}
