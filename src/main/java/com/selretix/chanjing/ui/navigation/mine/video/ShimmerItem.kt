/*
 * Four parameterless composables draw skeleton placeholders for content that is still loading.
 * Each wraps translucent white boxes in a Column carrying the customShimmer modifier, with sizes
 * matching the content being stood in for. VoiceShimmerItem and ScriptShimmerItem are single
 * full-width rounded bars of different heights. ShimmerItem is a fixed card with a caption bar,
 * and FeatureGridShimmerItem is a grid of icon-and-label cells.
 */
package com.selretix.chanjing.ui.navigation.mine.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.selretix.chanjing.ui.components.customShimmer

import unnamed.clipRounded

@Composable
fun VoiceShimmerItem() {

    Column(
        modifier = Modifier.customShimmer()
            .wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // wrapContentWidth drops the minimum width but keeps the maximum, so fillMaxWidth still
        // spans the width the caller gives. clipRounded comes before background so the fill takes
        // the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .clipRounded(12f)
                .background(Color.White.copy(0.06f))
        )

    }
}


@Composable
fun ScriptShimmerItem() {

    Column(
        modifier = Modifier.customShimmer()
            .wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Taller than the voice bar (150dp against 80dp) and with a smaller corner radius (8f
        // against 12f).
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .clipRounded(8f)
                .background(Color.White.copy(0.06f))
        )

    }
}

@Composable
fun ShimmerItem() {
    Column(
        modifier = Modifier.customShimmer()
            .wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A fixed size, so the card stays 175 by 231dp whatever width the parent offers.
        Box(
            modifier = Modifier
                .size(width = 175.dp, height = 231.dp)
                .clipRounded(8f)
                .background(Color.White.copy(0.06f))
        )

        Spacer(Modifier.height(5.dp))
        // The caption bar has no clipRounded, so its corners stay square.
        Box(
            modifier = Modifier
                .width(50.dp)
                .height(18.dp)
                .background(Color.White.copy(0.06f))
        )
    }
}

@Composable
fun FeatureGridShimmerItem() {

    // customShimmer sits outside the padding, so it applies to the padded bounds, including the
    // 16dp above and 24dp below.
    Column(
        modifier = Modifier.customShimmer()
            .padding(top = 16.dp, bottom = 24.dp)
            .wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Two rows of four cells give eight placeholders in all.
        val rowCount = 2
        val itemsPerRow = 4

        repeat(rowCount) { rowIndex ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                repeat(itemsPerRow) {
                    // weight(1f) splits the row's width evenly among the four cells. For example,
                    // a 360dp row gives each cell 90dp, and the 48dp icon is centred inside it.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier
                                .size(48.dp)
                                .clipRounded(14f)
                                .background(Color.White.copy(0.06f))
                        )
                        Spacer(Modifier.height(5.dp))
                        Box(
                            modifier = Modifier
                                .width(43.dp)
                                .height(15.dp)
                                .background(Color.White.copy(0.06f))
                        )
                    }
                }
            }
            // 行间距（除了最后一行），只加一次行间距
            if (rowIndex != rowCount - 1) {
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
