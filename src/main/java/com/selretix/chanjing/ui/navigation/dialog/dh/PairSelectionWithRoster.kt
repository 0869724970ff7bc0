/*
 * Packs a selection and a focused-SKU variant roster into one pair, unchanged.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

private fun pairSelectionWithRoster(
    selection: DigitalHumanSelection,
    roster: DigitalHumanRp.FocusedSkuVariantRoster,
): Pair<DigitalHumanSelection, DigitalHumanRp.FocusedSkuVariantRoster> =
    selection to roster
