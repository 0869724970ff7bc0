/*
 * Immutable snapshot of an optional user id, ledger id strings, a submission phase, model
 * contracts and task slots; copy can change one field and keep the others.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageModelContract
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageSubmissionPhase
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageTaskSlot

internal data class TaskUiProjection(
    val userId: Long?,
    val ledgerIds: List<String>,
    val phase: TextImageSubmissionPhase,
    val models: List<TextImageModelContract>,
    val slots: List<TextImageTaskSlot>,
)
