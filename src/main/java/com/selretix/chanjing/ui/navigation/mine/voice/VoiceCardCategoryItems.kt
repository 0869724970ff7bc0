/*
 * Adds one lazy-list item per category, each a small rounded chip showing the category's localized
 * name followed by a 4 dp gap. Because the class is a LazyListScope function, passing it where a
 * lazy list's content block is expected adds these items to that list.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ext.LANG
import com.selretix.chanjing.ext.net.AudiomanListDto

class VoiceCardCategoryItems(
    private val categories: List<AudiomanListDto.Response.AudiomanItem.Category>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The item count is the category list's size when this runs; an empty list adds no items.
        scope.items(categories.size) { index ->
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clipping comes before the background so the faint white fill (alpha 0x0F, about
                // 6%) stays inside the 4 dp rounded corners.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color(0x0FFFFFFF)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The category name is used as a key into LANG; a key with no entry shows an
                    // empty, still padded chip rather than the raw name.
                    Text(
                        text = LANG[categories[index].name] ?: "",
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        color = Color(0xFFC9CDD4),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 12.sp
                    )
                }
                // The gap sits after the chip inside each item, so the last chip also carries a
                // trailing 4 dp space.
                Spacer(Modifier.width(4.dp))
            }
        }
    }
}
