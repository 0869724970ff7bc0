@file:JvmName("AudioDialogAppearanceKt")

package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.compose.ui.graphics.Color

/**
 * Light-theme appearance.
 */
internal val LightAppearance = AudioDialogAppearance(
    surface = Color.White,
    title = Color(0xFF2A2F3C),
    actionIcon = Color(0xFF858B9B),
    tabSelected = Color(0xFF1F1F1F),
    tabUnselected = Color(0xFF8C8C8C),
    filterDefault = Color(0xFF858B9B),
    filterActive = Color(0xFFFF7752),
    filterDisabled = Color(0xFFCCCCCC),
    emptyText = Color(0xFF8C8C8C),
    search = AudioSearchFieldAppearance(
        Color(0xFFF5F5F5),
        Color(0xFF333333),
        Color(0xFF999999),
        Color(0xFF858B9B),
        Color(0xFF858B9B),
    ),
    item = AudioItemAppearance(
        Color(0xFFF5F5F5),
        Color(0xFF858B9B),
        Color(0xFF1F1F1F),
        Color(0xFF1F1F1F),
        Color(0xFFFF7752),
        Color(0xFFFF7752),
    ),
    tagPanel = AudioTagPanelAppearance(
        Color.White,
        Color(0xFF858B9B),
        Color(0xFF2A2F3C),
        Color(0xFF858B9B),
        Color(0xFF2A2F3C),
        Color(0xFFE5E5E5),
        Color.White,
        Color(0xFFF5F5F5),
        Color(0xFF333333),
        Color(0xFFFFF1ED),
        Color(0xFFFF7752),
    ),
    voiceParams = AudioVoiceParamsAppearance(
        Color.White,
        Color(0xFF2A2F3C),
        Color(0xFF858B9B),
        Color.White,
        Color(0xFFFF7752),
        Color(0xFF999999),
    ),
)

/**
 * Dark-theme appearance.
 */
internal val DarkAppearance = AudioDialogAppearance(
    surface = Color(0xFF171B22),
    title = Color.White,
    actionIcon = Color.White,
    tabSelected = Color(0xFFF7F8FA),
    tabUnselected = Color(0xFF75787E),
    filterDefault = Color.White,
    filterActive = Color(0xFFFF7752),
    filterDisabled = Color(0xFF4A4A4A),
    emptyText = Color(0xFF75787E),
    search = AudioSearchFieldAppearance(
        Color.White.copy(alpha = 0.06f),
        Color(0xFFC9CDD4),
        Color(0xFF474951),
        Color(0xFF75787E),
        Color(0xFFC9CDD4),
    ),
    item = AudioItemAppearance(
        Color.White.copy(alpha = 0.06f),
        Color.White,
        Color.White.copy(alpha = 0.6f),
        Color.White,
        Color(0xFFFF5500),
        Color(0xFFFF1969),
    ),
    tagPanel = AudioTagPanelAppearance(
        Color(0xFF171B22),
        Color.White,
        Color(0xFFF7F8FA),
        Color(0xFF75787E),
        Color(0xFFF7F8FA),
        Color(0xFF2F3139),
        Color(0xFFF7F8FA),
        Color(0x0FFFFFFF),
        Color(0xFFC9CDD4),
        Color(0xFFF7F8FA),
        Color(0xFF080C14),
    ),
    voiceParams = AudioVoiceParamsAppearance(
        Color(0xFF1A1D24),
        Color.White,
        Color(0xFFD1D5DB),
        Color.White,
        Color(0xFFFF7752),
        Color(0xFF999999),
    ),
)
