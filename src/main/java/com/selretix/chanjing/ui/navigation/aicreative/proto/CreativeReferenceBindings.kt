/*
 * Pairs the rebound prompt with the references it should carry.
 */
package com.selretix.chanjing.ui.navigation.aicreative.proto

data class CreativeReferenceBindings(
    val prompt: CreativePrompt,
    val references: List<CreativeReference>,
)
