/*
 * Renders one card in a lazily laid out list of aspect-ratio options for a model field. Each call
 * looks up the option by index and checks it against the selected options to decide whether it is
 * active. It then draws a bordered frame sized to the ratio above a one-line label. Tapping the
 * card passes the option to onSelect as a radio-button selection. The card holds no selection
 * state of its own, so it shows a new choice only when it is built again with updated
 * selectedOptions.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.navigation.aicreative.proto.matchesOption

internal class CreativeRatioOptionsItem(
    private val options: List<AigcModelsList.Model.Option>,
    private val field: AigcModelsList.Model.Field,
    private val selectedOptions: Map<String, Any>,
    private val maxWidth: Dp,
    private val onSelect: (AigcModelsList.Model.Option) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within options.
        val option = options[index]
        val active = option.matchesOption(field, selectedOptions, emptyMap())
        // Values outside the listed ratios, including auto and a null value that becomes empty
        // text, get the 25x14dp frame also used for 16:9.
        val value = option.value?.toString().orEmpty()
        // Size of the preview frame drawn for each aspect ratio
        val (width, height) = when (value) {
            "21:9" -> 27.dp to 12.dp
            "16:9" -> 25.dp to 14.dp
            "9:16" -> 12.dp to 21.dp
            "4:3" -> 23.dp to 17.dp
            "3:4" -> 17.dp to 22.dp
            "3:2" -> 24.dp to 16.dp
            "2:3" -> 15.dp to 22.dp
            "1:1" -> 19.dp to 19.dp
            else -> 25.dp to 14.dp
        }
        // Only the auto option is capped at 82dp, and ratio cards take the full maxWidth; with
        // maxWidth 60dp the auto card is also 60dp.
        val cardWidth = if (value == "auto") minOf(maxWidth, 82.dp) else maxWidth
        // Active cards use the accent at 13% alpha and others white at 5.5%, so the highlight is a
        // faint tint rather than a solid fill.
        Column(
            modifier = Modifier
                .width(cardWidth)
                .height(67.dp)
                .clip(RoundedCornerShape(8.dp))
                .background((if (active) creativeAccent else Color.White).copy(alpha = if (active) 0.13f else 0.055f))
                .selectable(
                    selected = active,
                    onClick = { onSelect(option) },
                    role = Role.RadioButton,
                )
                .padding(top = 12.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The fixed 30x24dp slot is larger than every listed frame (widest 27dp, tallest
            // 22dp), so frames stay centred and labels line up across cards.
            Box(Modifier.size(30.dp, 24.dp), contentAlignment = Alignment.Center) {
                Box(
                    Modifier
                        .size(width, height)
                        .border(
                            width = 1.dp,
                            color = if (active) creativeAccent else creativeSecondary.copy(alpha = 0.62f),
                            shape = RoundedCornerShape(2.dp),
                        ),
                )
            }
            // The spacer takes the height left in the 67dp card and pushes the label down to the
            // bottom padding.
            Spacer(Modifier.weight(1f))
            // A blank label falls back to the raw ratio value.
            Text(
                text = option.label.ifBlank { value },
                color = if (active) creativeForeground else creativeSecondary.copy(alpha = 0.82f),
                fontSize = 11.sp,
                lineHeight = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
