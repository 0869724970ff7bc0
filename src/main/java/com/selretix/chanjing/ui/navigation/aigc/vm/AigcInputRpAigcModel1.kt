package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel

/**
 * 根据 KeyAiModel 与可用模型列表选出当前展示用的 AigcModel。
 *
 * - 列表为空 → null
 * - keyModel 中 modelId / modelCode 能命中列表 → 使用命中项
 * - 否则兜底为 list.first()
 */
internal fun aigcModel1(
    keyModel: KeyAiModel?,
    list: List<AigcModel>,
): AigcModel? {
    if (list.isEmpty()) return null

    // A modelId match wins over a modelCode match; empty values are skipped.
    keyModel?.modelId?.takeIf { it.isNotEmpty() }?.let { targetId ->
        list.firstOrNull { it.id == targetId }?.let { return it }
    }
    keyModel?.modelCode?.takeIf { it.isNotEmpty() }?.let { targetCode ->
        list.firstOrNull { it.modelCode == targetCode }?.let { return it }
    }

    // No usable key or no match falls back to the first model.
    return list.first()
}
