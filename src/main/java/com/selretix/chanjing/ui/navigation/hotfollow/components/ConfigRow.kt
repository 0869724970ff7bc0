/*
 * Draws one tappable settings row in Jetpack Compose. The label group takes all leftover width,
 * which pushes the optional icon, the value or trailing slot, and the arrow to the right edge at
 * their natural sizes. The icon's look depends on whether a tint is given. The value text either
 * ellipsizes or, when a maximum width is given, scrolls as a marquee.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import coil3.request.crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.background_444445
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4
import com.selretix.chanjing.ui.theme.textSecondary_75787E

// A single settings row: a label with an optional tip line, an optional icon,
// and either a custom trailing slot or the value text, followed by an arrow.
@Composable
internal fun ConfigRow(
    label: String,
    value: String,
    onClick: () -> Unit,
    tip: String? = null,
    iconRes: Any? = null,
    iconTint: Color? = null,
    iconSize: Dp = 22.dp,
    emphasized: Boolean = false,
    trailing: (@Composable () -> Unit)? = null,
    valueMaxWidth: Dp? = null,
    isFirst: Boolean = false,
    isLast: Boolean = false
) {
    // The click target is the whole row, so any trailing content sits inside it. Each row gets
    // 14dp of top spacing except the first, so a stacked list has no gap above its first row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(top = if (isFirst) 0.dp else 14.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this group only the width left after the icon, value and arrow are
        // measured. A long tip therefore ellipsizes here instead of pushing the value off screen.
        Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                label,
                style = TextStyle.Default.copy(
                    color = textNextEmphasis_C9CDD4,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500
                )
            )
            // The tip line, with its grey info icon, is shown only for a non-null tip. An empty
            // string still shows the icon.
            if (tip != null) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LazyImage(
                        model = R.drawable.base_ic_tips_grey,
                        modifier = Modifier.size(14.dp),
                        colorFilter = ColorFilter.tint(textSecondary_75787E)
                    )
                    Text(
                        tip,
                        style = TextStyle.Default.copy(
                            color = textSecondary_75787E,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W400,
                            lineHeight = 16.sp
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
        // A null iconTint treats the image as a picture: it is cropped to fill, clipped to 4dp
        // corners and crossfaded in. A non-null tint treats it as a glyph: it is fitted, tinted,
        // unclipped and not crossfaded.
        if (iconRes != null) {
            LazyImage(
                model = iconRes,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .size(iconSize)
                    .let { modifier ->
                        if (iconTint == null) modifier.clip(RoundedCornerShape(4.dp))
                        else modifier
                    },
                scale = if (iconTint == null) ContentScale.Crop else ContentScale.Fit,
                colorFilter = iconTint?.let { tint ->
                    ColorFilter.tint(tint)
                },
                requestBuilder = { crossfade(iconTint == null) }
            )
        }
        // A present trailing slot returns Unit, which is non-null, so the elvis branch runs only
        // when trailing is null. A custom trailing slot therefore replaces the value text
        // entirely, and emphasized and valueMaxWidth are then ignored.
        trailing?.invoke() ?: run {
            if (emphasized) {
                // The emphasized form centers the value in a fixed 30dp square at 18sp bold. The
                // box size does not depend on the length of the value.
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(background_444445),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = value,
                        style = TextStyle.Default.copy(
                            color = textImportant_F7F8FA,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.W700
                        )
                    )
                }
            } else {
                Text(
                    value,
                    style = TextStyle.Default.copy(
                        color = textImportant_F7F8FA,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500
                    ),
                    modifier = Modifier.let { modifier ->
                        if (valueMaxWidth != null) {
                            // The value is capped at valueMaxWidth and scrolls with a marquee
                            // instead of wrapping or ellipsizing. For example, with valueMaxWidth
                            // = 120.dp, a value 200dp wide shows 120dp at a time and scrolls
                            // through the rest.
                            modifier
                                .sizeIn(maxWidth = valueMaxWidth)
                                .basicMarquee()
                        } else {
                            // Without a cap, the value keeps its natural width and ellipsizes only
                            // when the row runs out of room.
                            modifier
                        }
                    },
                    maxLines = 1,
                    overflow = if (valueMaxWidth != null) TextOverflow.Clip else TextOverflow.Ellipsis,
                    softWrap = valueMaxWidth == null
                )
            }
        }
        // The arrow is drawn in every case, including with a custom trailing slot. Its leading
        // spaces give the gap before it.
        Text(
            "  ›",
            style = TextStyle.Default.copy(
                color = textSecondary_75787E,
                fontSize = 18.sp,
                fontWeight = FontWeight.W400
            )
        )
    }
}
