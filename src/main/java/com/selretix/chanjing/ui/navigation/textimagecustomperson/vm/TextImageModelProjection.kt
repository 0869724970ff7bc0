/*
 * Carries the fields of TextImageCommittedProjection and TextImageDraftProjection side by side in
 * one value: committed config, reference, draft, settings-open flag and error.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfig
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReference

data class TextImageModelProjection(
    val committed: TextImageConfig?,
    val reference: TextImageReference?,
    val draft: TextImageConfig?,
    val settingsOpen: Boolean,
    val error: String?,
)
