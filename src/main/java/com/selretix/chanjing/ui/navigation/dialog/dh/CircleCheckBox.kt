/*
 * Draws an 18dp round marker inset 5dp from the top-end corner of the enclosing Box. Because it is
 * a BoxScope extension, it can only be placed inside a Box. `checked` alone drives the fill, the
 * ring colour and the tick.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The round check mark in a tile's top-end corner: filled with a tick when checked, an empty ring otherwise. */
@Composable
internal fun BoxScope.CircleCheckBox(checked: Boolean) {
    // When checked, the fill and border use the same colour, so the ring merges into the solid
    // disc. When unchecked, it is a translucent dark disc with a white ring.
    Box(
        Modifier.align(Alignment.TopEnd).padding(5.dp).size(18.dp)
            .background(if (checked) Color(0xFFFF7752) else Color.Black.copy(alpha = 0.3f), CircleShape)
            .border(1.dp, if (checked) Color(0xFFFF7752) else Color.White, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The tick is drawn only when checked, so an unchecked marker is an empty ring.
        if (checked) Text("✓", color = Color.White, fontSize = 11.sp)
    }
}
