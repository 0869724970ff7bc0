package com.selretix.chanjing.ui.navigation.aicreative.selector.proto

import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.dialog.MediaTab

/**
 * Creative reference picker state. Library picks stage in [selected]; [isConfirming] marks a running
 * confirm, whose result lands in [confirmed].
 */
data class CreativeSelectorState(
    val source: CreativeReferenceSource = CreativeReferenceSource.LOCAL,
    val selected: List<CreativeReference> = emptyList(),
    val localReferences: List<CreativeReference> = emptyList(),
    val humanTab: MediaTab = MediaTab.MY,
    val humanFilters: Set<String> = emptySet(),
    val filterVisible: Boolean = false,
    val variants: CreativeHumanVariants? = null,
    val resolving: Set<String> = emptySet(),
    val isConfirming: Boolean = false,
    val confirmed: List<CreativeReference>? = null,
    val error: String? = null,
    /** A captured-camera URI awaiting review, or null when there is none. */
    val pendingCameraUri: String? = null,
    /** True when [pendingCameraUri] is a recorded video rather than a captured photo. */
    val cameraIsVideo: Boolean = false,
    /** Whether an existing single reference should be replaced. */
    val replaceSingleExisting: Boolean = false,
)
