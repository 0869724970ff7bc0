/*
 * Draws a single-line clickable row made of a round check marker and a fixed label. When selected,
 * the marker fills with accentColor and shows a check icon; otherwise it is an empty outlined
 * circle. The caller owns the selected state and must change it in onClick, because this
 * composable keeps no state of its own.
 */
package com.selretix.chanjing.ui.navigation.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.theme.accentOrange_FF7752
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

/**
 * 顶部的“智能匹配”选项：圆形勾选标记加文字。
 */
@Composable
fun SmartMatchTopAction(
    selected: Boolean,
    textColor: Color = textImportant_F7F8FA,
    accentColor: Color = accentOrange_FF7752,
    onClick: () -> Unit,
) {
    // The whole row, marker and label together, is one click target with a fixed height of 20dp.
    Row(
        modifier = Modifier
            .height(20.dp)
            .throttleClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The two states differ only in fill and border: selected gets a solid accentColor fill
        // and no border, and unselected gets a transparent fill with a 1dp fixed-color border;
        // both are clipped to a 14dp circle.
        Box(
            modifier = Modifier
                .size(14.dp)
                .clip(CircleShape)
                .background(if (selected) accentColor else Color.Transparent)
                .then(
                    if (selected) Modifier else Modifier.border(
                        width = 1.dp,
                        color = Color(0xFF595B63),
                        shape = CircleShape
                    )
                ),
            contentAlignment = Alignment.Center,
        ) {
            if (selected) {
                // The icon is tinted with the fixed textImportant color, not textColor, so
                // changing textColor leaves the check unchanged; at 8.4dp it is 60% of the 14dp
                // circle.
                Icon(
                    painter = painterResource(R.drawable.shared_ic_checked),
                    contentDescription = null,
                    tint = textImportant_F7F8FA,
                    modifier = Modifier.size(8.4.dp),
                )
            }
        }
        // Fixed 4dp gap between the marker and the label.
        Spacer(Modifier.width(4.dp))
        // softWrap off and maxLines 1 keep the label on one line, and basicMarquee scrolls it when
        // it is wider than the space the row gets.
        Text(
            text = "\u667a\u80fd\u5339\u914d",
            style = TextStyle.Default.copy(
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
            ),
            softWrap = false,
            maxLines = 1,
            modifier = Modifier.basicMarquee(),
        )
    }
}
