/*
 * Draws one selectable 72dp tile for a lazy list, with a square cropped SKU image above a
 * single-line name, taken from bindings by index. A tile is selected when its skuId equals
 * selectedSkuId, which tints both the background and the name. A tap passes the binding to
 * onSelect, and the caller decides what the selection becomes.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import coil3.request.crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.common.components.LazyImage

@Composable
internal fun LazyItemScope.DigitalHumanVariantItem(
    index: Int,
    bindings: List<PublicDetailAppearanceBinding>,
    selectedSkuId: String,
    onSelect: (PublicDetailAppearanceBinding) -> Unit,
) {
    // index must lie within bindings, or this lookup throws IndexOutOfBoundsException.
    val binding = bindings[index]
    val sku = binding.sku
    // Every binding whose skuId matches is highlighted, so duplicate ids produce several selected
    // tiles, and an unmatched id leaves every tile plain.
    val isSelected = binding.skuId == selectedSkuId

    Column(
        modifier = Modifier
            .width(72.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(
                if (isSelected) {
                    // This is the selected name's color with alpha 0x33, giving a faint tint
                    // behind the tile.
                    Color(0x33FF7752)
                } else {
                    Color.White.copy(alpha = 0.06f)
                },
            )
            .clickable { onSelect(binding) }
            .padding(2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // aspectRatio(1f) makes the image a square as wide as the tile inside its 2dp padding; it
        // is cropped and cross-fades in once loaded.
        LazyImage(
            model = binding.sku.resolveImageUrl(),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4.dp)),
            scale = ContentScale.Crop,
            requestBuilder = { crossfade(true) },
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // Long names are cut to one line with an ellipsis so they never wrap.
            Text(
                text = sku.name,
                color = if (isSelected) Color(0xFFFF7752) else Color.White,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

    }
}
