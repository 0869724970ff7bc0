/*
 * Provides the style controls for the text panel's non-font tabs. Each tab shows a palette whose
 * target is chosen by tab: text, stroke, or background for any other tab. The text tab adds an
 * opacity readout, bold and italic toggles, and an opacity slider. Every control emits an
 * OralTextStyleChange to onChange, and enabled turns them all on or off together. What the
 * controls display comes only from the passed OralTextStyle.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextStyle
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextStyleChange
import kotlin.math.roundToInt

/**
 * Slider slot lambda that ignores the SliderState: a 16 dp white circle with a 2 dp shadow.
 */
internal val `oral_text_style_panel_(sliderstate)__dot`: @Composable (SliderState) -> Unit = {
	Box(
		modifier = Modifier
			.size(16.dp)
			.shadow(2.dp, CircleShape)
			.background(Color.White, CircleShape)
	)
}

@Composable
fun OralTextStylePanel(
    tab: String,
    style: OralTextStyle,
    enabled: Boolean,
    onChange: (OralTextStyleChange) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The selected color and the change type follow the same tab mapping, so any tab other
        // than 文字 and 描边 edits the background.
        val selectedColor = when (tab) {
            "文字" -> style.color
            "描边" -> style.strokeColor
            else -> style.backgroundColor
        }
        OralTextPalette(tab, selectedColor, enabled) { color ->
            onChange(
                when (tab) {
                    "文字" -> OralTextStyleChange.TextColor(color)
                    "描边" -> OralTextStyleChange.StrokeColor(color)
                    else -> OralTextStyleChange.BackgroundColor(color)
                },
            )
        }
        if (tab == "文字") {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Opacity 0..1 is shown as a rounded percentage; for example, 0.456 shows as 46%.
                Text(
                    text = "不透明度 ${(style.opacity * 100).roundToInt()}%",
                    color = Color.White,
                )
                // Shown as checked only when the weight string is exactly bold.
                OralTextStyleToggle(
                    label = "加粗",
                    text = "B",
                    checked = style.fontWeight == "bold",
                    enabled = enabled,
                ) {
                    // The next weight comes from the current style, not from the toggle's reported
                    // value: Bold flips it (any weight other than "bold" becomes "bold").
                    onChange(OralTextStyleChange.Bold)
                }
                OralTextStyleToggle(
                    label = "斜体",
                    text = "I",
                    checked = style.fontStyle == "italic",
                    enabled = enabled,
                ) {
                    // Like bold, the italic change carries no value. The toggle shows as checked
                    // only when fontStyle is exactly italic.
                    onChange(OralTextStyleChange.Italic)
                }
            }
            // The slider's default 0..1 range matches opacity. onValueChange fires on every drag
            // step, so each step sends a change.
            // material3 1.5.0 takes a custom thumb and track only with a SliderState.
            val sliderState = remember { SliderState(style.opacity.toFloat()) }
            // Overwritten from the style on every recomposition, so the thumb shows the stored
            // opacity.
            sliderState.value = style.opacity.toFloat()
            Slider(
                state = sliderState,
                onValueChange = { onChange(OralTextStyleChange.Opacity(it.toDouble())) },
                modifier = Modifier.fillMaxWidth().semantics { this.isContainer = false },
                enabled = enabled,
                thumb = {
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .background(Color.White, CircleShape),
                    )
                },
                track = { renderOpacityTrack(style = style, state = it) },
            )
        }
    }
}

/**
 * An 8 dp track centered in 16 dp of height, filled to the style's opacity; for example, 0.3 fills
 * 30% of the width.
 */
@Composable
private fun renderOpacityTrack(
    style: OralTextStyle,
    state: SliderState,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(
                    color = Color.White.copy(alpha = 0.06f),
                    shape = RoundedCornerShape(4.dp),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Filled part follows the style's opacity rather than the slider state
            Box(
                modifier = Modifier
                    .fillMaxWidth(style.opacity.toFloat())
                    .height(8.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(4.dp),
                    ),
            )
        }
    }
}

/**
 * The first cell uses the close-circle icon and sends an empty string. It shows as selected when
 * the current color is empty or transparent. The remaining cells are palette swatches compared
 * case-insensitively.
 */
@Composable
private fun OralTextPalette(
    tab: String,
    selectedColor: String,
    enabled: Boolean,
    onColorSelected: (String?) -> Unit,
) {
    val listState = rememberScrollState()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(listState),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        run {
            val isActive = selectedColor in listOf("", "transparent")
            OralTextColorCell(
                tab = tab,
                cellColor = null,
                selected = isActive,
                enabled = enabled,
            ) {
                onColorSelected("")
            }
        }
        OralTextStyle.palette.forEach { swatchColor ->
            val isActive = selectedColor.equals(swatchColor, ignoreCase = true)
            OralTextColorCell(
                tab = tab,
                cellColor = swatchColor,
                selected = isActive,
                enabled = enabled,
            ) {
                onColorSelected(swatchColor)
            }
        }
    }
}

/**
 * A 32 dp cell with the RadioButton role; a selected cell gets a 2 dp white border. A null
 * cellColor draws the close icon and uses the tab label as its description. Any other value draws
 * a 24 dp swatch through parseColor, which throws on a string it cannot parse.
 */
@Composable
private fun OralTextColorCell(
    tab: String,
    cellColor: String?,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(32.dp)
            .border(
                width = if (selected) 2.dp else 0.dp,
                color = if (selected) Color.White else Color.Transparent,
                shape = RoundedCornerShape(9.dp),
            )
            .selectable(
                selected = selected,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick,
            )
            .semantics { contentDescription = cellColor ?: tab },
        contentAlignment = Alignment.Center,
    ) {
        if (cellColor == null) {
            Icon(
                painter = painterResource(R.drawable.ic_close_circle),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.White,
            )
        } else {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(
                        Color(android.graphics.Color.parseColor(cellColor)),
                    ),
            )
        }
    }
}

/**
 * A 32 dp toggle with the Checkbox role and a light fill while checked. The new value from
 * toggleable is dropped, and onCheckedChange takes no argument. The italic look is applied when
 * text equals I.
 */
@Composable
private fun OralTextStyleToggle(
    label: String,
    text: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(32.dp)
            .background(
                color = if (checked) Color.White.copy(alpha = 0.2f) else Color.Transparent,
                shape = RoundedCornerShape(6.dp),
            )
            .toggleable(value = checked, enabled = enabled, role = Role.Checkbox, onValueChange = { onCheckedChange() })
            .semantics {
                contentDescription = label
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            fontStyle = if (text == "I") FontStyle.Italic else FontStyle.Normal,
        )
    }
}
