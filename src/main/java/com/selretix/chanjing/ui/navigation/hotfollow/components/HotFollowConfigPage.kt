/*
 * Draws a tappable digital-human preview card: a 100×100 dp cropped image with the name centred
 * below it. DigitalHumanPreviewTile builds the image box, lays DigitalHumanSelectedBorder over it
 * and puts DigitalHumanTileName underneath. One selected flag drives both the gradient border and
 * the brighter name colour. The caller owns the selection state; the tile only reports taps
 * through onClick and exposes the name, selected state and tag to tests and accessibility tools.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.accentOrange_FF5500
import com.selretix.chanjing.ui.theme.accentPink_FF1969
import com.selretix.chanjing.ui.theme.background_080C14
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4

/** 单张数字人预览卡片宽 / 高（dp）。 */
internal val CardWidthDp = 100.dp
/**
 * The tile box and the name row both use CardWidthDp, so changing either size constant changes the
 * card and its caption width together.
 */
internal val CardHeightDp = 100.dp

/** 数字人卡片（预览图 + 底部名称）。 */
@Composable
internal fun DigitalHumanPreviewTile(
    name: String,
    imageUrl: String,
    selected: Boolean,
    tag: String,
    onClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clip comes before background and clickable, so the tinted fill and the touch ripple both
        // follow the 8 dp rounded corners.
        Box(
            modifier = Modifier
                .size(width = CardWidthDp, height = CardHeightDp)
                .clip(RoundedCornerShape(8.dp))
                .background(textImportant_F7F8FA.copy(alpha = 0.06f))
                .clickable(onClick = onClick)
                .testTag(tag)
                .semantics {
                    contentDescription = name
                    // `this.selected` names the semantics property, which the Boolean parameter of
                    // the same name would otherwise hide.
                    this.selected = selected
                },
            contentAlignment = Alignment.TopStart
        ) {
            LazyImage(
                model = imageUrl,
                modifier = Modifier.fillMaxSize(),
                contentDescription = name,
                scale = ContentScale.Crop
            )
            // Box draws its children in order, so the border is drawn on top of the image that is
            // placed before it.
            DigitalHumanSelectedBorder(
                selected = selected
            )
        }

        DigitalHumanTileName(
            name = name,
            color = if (selected) textImportant_F7F8FA else textNextEmphasis_C9CDD4
        )
    }
}

@Composable
private fun DigitalHumanSelectedBorder(
    selected: Boolean,
) {
    // When the tile is not selected, nothing is drawn and the image shows edge to edge.
    if (!selected) return
    // The outer 1.3 dp gradient ring follows the same 8 dp corners as the clipped tile.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .border(
                1.3.dp,
                brush = Brush.horizontalGradient(
                    listOf(accentOrange_FF5500, accentPink_FF1969)
                ),
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // 背景色内描边，隔开渐变边框与预览图
        Box(
            Modifier.fillMaxSize()
                .padding(1.3.dp)
                .border(
                    1.3.dp,
                    color = background_080C14,
                    shape = RoundedCornerShape(6.7.dp)
                )
        )
    }
}

/**
 * The caption has a fixed width equal to the card's, so it stays centred under the image.
 */
@Composable
private fun DigitalHumanTileName(
    name: String,
    color: androidx.compose.ui.graphics.Color,
) {
    Box(
        modifier = Modifier
            .width(CardWidthDp)
            .padding(top = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        val style = TextStyle.Default.copy(
            color = color,
            fontSize = 12.sp,
            fontWeight = FontWeight(400)
        )
        // With softWrap off and maxLines set to 1, a long name stays on one line. Instead of being
        // cut off, it can be scrolled sideways inside the 100 dp width.
        Text(
            text = name,
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            style = style,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible,
            softWrap = false,
            maxLines = 1
        )
    }
}
