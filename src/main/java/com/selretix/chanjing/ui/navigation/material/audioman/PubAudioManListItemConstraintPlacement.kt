/*
 * Places the measured children by passing the placement scope, the children and the placeable map
 * to measurer2's performLayout, so it works only after a measure pass has filled that map.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

private class PubAudioManListItemConstraintPlacement(
	private val measurer2: Measurer2,
	private val list: List<Measurable>,
	private val map: Map<Measurable, Placeable>
	) : Function1<Placeable.PlacementScope, Unit> {
	override fun invoke(scope: Placeable.PlacementScope) {
		measurer2.performLayout(scope, list, map)
	}
}
