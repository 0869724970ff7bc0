/*
 * Lays out one audioman row inside a caller's ConstraintLayout: a left column with the name, the
 * gender icon and a horizontally scrolling category strip, and a fixed-size button pinned to the
 * right edge. The column is constrained to end 4dp before the button and to fill that space, so a
 * long name is ellipsized instead of running under the button. The name's onTextLayout callback
 * writes a remembered state that the gender icon reads as its x offset, so a new text layout can
 * move the icon. As a ConstraintLayoutScope extension, it can only be called from inside a
 * ConstraintLayout's content.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.selretix.chanjing.R
import com.selretix.chanjing.ext.net.AudiomanListDto

/**
 * Content of an audioman list item inside a ConstraintLayout: name, gender icon and
 * categories on the left, the "create audio" button on the right.
 */
@Composable
fun ConstraintLayoutScope.PubAudioManListItemConstraintLayout(
    item: AudiomanListDto.Response.AudiomanItem
) {
    // text is bound to the left column and iMg to the button; the column's end is linked to iMg's
    // start, so both refs must be constrained.
    val (text, iMg) = createRefs()
    Column(
        modifier = Modifier.constrainAs(text) {
            top.linkTo(
                parent.top,
                0.dp
            )
            start.linkTo(
                parent.start,
                0.dp
            )
            end.linkTo(
                iMg.start,
                4.dp
            )
            // fillToConstraints makes the column exactly as wide as the space between the parent
            // start and the button, less the 4dp margin.
            width = Dimension.fillToConstraints
        }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // horizontal offset of the gender icon, updated from the name's text layout
            val test = remember { mutableStateOf(0.dp) }
            val density = LocalDensity.current
            // A non-null mAnnotatedString replaces the plain name; both branches use the same
            // style, single-line ellipsis and offset measurement.
            if (item.mAnnotatedString == null) {
                Text(
                    item.name,
                    Modifier
                        .padding(end = 2.dp),
                    Color(4294441210),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    onTextLayout = { layoutResult ->
                        val lastIndex = layoutResult.getLineEnd(0) - 1
                        if (lastIndex >= 0) {
                            // The offset is the width of the last visible character on the first
                            // line, measured in pixels, truncated, and converted to dp. When
                            // the line is empty, lastIndex is -1, getBoundingBox is not called,
                            // and the previous offset is kept.
                            test.value = with(density) { layoutResult.getBoundingBox(lastIndex).width.toInt().toDp() }
                        }
                    }
                )
            } else {
                Text(
                    item.mAnnotatedString,
                    Modifier
                        .padding(end = 2.dp),
                    Color(4294441210),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    onTextLayout = { layoutResult ->
                        val lastIndex = layoutResult.getLineEnd(0) - 1
                        if (lastIndex >= 0) {
                            // Same measurement as the plain-name branch, applied to the annotated
                            // text.
                            test.value = with(density) { layoutResult.getBoundingBox(lastIndex).width.toInt().toDp() }
                        }
                    }
                )
            }
            // Only the exact value "female" selects the woman icon; any other gender value gives
            // the man icon.
            Image(
                painterResource(
                    if (item.gender == "female") R.drawable.icon_voice_woman else R.drawable.icon_voice_man
                ),
                "男声/女声",
                Modifier
                    .requiredSize(12.dp)
                    .size(12.dp)
                    .offset(
                        test.value,
                        0.dp
                    )
            )
            // The weighted spacer takes the leftover row width, so the name and icon stay packed
            // at the start.
            Spacer(Modifier.weight(1.0f))
        }
        Spacer(Modifier.height(8.dp))
        Row(Modifier.height(20.dp)) {
            // Null categories become an empty list, so the LazyRow shows nothing while the row
            // still reserves its 20dp height.
            val categories = item.categories ?: emptyList()
            LazyRow {
                // Each category is shown through toString, so any element type renders without
                // extra mapping.
                items(categories) { category ->
                    Text(
                        category.toString(),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
    // The clip comes before the background, so the fill is drawn inside the rounded shape; a 28dp
    // corner on a 28dp-high box gives fully rounded ends.
    Box(
        modifier = Modifier
            .height(28.dp)
            .width(72.dp)
            .clip(RoundedCornerShape(28.dp))
            .background(Color(268435455))
            .constrainAs(iMg) {
                // Only the end and the vertical centre are constrained, so the button keeps its
                // fixed 72dp width and the column takes the rest.
                centerVerticallyTo(parent)
                end.linkTo(parent.end)
            },
        contentAlignment = Alignment.Center
    ) {
        // 5.5dp of vertical padding on each side plus the 12sp line fit within the 28dp box
        // height.
        Text(
            "创建音频",
            Modifier.padding(vertical = 5.5.dp),
            Color(4294441210),
            fontSize = 12.sp,
            lineHeight = 12.sp
        )
    }
}
