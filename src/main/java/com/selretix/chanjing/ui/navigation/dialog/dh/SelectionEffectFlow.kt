/*
 * Runs the resolution for each selection-effect target while the selection state is still
 * resolving the same request, and emits target-resolution pairs. A newer target cancels the
 * previous run.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.SelectionEffectTarget
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.SelectionResolution
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.SelectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

private fun DigitalHumanRp.selectionEffectFlow(
    targets: Flow<SelectionEffectTarget?>,
): Flow<Pair<SelectionEffectTarget, SelectionResolution>> = targets.flatMapLatest { target ->
    if (target == null) return@flatMapLatest emptyFlow()
    val resolving = selectionState.value as? SelectionState.Resolving
    // A target whose request no longer matches the current resolving request is ignored, so a
    // stale target never starts a resolution.
    if (resolving == null || resolving.request != target.request) return@flatMapLatest emptyFlow()
    flow { resolveSelectionTarget(target, resolving, this) }
        .catch { cause -> selectionErrorHandler(target, resolving, cause) }
}
