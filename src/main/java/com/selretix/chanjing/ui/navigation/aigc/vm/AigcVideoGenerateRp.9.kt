package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel
import com.selretix.chanjing.ui.navigation.aigc.proto.MentionTargetKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.occupiesReferenceSlot

/**
 * 是否可以在不改变提示词的情况下恢复参考资源：
 * 提示词中每个资源提及在两侧都必须指向种类、标签和来源一致的资源。
 */
fun canRestoreReferencesWithoutChangingPrompt(
    currentBeforeApply: CreationInputState,
    storedBeforeApply: CreationInputState,
    promptMatchesDraft: Boolean,
): Boolean {
    // An exact prompt match needs no per-mention check.
    if (promptMatchesDraft) return true
    val currentResources = currentBeforeApply.resources
        .filter(::occupiesReferenceSlot)
        .associateBy { it.id }
    val storedResources = storedBeforeApply.resources
        .filter(::occupiesReferenceSlot)
        .associateBy { it.id }
    // Only resource mentions are checked. Each must resolve to a slot-occupying resource on both
    // sides with equal kind, label, local URI and remote URL. A prompt with no resource mentions
    // passes.
    return currentBeforeApply.prompt.mentions
        .filter { it.targetKind == MentionTargetKind.RESOURCE }
        .all { mention ->
            val currentResource = currentResources[mention.targetId]
            val storedResource = storedResources[mention.targetId]
            currentResource != null &&
                storedResource != null &&
                currentResource.kind == storedResource.kind &&
                currentResource.mentionLabel == storedResource.mentionLabel &&
                currentResource.localUri == storedResource.localUri &&
                currentResource.remoteUrl == storedResource.remoteUrl
        }
}

internal fun isParamValueParsable(value: AigcModel.ParamValue): Boolean {
    val raw = value.raw
    return when (value.kind) {
        // BOOLEAN accepts only exactly "true" or "false". STRING and JSON are accepted without
        // inspection.
        AigcModel.ValueKind.INT -> raw.toIntOrNull(10) != null
        AigcModel.ValueKind.LONG -> raw.toLongOrNull() != null
        AigcModel.ValueKind.DOUBLE -> raw.toDoubleOrNull() != null
        AigcModel.ValueKind.BOOLEAN -> raw.toBooleanStrictOrNull() != null
        AigcModel.ValueKind.STRING,
        AigcModel.ValueKind.JSON,
        -> true
    }
}

/**
 * 复制当前参数值，再对 [keys] 中的每个键使用覆盖值；没有覆盖值的键会被移除。
 */
internal fun applyKeyOverrides(
    currentValues: Map<String, AigcModel.ParamValue>,
    overrides: Map<String, AigcModel.ParamValue>,
    keys: Set<String>,
): LinkedHashMap<String, AigcModel.ParamValue> {
    // The copy keeps insertion order: an overridden key keeps its position, and a key missing from
    // currentValues is appended.
    return LinkedHashMap(currentValues).apply {
        keys.forEach { key ->
            val value = overrides[key]
            if (value != null) put(key, value) else remove(key)
        }
    }
}

/**
 * 只保留模型动态参数中的值，并反复解析每个参数（选项可见性可能依赖其他参数），
 * 直到一轮中没有值变化或达到参数个数的轮数。
 */
internal fun resolveDynamicParams(
    model: AigcModel,
    values: Map<String, AigcModel.ParamValue>,
    keepRequired: Boolean,
    preferValueWhenNoOptions: Boolean,
    preferDefaults: Set<String>,
    isRequiredVisible: (AigcModel.DynamicParam, Map<String, AigcModel.ParamValue>) -> Boolean,
    isOptionVisible: (AigcModel.DynamicOption, Map<String, AigcModel.ParamValue>) -> Boolean,
): LinkedHashMap<String, AigcModel.ParamValue> {
    val dynamicKeys = model.dynamicParams.mapTo(linkedSetOf()) { it.key }
    val next = LinkedHashMap<String, AigcModel.ParamValue>().apply {
        values.forEach { (key, value) -> if (key in dynamicKeys) put(key, value) }
    }
    // One pass per parameter (at least one), so a chain of dependent visibilities can settle. The
    // loop stops early once a pass changes nothing.
    for (pass in 0 until model.dynamicParams.size.coerceAtLeast(1)) {
        var changed = false
        model.dynamicParams.forEach { param ->
            val current = next[param.key]
            val resolved = if (param.options.isEmpty()) {
                // The default's kind wins over the stored kind, so the stored raw text is re-read
                // as that kind. If it fails to parse, the parsable default is used, otherwise the
                // key is removed.
                val kind = param.defaultValue?.kind ?: current?.kind
                kind?.let { current?.let { source -> AigcModel.ParamValue(it, source.raw) } }
                    ?.takeIf(::isParamValueParsable)
                    ?: param.defaultValue
                        ?.takeIf(::isParamValueParsable)
            } else {
                // Visibility is judged against next, which already holds this pass's earlier
                // updates.
                val visibleOptions = param.options.filter { isOptionVisible(it, next) }
                if (visibleOptions.isEmpty() && preferValueWhenNoOptions) {
                    // Keeps the current value, or falls back to the default only for keys not in
                    // preferDefaults.
                    current ?: param.defaultValue?.takeIf { param.key !in preferDefaults }
                } else {
                    // Preference order: matching visible option, required current value, default
                    // as an option, first visible option.
                    visibleOptions.firstOrNull { it.value.raw == current?.raw }?.value
                        ?: current
                            ?.takeIf { keepRequired && param.required && isRequiredVisible(param, next) }
                        ?: visibleOptions.firstOrNull { it.value.raw == param.defaultValue?.raw }?.value
                        ?: visibleOptions.firstOrNull()?.value
                }
            }
            if (current != resolved) {
                if (resolved == null) next.remove(param.key) else next[param.key] = resolved
                changed = true
            }
        }
        if (!changed) break
    }
    return next
}

internal fun isSameDigitalPerson(
    current: AigcCreationDigitalPerson?,
    candidate: AigcCreationDigitalPerson?,
): Boolean {
    // A blank current image never matches.
    val currentImage = current?.image?.takeIf { it.isNotBlank() } ?: return false
    if (candidate?.image != currentImage) return false
    // If either id is blank, an equal image is enough.
    if (current.id.isBlank() || candidate.id.isBlank()) return true
    return current.id == candidate.id
}

internal fun findMatchingModel(
    currentModel: KeyAiModel?,
    models: List<AigcModel>,
): AigcModel? {
    val modelId = currentModel?.modelId?.takeIf { it.isNotEmpty() }
    val modelCode = currentModel?.modelCode?.takeIf { it.isNotEmpty() }
    return when {
        // A non-empty id that matches nothing gives null; modelCode is not tried.
        modelId != null -> models.firstOrNull { it.id == modelId }
        modelCode != null -> models.firstOrNull { it.modelCode == modelCode }
        else -> null
    }
}
