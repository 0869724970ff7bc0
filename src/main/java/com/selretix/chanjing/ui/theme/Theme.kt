package com.selretix.chanjing.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The theme of the Compose screens hosted in fragments: the app's dark scheme by default (light
 * text on near-black backgrounds), a light one when asked. dynamicColor is accepted for the
 * callers' sake; the app's own colours are used either way.
 */
@Composable
fun ChanJingTheme(
    darkTheme: Boolean = true,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colorScheme = if (darkTheme) {
        darkColorScheme(
            primary = TextLinearGradient_21FFD6,
            background = Background_080C14,
            onBackground = TextImportant_F7F8FA,
            surface = Background_171B22,
            onSurface = TextImportant_F7F8FA,
            error = DangerText_D3433E,
        )
    } else {
        lightColorScheme(primary = accentBlue_298EE8, error = DangerText_D3433E)
    }
    MaterialTheme(colorScheme = colorScheme, typography = Typography, content = content)
}
