/*
 * Draws one category chip in a lazy list row, showing the category at the given index as small
 * light text inside a rounded, faintly tinted box, followed by a 4dp gap. The category list is
 * fixed at construction and only the index changes from call to call, so one instance can be
 * invoked once per index to draw all of an item's chips.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ext.net.AudiomanListDto

/**
 * Holds the categories of one audio item, and each invoke reads only the entry at the index it is
 * given.
 */
class PubAudioManListItemCategoryChips(
    private val categories: List<AudiomanListDto.Response.AudiomanItem.Category>,
) {

    /** 分类芯片 */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The clip comes before the background, so the tint is painted only inside the 4dp
            // rounded corners.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color(0x0FFFFFFF)),
                contentAlignment = Alignment.TopStart
            ) {
                // The index must be within the categories list, or the lookup throws
                // IndexOutOfBoundsException.
                val categoryName = categories[index].name
                Text(
                    text = categoryName,
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                    color = Color(0xFFC9CDD4),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500,
                    lineHeight = 12.sp,
                )
            }
            // The spacer sits inside the row after the box, so neighbouring chips are 4dp apart
            // and the last chip also carries 4dp of trailing space.
            Spacer(Modifier.width(4.dp))
        }
    }
}
