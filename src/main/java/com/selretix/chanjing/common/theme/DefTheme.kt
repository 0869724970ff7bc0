package com.selretix.chanjing.common.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's default Compose theme: a dark Material 3 scheme in the app's colours (light text on
 * near-black backgrounds, cyan accent).
 */
@Composable
fun DefTheme(content: @Composable () -> Unit) = MaterialTheme(
    colorScheme = darkColorScheme(
        primary = Color(0xFFACFBFF),
        onPrimary = Color(0xFF111317),
        background = Color(0xFF0F0F0F),
        onBackground = Color(0xFFF7F8FA),
        surface = Color(0xFF202020),
        onSurface = Color(0xFFF7F8FA),
    ),
    content = content,
)
