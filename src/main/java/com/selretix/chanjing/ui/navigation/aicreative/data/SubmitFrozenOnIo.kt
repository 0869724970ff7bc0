/*
 * Hands a frozen snapshot submission to submitFrozen, passing the snapshot and both ids first and
 * the expected session after them.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeSnapshot

internal suspend fun AICreativeRepository.submitFrozenOnIo(
    expected: CreativeSession,
    frozen: CreativeSnapshot,
    preparationId: String,
    sourceTaskId: String,
    isCurrent: () -> Boolean,
): String = submitFrozen(frozen, preparationId, sourceTaskId, expected, isCurrent)
