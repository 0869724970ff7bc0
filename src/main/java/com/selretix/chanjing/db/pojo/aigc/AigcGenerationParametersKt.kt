/*
 * Builds the generation parameter map for a model from values the user chose. applyDynamicParams
 * drops protected base keys, merges the props of each selected dynamic option, then reconciles
 * clarity and resolution_mode through resolveRenderMode. applyClarityOption maps a clarity value
 * back to the value of the matching option in the model's clarity parameter. Both functions read
 * their options from model.dynamicParams.
 */
@file:JvmName("AigcGenerationParametersKt")

package com.selretix.chanjing.db.pojo.aigc

import com.selretix.chanjing.net.dto.resolveRenderMode

/**
 * Later writes win: option props override user values for the same key, and the clarity step then
 * overrides both.
 */
fun applyDynamicParams(
    model: AigcModel,
    params: Map<String, AigcModel.ParamValue>
): LinkedHashMap<String, AigcModel.ParamValue> {
    // 核心基础字段（不允许动态参数覆盖）
    val protectedKeys = setOf(
        "model_id", "model_code", "creation_mode_code",
        "client_id", "platform", "creation_type", "ref_resources",
        "ref_meta_info", "rich_prompt", "ref_img_url", "ref_prompt",
        "priority", "worker_flow_version", "vip_group_id", "target_clarity"
    )

    val userParamsBase = mutableMapOf<String, AigcModel.ParamValue>()
    for ((key, value) in params) {
        if (key !in protectedKeys) {
            userParamsBase[key] = value
        }
    }
    // Keeps insertion order, so keys added by options come after the user's own keys.
    val userParams = LinkedHashMap(userParamsBase)

    for (dynamicParam in model.dynamicParams) {
        // An option is selected only when its value equals the ParamValue the user gave under this
        // key. With no match, no props are applied.
        val selectedOption = dynamicParam.options.find { it.value == params[dynamicParam.key] }
        val paramsToApply = (selectedOption?.props ?: emptyMap()).filterKeys { it !in protectedKeys }
        for ((propKey, propValue) in paramsToApply) {
            userParams[propKey] = propValue
        }
        // target_clarity is itself protected, so it reaches the map only through this step, as
        // clarity. It wins over the user's raw clarity value.
        if (dynamicParam.key == "clarity") {
            val targetClarityRaw = selectedOption?.props?.get("target_clarity")?.raw
                ?: params[dynamicParam.key]?.raw
            // Accepts only finite whole numbers: "1080" or "1080.0" yield 1080, while "1080.5" or
            // "abc" leave clarity as it was.
            val targetClarity = targetClarityRaw?.toDoubleOrNull()?.takeIf {
                !it.isInfinite() && !it.isNaN() && it % 1.0 == 0.0
            }?.toInt()
            if (targetClarity != null) {
                userParams["clarity"] = AigcModel.ParamValue(
                    kind = AigcModel.ValueKind.INT,
                    raw = targetClarity.toString()
                )
            }
            // Render mode comes from the option props, then the user's resolution_mode, then the
            // parameter default. Blank strings are skipped.
            val candidate = selectedOption?.props?.get("resolution_mode")?.raw?.takeIf {
                it.isNotBlank()
            } ?: params["resolution_mode"]?.raw?.takeIf {
                it.isNotBlank()
            } ?: dynamicParam.defaultResolutionMode
            val resolvedCandidate = resolveRenderMode(
                requestRenderModel = candidate,
                durationSeconds = targetClarity,
                requestModelName = model.modelCode,
                creationTypeModelName = ""
            )
            // A null result leaves any resolution_mode already in the map unchanged.
            if (resolvedCandidate != null) {
                userParams["resolution_mode"] = AigcModel.ParamValue(
                    kind = AigcModel.ValueKind.STRING,
                    raw = resolvedCandidate
                )
            }
        }
    }
    // 最终兜底：若 clarity 或 resolution_mode 不匹配，强制对齐
    val targetRenderMode = userParams["resolution_mode"]?.raw
    // This check runs even when the model has no clarity parameter, so a user resolution_mode
    // still goes through resolveRenderMode. A non-integer clarity such as "720.0" becomes null
    // here.
    val targetClarity = userParams["clarity"]?.raw?.toIntOrNull()
    val fixRenderMode = resolveRenderMode(
        requestRenderModel = targetRenderMode,
        durationSeconds = targetClarity,
        requestModelName = model.modelCode,
        creationTypeModelName = ""
    )
    if (fixRenderMode != null) {
        userParams["resolution_mode"] = AigcModel.ParamValue(
            kind = AigcModel.ValueKind.STRING,
            raw = fixRenderMode
        )
    }
    return userParams
}

/**
 * Replaces the clarity entry with the value of the option whose target_clarity, or else its own
 * value, equals the given clarity numerically. All other entries are kept.
 */
fun applyClarityOption(
    model: AigcModel,
    otherInfo: Map<String, AigcModel.ParamValue>
): Map<String, AigcModel.ParamValue> {
    // Without a clarity entry or a clarity parameter, the input map is returned unchanged.
    val target = otherInfo["clarity"] ?: return otherInfo
    val param = model.dynamicParams.find { it.key == "clarity" } ?: return otherInfo

    val currentRenderMode = otherInfo["resolution_mode"]?.raw?.takeIf { it.isNotBlank() }

    val matches = param.options.filter{ dp->
        val cl = dp.props["target_clarity"] ?: dp.value
        val mode = dp.props["resolution_mode"]?.raw ?: param.defaultResolutionMode
        // Values compare as doubles, so "720" matches "720.0". When resolution_mode is set, the
        // option's mode, resolved for its clarity, must also equal it.
        cl.raw.toDoubleOrNull() == target.raw.toDoubleOrNull() &&
                cl.raw.toDoubleOrNull() != null &&
                (currentRenderMode == null ||
                        resolveRenderMode(
                            requestRenderModel = mode,
                            durationSeconds = cl.raw.toDoubleOrNull()?.toInt(),
                            requestModelName = model.modelCode,
                            creationTypeModelName = ""
                        ) == currentRenderMode)
    }

    // 唯一匹配直接使用；多个匹配时按原始 clarity 值精确选择；都没有且未指定 renderMode 时从全部选项中查找
    val fallbackFirst = matches.singleOrNull()
        ?: matches.firstOrNull { it.value.raw == target.raw }
        ?: param.options.firstOrNull { it.value.raw == target.raw && currentRenderMode == null }

    // If no option is found, the caller's clarity stays as given.
    return if (fallbackFirst != null) {
        otherInfo + ("clarity" to fallbackFirst.value)
    } else {
        otherInfo
    }
}
