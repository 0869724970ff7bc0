/*
 * Draws one tag as a small rounded label followed by a fixed gap, looking the tag up by its
 * position in tags. TagItem is an extension on LazyItemScope declared inside this class, so a
 * caller needs both receivers in scope, as TagListBuilder provides with with().
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.background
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.db.pojo.common.MediaTag
import com.selretix.chanjing.ui.theme.btnBgSecondColor
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4

class TagItemContent(
    val tags: List<MediaTag>,
) {
    @Composable
    fun LazyItemScope.TagItem(index: Int) {
        // The trailing 4dp Spacer follows every tag, including the last, so neighbouring tags sit
        // 4dp apart.
        Row(
            modifier = Modifier.wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clip comes before background so the fill is drawn inside the 4dp rounded shape.
            Box(
                modifier = Modifier.clip(RoundedCornerShape(4.dp))
                    .background(btnBgSecondColor),
                contentAlignment = Alignment.TopStart,
            ) {
                // The padding sits inside the rounded box, so the label is the text plus 6dp on
                // each side and 2dp above and below.
                Text(
                    text = tags[index].name,
                    modifier = Modifier.padding(
                        horizontal = 6.dp,
                        vertical = 2.dp
                    ),
                    color = textNextEmphasis_C9CDD4,
                    fontSize = 12.sp,
                    lineHeight = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            //固定和后面距离
            Spacer(modifier = Modifier.width(4.dp))
        }
    }
}
