/*
 * Private composables for a list screen's hints: a one-line 作品生成中 ("work is generating") message,
 * a white pill-shaped rich tooltip that wraps that message, and a small grey end-of-list footer.
 * renderRichTooltip must get the TooltipScope a tooltip box supplies, because RichTooltip is an
 * extension on that scope. renderEndOfList takes a LazyStaggeredGridItemScope, so it is called
 * from a staggered grid item.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun renderGeneratingTip() {
    // fillMaxHeight lets the Box take the tooltip's 36.dp height, so align(Center) centres the
    // single line vertically within it.
    Box(Modifier.fillMaxHeight()) {
        Text(
            style = TextStyle.Default.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center
            ),
            text = "作品生成中，请稍后~",
            maxLines = 1,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun renderRichTooltip(scope: TooltipScope) {
    // A 100.dp corner radius is larger than half the 36.dp height, so Compose shrinks the corners
    // to fit and the tooltip becomes a full pill; copy keeps the default colours for the title and
    // action and overrides only the container and content colours.
    scope.RichTooltip(
        modifier = Modifier.height(36.dp),
        caretShape = TooltipDefaults.caretShape(DpSize(12.dp, 5.dp)),
        shape = RoundedCornerShape(100.dp),
        colors = TooltipDefaults.richTooltipColors().copy(
            containerColor = Color.White,
            contentColor = Color.Black
        ),
        text = { renderGeneratingTip() }
    )
}

@Composable
private fun renderEndOfList(scope: LazyStaggeredGridItemScope) {
    // Setting lineHeight equal to the 10.sp font size keeps the line box no taller than the
    // glyphs, so the text centres inside the fixed 12.dp strip.
    Box(Modifier.fillMaxWidth().height(12.dp), contentAlignment = Alignment.Center) {
        Text(
            fontSize = 10.sp,
            text = "已经到底啦~",
            color = Color(0xFF474951),
            modifier = Modifier,
            lineHeight = 10.sp
        )
    }
}
