/*
 * Renders a horizontally scrolling row of round swatches for choosing a subtitle color and reports
 * the tapped hex string through a callback. SubtitleColorPalette builds one chip per entry in
 * colors, optionally preceded by a transparent chip. A chip is marked selected when its normalized
 * value equals the normalized selectedColor. Each chip owns a BringIntoViewRequester, and whenever
 * a chip is selected, an effect waits one frame and then asks the scroll container to reveal it.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.ui.navigation.hotfollow.proto.normalizeColor
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA

/**
 * The outer 32dp circle is the tap target and selection ring; the 3dp inner padding leaves 32 -
 * 2*3 = 26dp, exactly the swatch size, so the ring and fill never overlap.
 */
@Composable
private fun SubtitleColorChip(
    colorHex: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The border is always drawn, just transparent when unselected, so selecting a chip never
    // changes its layout.
    val borderColor = if (selected) TextImportant_F7F8FA else Color.Transparent
    Box(
        modifier = modifier
            .padding(horizontal = 4.dp)
            .size(32.dp)
            .clip(CircleShape)
            .border(1.5.dp, borderColor, CircleShape)
            .clickable(onClick = onClick)
            .padding(3.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Color.Transparent is passed as the fallback for parseColorOrDefault, and the faint dark
        // outline keeps pale or transparent swatches visible.
        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(CircleShape)
                .background(parseColorOrDefault(Color.Transparent, colorHex))
                .border(1.dp, Color.Black.copy(alpha = 0.16f), CircleShape)
        )
    }
}

@Composable
internal fun SubtitleColorPalette(
    colors: List<String>,
    selectedColor: String,
    onColorSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    showTransparentChip: Boolean = false,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        if (showTransparentChip) {
            // Comparing after normalization lets any spelling of selectedColor that normalizes to
            // "#00000000" select this chip.
            val isTransparent = normalizeColor(selectedColor) == "#00000000"
            val requester = remember { BringIntoViewRequester() }
            // Scroll the selected chip into view after the next frame.
            LaunchedEffect(isTransparent, selectedColor) {
                if (isTransparent) {
                    // Waiting one frame lets the chip be laid out first, so the request has bounds
                    // to scroll to.
                    withFrameNanos { }
                    // Any exception from the request is discarded instead of failing the effect.
                    runCatching { requester.bringIntoView() }
                }
            }
            SubtitleTransparentColorChip(
                selected = isTransparent,
                modifier = Modifier.bringIntoViewRequester(requester),
                onClick = { onColorSelected("#00000000") }
            )
        }
        // If two entries normalize to the same value, both chips show as selected and both request
        // scrolling.
        colors.forEach { color ->
            val isSelected = normalizeColor(selectedColor) == normalizeColor(color)
            val requester = remember { BringIntoViewRequester() }
            // Keying on selectedColor too means a new spelling of the same color reruns the effect
            // and scrolls again.
            LaunchedEffect(isSelected, selectedColor) {
                if (isSelected) {
                    withFrameNanos { }
                    runCatching { requester.bringIntoView() }
                }
            }
            // The callback receives the list entry exactly as given, not its normalized form.
            SubtitleColorChip(
                colorHex = color,
                selected = isSelected,
                modifier = Modifier.bringIntoViewRequester(requester),
                onClick = { onColorSelected(color) }
            )
        }
    }
}
