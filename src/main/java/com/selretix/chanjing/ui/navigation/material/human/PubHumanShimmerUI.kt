/*
 * Draws static loading placeholders: a row of seven faint pill shapes above a two-column grid of
 * nine faint rounded boxes. PubHumanShimmerUI stacks the pill row over PubHumanListShimmerUI,
 * which can also be shown alone. Both use only fixed sizes and colors, and neither holds state.
 */
package com.selretix.chanjing.ui.navigation.material.human

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun PubHumanListShimmerUI() {
    // The positional 4.dp is the start inset, and bottom padding stays 0.
    val layoutParams = Modifier.fillMaxSize().padding(4.dp, top = 12.dp, end = 4.dp)
    // Nine cells in two fixed columns fill five rows, with one cell in the last row, and the grid
    // cannot be scrolled by the user.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = layoutParams,
        userScrollEnabled = false,
        content = {
            items(9) {
                // Clip and size act on the full 50 dp cell while the background sits inside the 2
                // dp side padding, so the visible box is 46 by 50 dp. Color(0xFFFFFF) has a zero
                // alpha byte, which copy replaces with 0.1.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .size(50.dp)
                        .padding(horizontal = 2.dp)
                        .background(Color(0xFFFFFF).copy(alpha = 0.1f))
                ) {

                }
            }
        }
    )
}

@Composable
fun PubHumanShimmerUI() {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Row(
            modifier = Modifier
                .height(32.dp)
                .padding(start = 11.dp)
        ) {
            repeat(7) {
                // Here padding comes before clip, so the corners round the inner 54 by 32 dp area.
                Box(
                    modifier = Modifier
                        .size(60.dp, 32.dp)
                        .padding(horizontal = 3.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(Color(0x0FFFFFFF))
                ) {

                }
            }
        }
        PubHumanListShimmerUI()
    }
}
