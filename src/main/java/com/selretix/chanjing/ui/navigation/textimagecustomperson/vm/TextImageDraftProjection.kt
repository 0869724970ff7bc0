/*
 * Holds a nullable draft config, a flag for whether settings are open, and an optional error
 * string.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfig

data class TextImageDraftProjection(
    val draft: TextImageConfig?,
    val settingsOpen: Boolean,
    val error: String?,
)
