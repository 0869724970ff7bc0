/*
 * Maps a Compose BlendMode to the platform android.graphics.BlendMode, whose enum exists only from
 * API level 29. Each listed mode maps to the platform constant of the same meaning. Any other
 * value falls back to SRC_IN rather than throwing.
 */
package dev.chrisbanes.haze

import androidx.compose.ui.graphics.BlendMode

/**
 * Compose BlendMode is a value class rather than an enum, so the compiler cannot prove this when
 * exhaustive and the else branch is required.
 */
fun BlendMode.toAndroidBlendMode(): android.graphics.BlendMode = when (this) {
    BlendMode.Clear -> android.graphics.BlendMode.CLEAR
    BlendMode.Color -> android.graphics.BlendMode.COLOR
    BlendMode.ColorBurn -> android.graphics.BlendMode.COLOR_BURN
    BlendMode.ColorDodge -> android.graphics.BlendMode.COLOR_DODGE
    BlendMode.Darken -> android.graphics.BlendMode.DARKEN
    BlendMode.Difference -> android.graphics.BlendMode.DIFFERENCE
    BlendMode.Dst -> android.graphics.BlendMode.DST
    BlendMode.DstAtop -> android.graphics.BlendMode.DST_ATOP
    BlendMode.DstIn -> android.graphics.BlendMode.DST_IN
    BlendMode.DstOut -> android.graphics.BlendMode.DST_OUT
    BlendMode.DstOver -> android.graphics.BlendMode.DST_OVER
    BlendMode.Exclusion -> android.graphics.BlendMode.EXCLUSION
    // Compose spells Hardlight and Softlight as one word, while the platform uses HARD_LIGHT and
    // SOFT_LIGHT.
    BlendMode.Hardlight -> android.graphics.BlendMode.HARD_LIGHT
    BlendMode.Hue -> android.graphics.BlendMode.HUE
    BlendMode.Lighten -> android.graphics.BlendMode.LIGHTEN
    BlendMode.Luminosity -> android.graphics.BlendMode.LUMINOSITY
    BlendMode.Modulate -> android.graphics.BlendMode.MODULATE
    BlendMode.Multiply -> android.graphics.BlendMode.MULTIPLY
    BlendMode.Overlay -> android.graphics.BlendMode.OVERLAY
    BlendMode.Saturation -> android.graphics.BlendMode.SATURATION
    BlendMode.Screen -> android.graphics.BlendMode.SCREEN
    BlendMode.Softlight -> android.graphics.BlendMode.SOFT_LIGHT
    BlendMode.Src -> android.graphics.BlendMode.SRC
    BlendMode.SrcAtop -> android.graphics.BlendMode.SRC_ATOP
    BlendMode.SrcIn -> android.graphics.BlendMode.SRC_IN
    BlendMode.SrcOut -> android.graphics.BlendMode.SRC_OUT
    BlendMode.SrcOver -> android.graphics.BlendMode.SRC_OVER
    BlendMode.Plus -> android.graphics.BlendMode.PLUS
    BlendMode.Xor -> android.graphics.BlendMode.XOR
    else -> android.graphics.BlendMode.SRC_IN
}
