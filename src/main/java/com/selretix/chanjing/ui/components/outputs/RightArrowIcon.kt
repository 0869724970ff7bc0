/*
 * Shows a fixed "更多" label followed by a small right-arrow icon in one row, both tinted with the
 * same secondary text color. Only the icon is clickable: tapping it calls onClick when one is
 * given, and taps on the text do nothing.
 */
package com.selretix.chanjing.ui.components.outputs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.theme.textSecondary_75787E

/**
 * 组件 - 文本+右箭头
 *
 * @param onClick 箭头点击回调
 */
@Composable
fun RightArrowIcon(
    onClick: (() -> Unit)? = null
) {
    // Children are centered vertically so that the 12sp text lines up with the 14dp icon.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = "更多",
            color = textSecondary_75787E,
            fontSize = 12.sp
        )
        // Puts a 2dp gap between the label and the arrow.
        Spacer(modifier = Modifier.width(2.dp))
        // The click handler is added after size, so the touch area is just the 14dp icon. With a
        // null onClick the icon still takes clicks but runs nothing.
        Icon(
            painter = painterResource(id = R.drawable.icon_arrow_right_thin),
            contentDescription = null,
            modifier = Modifier
                .size(14.dp)
                .clickable { onClick?.invoke() },
            tint = textSecondary_75787E
        )
    }
}
