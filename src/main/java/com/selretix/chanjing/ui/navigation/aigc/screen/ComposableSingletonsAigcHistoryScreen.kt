/*
 * Private composables for a history screen: a centred title bar that pairs a history icon with the
 * text 历史记录 ("history"), a tinted back arrow, and two short text labels. Both labels take a
 * RowScope argument, so a caller needs one at hand, as inside a Row content lambda. Each function
 * holds no state and reads only its literal values and the MaterialTheme typography. They can
 * therefore be called in any order and recompose without side effects.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage

@Composable
private fun renderHistoryTitle() {
    // The Box centres the row, and wrapContentWidth keeps the row only as wide as icon, gap and
    // text, so the three stay centred as one unit; height 44.dp fixes the bar height whatever the
    // text size.
    Box(contentAlignment = Alignment.Center) {
        Row(
            modifier = Modifier.wrapContentWidth().height(44.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LazyImage(R.mipmap.ic_aigc_history, Modifier.size(16.25.dp))
            Spacer(Modifier.width(7.84.dp))
            // The explicit color, fontSize and fontWeight arguments override those fields of
            // titleLarge, so only the theme's other properties, such as font family, come through;
            // maxLines 1 with Ellipsis truncates long text instead of wrapping it inside the 44.dp
            // row.
            Text(
                text = "历史记录",
                color = Color(0xFFF7F8FA),
                fontSize = 17.sp,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}

@Composable
private fun renderBackIcon() {
    // The tint filter recolours the image's drawn pixels to the given colour, so the source
    // colours of the mipmap don't show; contentDescription gives screen readers 返回 ("back").
    LazyImage(
        R.mipmap.ic_arrow_back,
        colorFilter = ColorFilter.tint(Color(0xFFF7F8FA)),
        modifier = Modifier.size(24.dp),
        contentDescription = "返回"
    )
}

@Composable
private fun renderUseNowLabel(scope: RowScope) {
    // The style sets no colour, so Text falls back to LocalContentColor and the label follows
    // whatever content colour the enclosing component provides.
    Text(
        text = "立即使用",
        textAlign = TextAlign.Center,
        style = TextStyle.Default.copy(fontSize = 12.sp, fontWeight = FontWeight(400))
    )
}

@Composable
private fun renderKnowLabel(scope: RowScope) {
    // Color.White is fixed in the style, so unlike the use-now label this text ignores the
    // surrounding content colour.
    Text(
        text = "我知道了",
        style = TextStyle.Default.copy(color = Color.White, fontSize = 16.sp)
    )
}
