package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.compose.ui.graphics.Color

/**
 * 音频对话框的外观模型：对话框自身的颜色，以及搜索框、列表项、标签面板和配音参数各区域的外观。
 */
internal data class AudioDialogAppearance(
    val surface: Color,
    val title: Color,
    val actionIcon: Color,
    val tabSelected: Color,
    val tabUnselected: Color,
    val filterDefault: Color,
    val filterActive: Color,
    val filterDisabled: Color,
    val emptyText: Color,
    val search: AudioSearchFieldAppearance,
    val item: AudioItemAppearance,
    val tagPanel: AudioTagPanelAppearance,
    val voiceParams: AudioVoiceParamsAppearance,
)
