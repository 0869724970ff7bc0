/*
 * Describes a pending reference selection by model id, media kind and role.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaRole

/**
 * replacingResourceId defaults to null, so leaving it out builds a selection with no resource id.
 */
data class PendingReferenceSelection(
    val modelId: String,
    val kind: ReferenceMediaKind,
    val role: ReferenceMediaRole,
    val replacingResourceId: String? = null,
)
