/*
 * Supplies the subtitle background-fill page by handing a fixed list of hex colour strings and the
 * current background colour to a shared palette composable. Any colour the user picks is passed
 * back through the callback. The page holds no state of its own, so the highlighted choice comes
 * only from state.backgroundColor as the caller updates it.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

/**
 * Twelve entries in "#AARRGGBB" form: the first two hex digits are alpha. So every "#ff..." entry
 * is opaque, and the last, with alpha 0x33 (51 of 255, about 20%), is a translucent black.
 */
internal val fillColorPalette = listOf(
    "#ffffffff", "#fffffdef", "#fff8cb6e", "#ffff5d5d", "#fffbb972",
    "#fffa75dd", "#ff48ca92", "#ff7c6ced", "#ff27a379", "#ff7193ff",
    "#ff896c52", "#33000000",
)

/**
 * Reads state.backgroundColor and forwards the chosen string to onBgColorChanged unchanged.
 */
@Composable
internal fun SubtitleFillPage(
    state: HotFollowSubtitleEditState,
    onBgColorChanged: (String) -> Unit,
) {
    // Arguments are positional, so their order must match SubtitleColorPalette's parameter list;
    // the trailing true is a flag defined there.
    SubtitleColorPalette(
        fillColorPalette,
        state.backgroundColor,
        onBgColorChanged,
        Modifier.padding(top = 16.dp),
        true,
    )
}
