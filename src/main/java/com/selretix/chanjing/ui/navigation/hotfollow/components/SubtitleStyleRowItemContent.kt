/*
 * Draws one entry of a lazy subtitle-style row, picked by index from items. Its key chooses one of
 * three cards: the disabled card, the custom card or a preset card. When an entry becomes
 * selected, it scrolls itself into view. Clicks go to the matching callback, so the class only
 * renders and forwards events.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleStylePreset

/**
 * 字幕样式行的单项内容：Disabled 卡、预设卡或 Custom 卡
 */
private class SubtitleStyleRowItemContent(
  private val items: List<SubtitleStyleRowItem>,
  private val selectedKey: String,
  private val onDisabledClick: () -> Unit,
  private val state: HotFollowSubtitleEditState,
  private val onCustomClick: () -> Unit,
  private val selectedPresetIndex: Int,
  private val onPresetSelected: (HotFollowSubtitleStylePreset) -> Unit
) {
  @Composable
  operator fun LazyItemScope.invoke(index: Int) {
    val item = items[index]
    val isSelected = item.key == selectedKey
    // The requester is attached to whichever card is drawn, so that the effect below can scroll
    // that card.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // 选中时把本项滚进视口
    LaunchedEffect(isSelected) {
      // The effect is keyed on isSelected, so it restarts whenever the selection flips, and it
      // acts only when the flip is to selected.
      if (!isSelected) return@LaunchedEffect
      // 等一帧再滚
      withFrameNanos { }
      // Any failure from bringIntoView is swallowed, so scrolling is best-effort.
      runCatching {
        bringIntoViewRequester.bringIntoView()
      }
    }
    // Only "disabled" and "custom" are fixed keys, and every other key is treated as a preset.
    when (item.key) {
      "disabled" -> {
        DisabledSubtitleStyleCardEntry(
          selected = isSelected,
          modifier = Modifier
            .animateItem()
            .bringIntoViewRequester(bringIntoViewRequester),
          onClick = onDisabledClick
        )
      }

      "custom" -> {
        // Custom：无 config 时用当前 state 生成
        val cfg = item.config ?: state.toSubtitleConfig()
        SubtitleStyleCardWithDefaults(
          subtitleConfig = cfg,
          selected = isSelected,
          modifier = Modifier
            .animateItem()
            .bringIntoViewRequester(bringIntoViewRequester),
          onClick = onCustomClick
        )
      }

      else -> {
        // For example, "preset_3" gives 3, while a key with no number after the prefix gives -1.
        val presetIdx = item.key.removePrefix("preset_").toIntOrNull() ?: -1
        // A preset without a config draws nothing, but the scroll effect above is still set up.
        val cfg = item.config ?: return
        // The highlight here comes from selectedPresetIndex, not from the key match used for
        // scrolling, and a click does nothing when item.preset is null.
        SubtitleStyleCardWithDefaults(
          subtitleConfig = cfg,
          selected = selectedPresetIndex == presetIdx,
          modifier = Modifier
            .animateItem()
            .bringIntoViewRequester(bringIntoViewRequester),
          onClick = { item.preset?.let(onPresetSelected) }
        )
      }
    }
  }
}
