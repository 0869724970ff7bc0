/*
 * Draws one square, clickable tile of the sticker grid for the material at the given index,
 * showing its thumbnail on a faint white surface. The tile counts as selected when its id equals
 * selectedKey, and only then gets a gradient border; tapping passes the material to onSelect.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.entity.editor.EditorMaterialModel

@Composable
internal fun LazyGridItemScope.OralStickerGridItem(
    index: Int,
    items: List<EditorMaterialModel>,
    selectedKey: String,
    onSelect: (EditorMaterialModel) -> Unit,
) {
    // The index must lie within items; an out-of-range index throws.
    val item = items[index]
    val selected = selectedKey == item.id
    val shape = RoundedCornerShape(8.dp)
    Surface(
        modifier =
            Modifier
                .aspectRatio(1f)
                .clickable { onSelect(item) },
        shape = shape,
        color = Color.White.copy(alpha = 0.06f),
        border =
            if (selected) {
                // A 2 dp stroke painted with a two-stop linear gradient marks the selected tile.
                BorderStroke(
                    2.dp,
                    Brush.linearGradient(
                        listOf(
                            Color(0xFFFF5500),
                            Color(0xFFFF1969),
                        ),
                    ),
                )
            } else {
                null
            },
    ) {
        OralStickerThumbnail(item)
    }
}
