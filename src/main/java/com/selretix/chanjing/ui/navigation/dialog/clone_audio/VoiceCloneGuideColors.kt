/*
 * Fixed palette for the voice clone guide dialog; the inactive indicator is the active colour at
 * 20% alpha.
 */
package com.selretix.chanjing.ui.navigation.dialog.clone_audio

import androidx.compose.ui.graphics.Color

internal object VoiceCloneGuideColors {
    val surface = Color.White
    val title = Color(0xFF1D2129)
    val desc = Color(0xFF4E5969)
    val button = Color(0xFF1D2129)
    val buttonText = Color.White
    val activeIndicator = Color(0xFF1D2129)
    val inactiveIndicator = Color(0xFF1D2129).copy(alpha = 0.20f)
    val close = Color.Black
}
