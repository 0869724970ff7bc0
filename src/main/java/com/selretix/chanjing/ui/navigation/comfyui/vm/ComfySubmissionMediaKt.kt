/*
 * Turns workflow input nodes and the user's selections into media entries for submission, and
 * provides two shared checks: text validation and an http/https prefix test. buildSubmissionMedia
 * groups nodes and picks one primary node per group. It then looks up the selection by group id,
 * resolves the value and url against the options pooled from the group, and keeps only image,
 * video or audio groups. TextInputViewModel uses validateTextInput before its server check.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.InputNodeType

/**
 * Entries come out in the order each group was first seen, because linkedMapOf keeps insertion
 * order. A group is dropped when it has no selection, a blank selection or a TEXT or CHOICE
 * primary node, or when its type is something else.
 */
internal fun buildSubmissionMedia(
    nodes: List<InNode>,
    selections: Map<String, String>,
): ArrayList<ComfySubmissionMedia> {
    // Nodes are grouped under their parent id, or their own id when they have no parent
    val groups = linkedMapOf<String, MutableList<InNode>>()
    nodes.forEach { node ->
        val groupId = node.parentId ?: node.id
        groups.getOrPut(groupId) { mutableListOf() }.add(node)
    }

    return groups.mapNotNullTo(ArrayList()) { (groupId, groupNodes) ->
        val primary = groupNodes.firstOrNull { it.parentId == null }
            ?: groupNodes.firstOrNull { it.inputNodeType != InputNodeType.CHOICE }
            ?: return@mapNotNullTo null
        if (primary.inputNodeType == InputNodeType.TEXT || primary.inputNodeType == InputNodeType.CHOICE) {
            return@mapNotNullTo null
        }
        // The type is lowercased so the type checks below ignore the case of sourceType.
        val type = primary.sourceType.lowercase()
        val rawValue = selections[groupId] ?: return@mapNotNullTo null
        if (rawValue.isBlank()) return@mapNotNullTo null
        val choiceOptions = groupNodes.flatMap { it.options }
        val matchedOption = choiceOptions.firstOrNull { it.value == rawValue }
        // An image given by URL is mapped back to the option value of the option with that URL
        val normalizedValue = if (type == "image" && matchedOption == null && isHttpUrl(rawValue)) {
            // Only options whose value is itself an http(s) URL qualify. With no such option, the
            // raw URL stays the value.
            choiceOptions.firstOrNull { it.url == rawValue && isHttpUrl(it.value) }?.value ?: rawValue
        } else {
            rawValue
        }
        // A URL value is used as it is. Otherwise the url of the matched option is used if it is
        // not blank, else the value itself. For example, value "a1" whose option has a non-blank
        // url gives that url.
        val url = if (isHttpUrl(normalizedValue)) normalizedValue else matchedOption?.url?.takeIf { it.isNotBlank() } ?: normalizedValue
        ComfySubmissionMedia(
            key = groupId,
            value = normalizedValue,
            url = url,
            type = type,
            requiresFace = groupNodes.any { it.inputNodeType == InputNodeType.IMAGE_FACE },
            requiresAudioQuality = groupNodes.any {
                it.inputNodeType == InputNodeType.AUDIO || it.inputNodeType == InputNodeType.AUDIO_QUALITY
            },
            maxBytes = primary.limitCount * 1024L * 1024L,
        ).takeIf { type in listOf("image", "video", "audio") }
    }
}

/**
 * Returns an error message, or null when the text is valid. The length check runs first, so "1234"
 * fails on length and "12345" fails the digits-only rule.
 */
fun validateTextInput(text: String): String? {
    if (text.isBlank() || text.length < 5) {
        return "输入内容不少于5个字，请重新输入"
    }
    // Input made only of digits is rejected
    return if (text.all { it.isDigit() }) "输入内容不可为纯数字，请重试" else null
}

/**
 * Checks only the prefix, ignoring case; the rest of the string is not parsed.
 */
fun isHttpUrl(value: String): Boolean {
    return value.startsWith("https://", ignoreCase = true) ||
        value.startsWith("http://", ignoreCase = true)
}
