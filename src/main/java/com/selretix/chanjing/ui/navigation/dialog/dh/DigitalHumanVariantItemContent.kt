/*
 * Draws one square, selectable cell of a lazy grid of digital human variants and works with any
 * variant type. The caller supplies the list along with lambdas that pull an id and a preview URL
 * from each variant. Calling an instance with a grid item scope and an index draws variants[i]. A
 * cell counts as selected when its id equals selectedId, which drives both the check box and the
 * accessibility state, and it shows a badge when its id equals defaultId.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.request.CachePolicy
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.Alignment3div4

/**
 * Keeps no selection state of its own: the highlight moves only when the caller supplies a
 * different selectedId after onSelect reports the whole variant.
 */
internal class DigitalHumanVariantItemContent<T>(
    private val variants: List<T>,
    private val idOf: (T) -> String,
    private val disabled: Boolean,
    private val onSelect: (T) -> Unit,
    private val selectedId: String?,
    private val previewUrlOf: (T) -> String?,
    private val defaultId: String?,
) {
    /**
     * i must lie within the bounds of variants, otherwise variants[i] throws
     * IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) {
        val variant = variants[i]
        val id = idOf(variant)
        val shape = RoundedCornerShape(8.dp)
        // clip comes before background and clickable, so both the tint and the press ripple follow
        // the 8 dp rounded corners. When disabled is set, the cell ignores taps but still shows
        // its selection. The test tag carries the id, for example digital-human-variant:abc.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(shape)
                .background(Color.White.copy(alpha = 0.06f))
                .clickable(enabled = !disabled) { onSelect(variant) }
                .testTag("digital-human-variant:$id")
                .semantics {
                    // A null selectedId never equals a non-null id, so in that case no cell is
                    // selected.
                    selected = id == selectedId
                    // Spoken state for accessibility services: selected or not selected, in
                    // Chinese.
                    stateDescription = if (id == selectedId) "已选中" else "未选中"
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Coil's memory cache and disk cache are both switched off for this request, so the
            // preview is loaded again each time the cell is shown.
            LazyImage(
                previewUrlOf(variant),
                Modifier.fillMaxSize(),
                scale = ContentScale.Crop,
                alignment = Alignment3div4,
                requestBuilder = { memoryCachePolicy(CachePolicy.DISABLED).diskCachePolicy(CachePolicy.DISABLED) },
            )
            // Only the variant whose id equals defaultId gets this badge, and a null defaultId
            // shows none.
            if (id == defaultId) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 5.dp, top = 5.dp)
                        .size(34.dp, 20.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.Black.copy(alpha = 0.55f)),
                    contentAlignment = Alignment.Center,
                ) {
                    // Reads "默认" (default) on a single line, sized at 10 sp to fit the 34 by 20 dp
                    // badge.
                    Text(
                        text = "默认",
                        color = Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                    )
                }
            }
            // Placed last in the Box, so it draws above the image and the badge.
            CircleCheckBox(
                checked = id == selectedId,
            )
        }
    }
}
