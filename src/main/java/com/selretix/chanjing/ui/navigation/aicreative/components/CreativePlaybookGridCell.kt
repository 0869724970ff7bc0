/*
 * Draws one playbook tile in a lazy grid as a fixed-height rounded card. The card shows the cover
 * image cropped to fill it, with a dark gradient along the bottom and the playbook name over that
 * gradient. Tapping anywhere on the card passes that playbook to the select callback. The cell
 * finds its playbook by index in the list given at construction, so the grid's item count must
 * match that list.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.net.dto.AICreativePlaybookConfig
import com.selretix.chanjing.ui.common.components.LazyImage

class CreativePlaybookGridCell(
    private val playbooks: List<AICreativePlaybookConfig.Playbook>,
    private val onSelect: (AICreativePlaybookConfig.Playbook) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val playbook = playbooks[index]
        // The clip comes before the background and clickable, so both the dark fill and the touch
        // feedback keep the 8 dp rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF171C25))
                .clickable { onSelect(playbook) },
        ) {
            // Children of a Box stack in order: the image is drawn first, then the gradient, then
            // the text on top.
            LazyImage(
                model = playbook.coverUrl,
                modifier = Modifier.fillMaxSize(),
                contentDescription = playbook.name,
                scale = ContentScale.Crop,
            )
            // This 34 dp strip fades from clear to 86% black, so the white name text stays
            // readable over bright covers.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(34.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.86f)),
                        ),
                    ),
            )
            // The name is kept to one centered, ellipsized line, padded 8 dp at the sides, and
            // sits over the bottom gradient strip.
            Text(
                text = playbook.name,
                color = Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 7.dp),
            )
        }
    }
}
