/*
 * Decides whether an AIGC model can be used for text-image customization, and controls which of
 * its dynamic parameters are shown and sent. The init block fixes referenceMode and
 * unsupportedReason once from the model, and the other methods read them. filterParams is the
 * shared core: it resolves values using the reference count as context, forces the image count and
 * the fixed overrides, and drops hidden keys. defaultParams, preferenceParams, validate and
 * visibleOptions all go through it. validate turns values plus an optional reference into either
 * an error message or a TextImageValidatedSnapshot, and buildSnapshot and validationError expose
 * one part of that result.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.applyDynamicParams
import com.selretix.chanjing.db.pojo.aigc.toAigcModel
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaRole
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceUploadStatus
import com.selretix.chanjing.ui.navigation.aigc.vm.resolveDynamicParams

/**
 * Derives the text-image customization contract from an [AigcModel].
 */
data class TextImageModelContract(
    val model: AigcModel,
    val priceWithRefMeta: Boolean,
) {

    internal val referencePolicy: ReferenceMediaPolicy = ReferenceMediaPolicy.fromModel(model)
    internal val referenceMode: TextImageReferenceMode
    val unsupportedReason: String?

    init {
        // An image-capable policy gives CONTENT_KIND only when the model's reference-image type is
        // in CONTENT_KINDS, and GENERIC otherwise. A disabled policy, or one without IMAGE, gives
        // NONE, which makes activeReference ignore any reference passed in.
        referenceMode = when {
            referencePolicy.enabled && ReferenceMediaKind.IMAGE in referencePolicy.kinds ->
                if (model.referenceImage?.type in CONTENT_KINDS) {
                    TextImageReferenceMode.CONTENT_KIND
                } else {
                    TextImageReferenceMode.GENERIC
                }
            else -> TextImageReferenceMode.NONE
        }
        // The first matching check wins, in this order: id not a positive long, type not
        // "person_image", a minCount above 1, and a policy enabled without images. For example, id
        // "0" reports the invalid-id message even when the type is also wrong.
        unsupportedReason = when {
            model.id.toLongOrNull()?.let { it > 0 } != true -> "模型ID无效"
            model.modelType != "person_image" -> "当前模型不支持文图定制"
            (model.referenceImage?.minCount ?: 0) > 1 -> "当前模型需要多张参考图，暂不支持"
            referencePolicy.enabled && ReferenceMediaKind.IMAGE !in referencePolicy.kinds ->
                "当前模型不支持图片参考"
            else -> null
        }
    }

    fun defaultParams(reference: TextImageReference?): TextImageParamValues {
        val values = model.dynamicParams.associate { param ->
            param.key to if (param.key == "number_of_images") {
                DEFAULT_IMAGE_COUNT
            } else {
                param.defaultValue ?: param.options.firstOrNull()?.value ?: AigcModel.ParamValue()
            }
        }
        // Defaults pass through the same filtering as user values, so params hidden by their
        // conditions never appear as defaults.
        return filterParams(values, reference)
    }

    fun activeReference(reference: TextImageReference?): TextImageReference? =
        reference?.takeIf { referenceMode != TextImageReferenceMode.NONE }

    fun filterParams(
        params: TextImageParamValues,
        reference: TextImageReference?,
    ): TextImageParamValues {
        // The context only ever counts 0 or 1 references, because this contract handles at most
        // one reference image.
        val referenceActive = activeReference(reference) != null
        val visibilityContext = DynamicExpressionContext(
            referencesCount = if (referenceActive) 1 else 0,
        )
        // aspect_ratio is left out of the model given to resolveDynamicParams. It is still
        // considered when visible keys are computed below.
        val dynamicParams = model.dynamicParams
            .filterNot { it.key == "aspect_ratio" }
        val modelWithoutAspectRatio = model.copy(dynamicParams = dynamicParams)
        val valuesWithForcedCount = params + ("number_of_images" to DEFAULT_IMAGE_COUNT)
        // The two lambdas decide visibility for params and for options, and a missing condition
        // counts as true. number_of_images is forced both before and after resolution, and the
        // fixed overrides are applied last.
        val resolved = resolveDynamicParams(
            modelWithoutAspectRatio,
            valuesWithForcedCount,
            false,
            false,
            emptySet(),
            { param, values -> evaluateExpression(param.conditionTyped, values, visibilityContext, true) },
            { option, values -> evaluateExpression(option.conditionTyped, values, visibilityContext, true) },
        ) + ("number_of_images" to DEFAULT_IMAGE_COUNT) + FIXED_TEXT_IMAGE_PARAM_OVERRIDES
        // Keep only the keys of params that are visible with the resolved values.
        val visibleKeys = model.dynamicParams.asSequence()
            .filter { evaluateExpression(it.conditionTyped, resolved, visibilityContext, true) }
            .mapTo(LinkedHashSet()) { it.key }
        // The overrides are added again after the key filter, so they survive even when no visible
        // param owns their key. Because Map.plus lets later entries win, they also replace any
        // resolved values.
        return resolved
            .filterKeys { it in visibleKeys }
            .plus(FIXED_TEXT_IMAGE_PARAM_OVERRIDES)
    }

    fun preferenceParams(
        auto: TextImageParamValues,
        reference: TextImageReference?,
        remembered: Map<String, AigcModel.ParamValue>,
    ): TextImageParamValues {
        // Only keys that the model declares and that TextImagePreferenceStore persists are
        // eligible.
        val modelKeys = model.dynamicParams
            .mapTo(mutableSetOf()) { it.key }
            .filterTo(mutableSetOf()) { TextImagePreferenceStore.isPersisted(it) }
        // Filtered auto values are added after the remembered ones and so win on shared keys.
        // Remembered values only fill keys that the filtering did not return.
        return remembered
            .filterKeys { it in modelKeys }
            .plus(filterParams(auto, reference).filterKeys { it in modelKeys })
    }

    fun validate(
        params: TextImageParamValues,
        reference: TextImageReference?,
    ): SnapshotValidation {
        unsupportedReason?.let { return SnapshotValidation(error = it) }
        // The id is parsed again to get the Long for the snapshot. Its null branch repeats the
        // check already made in init.
        val modelId = model.id.toLongOrNull()?.takeIf { it > 0 }
            ?: return SnapshotValidation(error = "模型ID无效")

        val selectedReference = activeReference(reference)
        val filtered = filterParams(params, reference)
        val context = DynamicExpressionContext(
            referencesCount = selectedReference?.let { 1 } ?: 0,
        )
        val validated = mutableMapOf<String, Any>()
        model.dynamicParams.forEach { param ->
            if (param.key == "number_of_images" || param.key == "aspect_ratio") return@forEach
            if (!evaluateExpression(param.conditionTyped, filtered, context, defaultWhenMissing = true)) return@forEach
            val label = param.label.ifBlank { param.key }
            // The raw value comes from the unfiltered params, so an unconvertible entry is
            // reported even if filtering replaced or dropped it.
            val rawValue = params[param.key]
            // Non-empty values that cannot be converted are rejected.
            if (rawValue != null && rawValue.raw.isNotBlank() && rawValue.toValue() == null) {
                return SnapshotValidation(error = "${label}参数无效")
            }
            val value = filtered[param.key]?.toValue()
            // A missing disabled condition means enabled, and only enabled required params must
            // have a value.
            val disabled = evaluateExpression(param.disabledTyped, filtered, context, defaultWhenMissing = false)
            if (!disabled && param.required && value == null) {
                return SnapshotValidation(error = "请选择$label")
            }
            if (value == null && filtered[param.key]?.raw?.isNotBlank() == true) {
                return SnapshotValidation(error = "${label}参数无效")
            }
            value?.let { validated[param.key] = it }
        }
        // applyDynamicParams sees only keys that passed validation. validated is then rebuilt from
        // its output, and entries whose toValue is null are left out.
        val finalParams = applyDynamicParams(
            model = model,
            params = filtered.filterKeys { it in validated.keys },
        )
        validated.clear()
        finalParams.forEach { (key, value) -> value.toValue()?.let { validated[key] = it } }
        // The request always asks for one image at 9:16, whatever the user chose.
        validated["number_of_images"] = 1
        validated["aspect_ratio"] = "9:16"

        // minCount applies only when a reference mode is active. For example, minCount 1 with no
        // reference gives the upload-required error.
        val requiredReferenceCount = if (referenceMode == TextImageReferenceMode.NONE) 0 else model.referenceImage?.minCount ?: 0
        if (selectedReference == null) {
            if (requiredReferenceCount > 0) return SnapshotValidation(error = "请上传参考图")
        } else {
            val sourceUrl = selectedReference.remoteUrl
            val status = selectedReference.status
            // The reference's own error message takes precedence over any status check.
            selectedReference.errorMessage?.let { return SnapshotValidation(error = it) }
            if (status != TextImageReferenceStatus.READY || sourceUrl.trimValidSource() == null) {
                return SnapshotValidation(error = "参考图处理中")
            }
            // The single reference is wrapped as a ReferenceResource so the shared policy can
            // check it like any creation input. Its id is derived from the revision.
            val resource = ReferenceResource(
                id = "text-image-reference-${selectedReference.revision}",
                kind = ReferenceMediaKind.IMAGE,
                role = ReferenceMediaRole.GENERAL,
                mentionLabel = "图片1",
                localUri = selectedReference.localUri,
                remoteUrl = sourceUrl.trimValidSource(),
                fileName = selectedReference.fileName,
                mimeType = selectedReference.mimeType,
                sizeBytes = selectedReference.sizeBytes,
                durationSeconds = null,
                width = selectedReference.width,
                height = selectedReference.height,
                status = when (status) {
                    TextImageReferenceStatus.INSPECTING -> ReferenceUploadStatus.INSPECTING
                    TextImageReferenceStatus.UPLOADING -> ReferenceUploadStatus.UPLOADING
                    TextImageReferenceStatus.READY -> ReferenceUploadStatus.UPLOADED
                    TextImageReferenceStatus.ERROR -> ReferenceUploadStatus.ERROR
                },
                errorMessage = selectedReference.errorMessage,
                detectedKind = ReferenceMediaKind.fromValue(selectedReference.mimeType),
                detectedExtension = selectedReference.extension,
            )
            // validateSelection returns an error text, or null when the selection is acceptable.
            referencePolicy.validateSelection(CreationInputState(resources = listOf(resource)))?.let { policyError ->
                return SnapshotValidation(error = policyError)
            }
        }

        // effectiveParams keeps the filtered values, while requestParams holds the converted
        // request values. referenceContent is set only in CONTENT_KIND mode, and the width and
        // height default to 0 when there is no reference.
        return SnapshotValidation(
            snapshot = TextImageValidatedSnapshot(
                modelId = modelId,
                effectiveParams = filtered.toMap(),
                requestParams = validated.toMap(),
                referenceUrl = selectedReference?.remoteUrl?.trimValidSource(),
                referenceContent = if (referenceMode == TextImageReferenceMode.CONTENT_KIND) {
                    selectedReference?.kind?.requestValue
                } else {
                    null
                },
                referenceWidth = selectedReference?.width ?: 0,
                referenceHeight = selectedReference?.height ?: 0,
                priceWithRefMeta = priceWithRefMeta,
                creationModeCode = model.creationModeCode,
            ),
        )
    }

    /**
     * buildSnapshot and validationError each run the full validate, so calling both repeats all of
     * the work.
     */
    fun buildSnapshot(
        params: TextImageParamValues,
        reference: TextImageReference?,
    ): TextImageValidatedSnapshot? = validate(params, reference).snapshot

    fun validationError(params: TextImageParamValues, reference: TextImageReference?): String? =
        validate(params, reference).error

    fun visibleOptions(
        params: TextImageParamValues,
        reference: TextImageReference?,
    ): List<Pair<AigcModel.DynamicParam, List<AigcModel.DynamicOption>>> {
        val selectedReference = activeReference(reference)
        val filtered = filterParams(params, reference)
        val context = DynamicExpressionContext(
            referencesCount = selectedReference?.let { 1 } ?: 0,
        )
        return model.dynamicParams.mapNotNull { param ->
            if (param.key == "number_of_images") return@mapNotNull null
            if (!evaluateExpression(param.conditionTyped, filtered, context, defaultWhenMissing = true)) return@mapNotNull null
            val options = if (param.key == "aspect_ratio") {
                // aspect_ratio always shows the single ASPECT_RATIO_OPTION, whatever options the
                // model lists.
                listOf(ASPECT_RATIO_OPTION)
            } else {
                param.options.filter { evaluateExpression(it.conditionTyped, filtered, context, defaultWhenMissing = true) }
            }
            (param to options).takeIf { options.isNotEmpty() }
        }
    }

    companion object {
        fun fromModel(model: AigcModelsList.Model): TextImageModelContract? {
            // This repeats the init checks on id and type and returns null for those cases. Other
            // problems, such as a minCount above 1, still produce a contract that carries an
            // unsupportedReason.
            if (model.id <= 0L || model.modelType != "person_image") return null
            val aigcModel = model.toAigcModel()
            // This is false when any link in the commercial configuration chain is null.
            val priceWithRefMeta = model.commercialConfig?.priceConfig?.priceWithRefMeta == true
            return TextImageModelContract(aigcModel, priceWithRefMeta)
        }
    }
}
