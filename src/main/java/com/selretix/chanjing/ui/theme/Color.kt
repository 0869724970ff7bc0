package com.selretix.chanjing.ui.theme

import androidx.compose.ui.graphics.Color

// The app's Compose colours, named by role and hex value as the screens use them. The callers
// spell several of them in two or three ways; each spelling names the same colour.

val TextImportant_F7F8FA = Color(0xFFF7F8FA)

val TextNextEmphasis_C9CDD4 = Color(0xFFC9CDD4)

val TextSecondary_75787E = Color(0xFF75787E)
val textSecondary_AFB5BE = Color(0xFFAFB5BE)

val TextAuxiliary_75787E = Color(0xFF75787E)

val Background_080C14 = Color(0xFF080C14)
val Background_171B22 = Color(0xFF171B22)
val Background_2A2A2A = Color(0xFF2A2A2A)
val Background_3A3A3A = Color(0xFF3A3A3A)
val Background_444445 = Color(0xFF444445)
val background_0F345B = Color(0xFF0F345B)

/** Background of a secondary (not the main call-to-action) button or selected chip. */
val BtnBgSecondColor = Color(0xFF2A2E36)

val AccentOrange_FF5500 = Color(0xFFFF5500)
val AccentOrange_FF7752 = Color(0xFFFF7752)
val AccentPink_FF1969 = Color(0xFFFF1969)
val accentBlue_298EE8 = Color(0xFF298EE8)

val DangerText_D3433E = Color(0xFFD3433E)
val DangerBg_431B1B = Color(0xFF431B1B)

val DashedLine_21FFD6 = Color(0xFF21FFD6)

val TextLinearGradient_35AEFF = Color(0xFF35AEFF)
val TextLinearGradient_21FFD6 = Color(0xFF21FFD6)
val TextLinearGradient_C4DDFF = Color(0xFFC4DDFF)
val TextLinearGradient_F9E4FF = Color(0xFFF9E4FF)
