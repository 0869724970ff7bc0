package com.selretix.chanjing.ui.theme

// The lower-case spellings of the colours in Color.kt. They live in their own file because on the
// JVM a lower-case and an upper-case property of one file get the same getter name.

val textImportant_F7F8FA = TextImportant_F7F8FA
val textImportantF7F8FA = TextImportant_F7F8FA
val textImportant = TextImportant_F7F8FA
val textNextEmphasis_C9CDD4 = TextNextEmphasis_C9CDD4
val textSecondary_75787E = TextSecondary_75787E
val textAuxiliary_75787E = TextAuxiliary_75787E
val textAuxiliary75787E = TextAuxiliary_75787E
val background_080C14 = Background_080C14
val background080C14 = Background_080C14
val background_171B22 = Background_171B22
val background_2A2A2A = Background_2A2A2A
val background_3A3A3A = Background_3A3A3A
val background_444445 = Background_444445
val btnBgSecondColor = BtnBgSecondColor
val accentOrange_FF5500 = AccentOrange_FF5500
val accentOrangeFF5500 = AccentOrange_FF5500
val accentOrange_FF7752 = AccentOrange_FF7752
val accentPink_FF1969 = AccentPink_FF1969
val accentPinkFF1969 = AccentPink_FF1969
val dangerText_D3433E = DangerText_D3433E
val dangerBg_431B1B = DangerBg_431B1B
