/*
 * Holds a playbook's prompt together with its reference list.
 */
package com.selretix.chanjing.ui.navigation.aicreative.proto

internal data class CreativePlaybookContent(
    val prompt: CreativePrompt,
    val references: List<CreativeReference>,
)
