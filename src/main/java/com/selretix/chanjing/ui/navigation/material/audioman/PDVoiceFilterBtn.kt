/*
 * Draws one pill-shaped voice filter button: a rounded box with a centred row holding an optional
 * icon and a single-line label. The selected flag alone picks the background, the text colour and
 * the font weight, and a tap goes through throttleClickable before onClick runs.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.common.ext.throttleClickable

@Composable
fun PDVoiceFilterBtn(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = 0,
    onClick: () -> Unit,
) {
    // 选中背景，会根据是否响应颜色变化
    val selectedBg = if (selected) {
        // Background used while selected.
        Color(0xFFF7F8FA)
    } else {
        Color(0xFFFFFFF)
    }

    // 响应颜色，会根据是否选中变化
    val contentColor = if (selected) {
        // Label colour while selected; the unselected colour follows.
        Color(0xFF080C14)
    } else {
        Color(0xFFC9CDD4)
    }

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(selectedBg)
            .throttleClickable {
                onClick()
            },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An iconRes of 0 means no icon, so only the text is laid out.
            if (iconRes != 0) {
                // The icon is fixed at 15 dp and moved up by 1.2 dp relative to the label.
                Image(
                    painterResource(iconRes),
                    contentDescription = "",
                    modifier = Modifier
                        .size(15.dp, 15.dp)
                        .offset(0.dp, -1.2f.dp)
                )
            }
            // Kept to a single line that ends in an ellipsis when too long; only the selected
            // label is SemiBold.
            Text(
                text = text,
                color = contentColor,
                fontSize = 14.sp,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}
