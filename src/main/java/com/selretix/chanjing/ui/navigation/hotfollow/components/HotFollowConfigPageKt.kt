/*
 * Shared building blocks for the hot-follow configuration page. They are a fixed preview tile
 * size, a test of whether a preview matches the current public selection, a clickable section
 * header with a trailing label and chevron, and a faint full-width divider. The composables hold
 * no state; callers supply the click handler and modifier.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextSecondary_75787E

/**
 * Tiles are square, 100 by 100 dp.
 */
val PreviewTileWidth = 100.dp
val PreviewTileHeight = 100.dp

/**
 * True when the preview belongs to the given selection (same SPU and SKU) and, where both
 * ids are present and non-blank, the preview's person id matches the resolved model's id.
 */
fun isPreviewSelected(
    preview: HotFollowDigitalHumanPreview,
    model: DigitalHumanResolvedModel?,
    selection: PublicSelection?,
): Boolean {
    // With no selection, no preview is shown as selected.
    if (selection == null) {
        return false
    }
    if (selection.spuId == preview.selection.spuId && selection.skuId == preview.selection.skuId) {
        // Blank ids count as missing, so a matching SPU and SKU is enough unless both ids are
        // present. For example, person "a" with model "b" gives false, while person "a" with a
        // null model gives true.
        val personId = preview.personId?.takeIf { it.isNotBlank() }
        val modelId = model?.id?.takeIf { it.isNotBlank() }
        return personId == null || modelId == null || personId == modelId
    }
    return false
}

@Composable
internal fun ConfigCardHeader(
    title: String,
    onMoreClick: () -> Unit,
) {
    // The click target is the whole row, not only the trailing label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onMoreClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Weight 1f gives the title all leftover width, which pushes the label and chevron to the
        // right edge.
        Text(
            text = title,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                color = TextImportant_F7F8FA,
            ),
            modifier = Modifier.weight(1f),
        )
        Text(
            text = "更多",
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                color = TextSecondary_75787E,
            ),
        )
        Text(
            text = " ›",
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight(400),
                color = TextSecondary_75787E,
            ),
        )
    }
}

@Composable
internal fun ConfigDivider(modifier: Modifier = Modifier) {
    // Padding comes before height, so the 14 dp gap sits above the line. The background fills only
    // the 1 dp line, using the text colour at 6% alpha.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 14.dp)
            .height(1.dp)
            .background(TextImportant_F7F8FA.copy(alpha = 0.06f)),
    )
}
