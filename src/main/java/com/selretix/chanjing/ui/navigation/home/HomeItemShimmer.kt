/*
 * Draws loading skeletons for four home sections: three horizontal rows of tall 9:16 tiles and a
 * column of two wide banners. Each container applies customShimmer once over its whole group,
 * while the tiles carry only static faint white gradients or fills.
 */
package com.selretix.chanjing.ui.navigation.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.selretix.chanjing.ui.components.customShimmer

@Composable
fun VideoTemplatesShimmer() {
    // customShimmer comes before padding, so it covers the full width, including the 16dp start
    // inset.
    LazyRow(
        modifier = Modifier.fillMaxWidth().customShimmer()
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = {
            items(9) {
                // Width fixes the size and aspectRatio derives the height: 96dp wide gives about
                // 170.7dp tall. Clip precedes background, so the gradient gets rounded corners.
                Box(
                    modifier = Modifier.width(96.dp)
                        .aspectRatio(9 / 16f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Brush.linearGradient(listOf(Color.White.copy(alpha = 0.04f), Color.White.copy(alpha = 0.08f))))
                )
            }
        }
    )
}

/**
 * Same pattern as the templates row, but with 11 wider tiles of 154dp (about 273.8dp tall) and a
 * 14dp inset.
 */
@Composable
fun VideoShowcaseShimmer() {
    LazyRow(
        modifier = Modifier.fillMaxWidth().customShimmer().padding(start = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = {
            items(11) {
                Box(
                    modifier = Modifier.width(154.dp).aspectRatio(9 / 16f).clip(RoundedCornerShape(8.dp))
                        .background(Brush.linearGradient(listOf(Color.White.copy(alpha = 0.04f), Color.White.copy(alpha = 0.08f))))
                )
            }
        }
    )
}

/**
 * Matches VideoTemplatesShimmer's tile size and spacing, but shows 10 tiles instead of 9.
 */
@Composable
fun MyDigitalHumansShimmer() {
    LazyRow(
        modifier = Modifier.fillMaxWidth().customShimmer().padding(start = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = {
            items(10) {
                Box(
                    modifier = Modifier.width(96.dp).aspectRatio(9 / 16f).clip(RoundedCornerShape(8.dp))
                        .background(Brush.linearGradient(listOf(Color.White.copy(alpha = 0.04f), Color.White.copy(alpha = 0.08f))))
                )
            }
        }
    )
}

@Composable
fun HotTopicsShimmer() {
    // Here padding precedes customShimmer, so the shimmer is inset 16dp on both sides, unlike the
    // rows.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().customShimmer(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Two 116dp banners with a flat 6% white fill rather than a gradient.
        repeat(2) {
            Box(
                modifier = Modifier.fillMaxWidth().height(116.dp).clip(RoundedCornerShape(12.dp)).background(Color.White.copy(alpha = 0.06f))
            )
        }
    }
}
