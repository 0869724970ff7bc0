/*
 * Draws a loading placeholder for one template card: a rounded, nearly transparent white preview
 * block above a short title bar. The whole column goes through customShimmer, so both blocks
 * animate together. It takes no parameters and holds no state, so a list can repeat it while real
 * items load.
 */
package com.selretix.chanjing.ui.navigation.material.template

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.selretix.chanjing.ui.components.customShimmer

@Composable
fun PubTemplateShimmerItem() {
    Column(
        modifier = Modifier
            .padding(
                top = 0.dp,
                start = 4.dp,
                end = 4.dp,
                bottom = 16.dp
            )
            .fillMaxWidth()
            .customShimmer(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Color(0x0FFFFFFF) is ARGB with alpha 0x0F, which gives white at about 6% opacity.
        ConstraintLayout(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0x0FFFFFFF)),
        ) {
            val (previewImage) = createRefs()

            // aspectRatio takes width divided by height, so 0.75862366 makes the block taller than
            // it is wide, roughly 1.32 times its width.
            Box(
                modifier = Modifier
                    .aspectRatio(0.75862366f)
                    .clip(RoundedCornerShape(12.dp))
                    .constrainAs(previewImage) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Padding comes after the 114dp width, so clip and background start 6dp in, and the
        // visible bar is 108dp by 19dp.
        Box(
            modifier = Modifier
                .width(114.dp)
                .height(19.dp)
                .padding(start = 6.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color(0x0FFFFFFF)),
        )
    }
}
