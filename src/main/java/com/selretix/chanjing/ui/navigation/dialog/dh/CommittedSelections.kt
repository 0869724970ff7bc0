/*
 * Maps each emitted selection state to its committed selection, one per upstream emission.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<DigitalHumanRp.SelectionState>.committedSelections(): Flow<DigitalHumanSelection> =
    map { it.committed }
