package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTask

/**
 * The settings a generated task was made with, as display rows: the model first, then each of the
 * model's parameters the task records (aspect ratio, clarity, resolution and quality mode), shown
 * by the label of the option that matches the recorded value, or by the value itself. Keys are the
 * parameter keys, so they are unique within the list.
 */
internal fun buildConfigItems(model: AigcModel?, task: AigcTask): List<TextImageConfigDisplayRow> = buildList {
    val metadata = task.creationMetadata
    val modelName = model?.name?.takeIf { it.isNotBlank() }
        ?: metadata?.modelName?.takeIf { it.isNotBlank() }
        ?: "-"
    add(TextImageConfigDisplayRow("model", "模型", modelName))
    val recorded = mapOf(
        "aspect_ratio" to task.aspectRatio,
        "clarity" to (task.clarity.takeIf { it > 0 }?.toString() ?: ""),
        "resolution_mode" to (metadata?.resolutionMode ?: ""),
        "quality_mode" to (metadata?.qualityMode ?: ""),
    )
    model?.dynamicParams?.forEach { param ->
        val raw = recorded[param.key]?.takeIf { it.isNotBlank() } ?: return@forEach
        val shown = param.options.firstOrNull { it.value.raw == raw }?.label ?: raw
        add(TextImageConfigDisplayRow(param.key, param.label.ifBlank { param.key }, shown))
    }
}
