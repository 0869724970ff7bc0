/*
 * Draws one selectable option as a 60dp tile with a one-line caption underneath, and reports taps
 * to the caller through onClick. The caller owns the selected flag, and the code reads it in three
 * places: the gradient border, the corner badge and the caption colour. Nothing is remembered
 * between recompositions, so the tile changes only when the caller passes a new selected value.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textSecondary_75787E
import unnamed.CommonUtils

// A selectable option tile with an icon, a small badge when selected, and a caption below it.
@Composable
internal fun CreateReqOptionItem(
    label: String,
    iconRes: Int?,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The column is as wide as the tile, so a caption longer than 60dp cannot widen the item and
    // is scrolled instead.
    Column(
        modifier = Modifier.width(60.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both states reuse this one base modifier, so a selected tile keeps the same size, fill
        // and 8-unit corners and only gains the border.
        val tileModifier = CommonUtils.backgroundRoundedCorner(8f, Modifier.size(60.dp), Color.White.copy(alpha = 0.06f).value.toLong())
        // The click handler is added after the optional border, so the whole tile is the tap
        // target in both states; tapping an already selected option still calls onClick.
        Box(
            modifier = (
                if (selected) tileModifier.border(
                    if (selected) 1.dp else 0.dp,
                    Brush.horizontalGradient(listOf(Color(0xFFFE653D), Color(0xFFFF1969))),
                    RoundedCornerShape(8.dp)
                ) else tileModifier
                ).throttleClickable(
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon gets the same tint whether or not the option is selected. Only the border,
            // badge and caption colour show selection. An option without an icon shows none.
            if (iconRes != null) Image(
                painter = painterResource(iconRes),
                contentDescription = label,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(textImportant_F7F8FA)
            )
            // The badge sits at the top-end corner, and its 8dp top-end radius matches the tile's
            // corner so it stays flush with the edge.
            if (selected) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(width = 17.5.dp, height = 12.5.dp)
                        .background(
                            color = Color(0xFFFF196A),
                            shape = RoundedCornerShape(topStart = 0.dp, topEnd = 8.dp, bottomStart = 4.dp, bottomEnd = 0.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // A 10dp white-tinted mark is centred in the 17.5 by 12.5dp badge, which
                    // leaves small margins on each side.
                    LazyImage(
                        model = R.drawable.chanjing_click_icon,
                        modifier = Modifier.size(10.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
            }
        }
        // The fixed 17dp height keeps every option the same height, whatever the font renders.
        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .height(17.dp),
            contentAlignment = Alignment.Center
        ) {
            // The label is held to one unwrapped line and clipped, so basicMarquee scrolls any
            // label wider than 60dp rather than cutting it off with an ellipsis.
            Text(
                text = label,
                style = TextStyle(
                    fontSize = 12.sp,
                    color = if (selected) textImportant_F7F8FA else textSecondary_75787E,
                    fontWeight = FontWeight.Normal
                ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 1,
                modifier = Modifier.basicMarquee()
            )
        }
    }
}
