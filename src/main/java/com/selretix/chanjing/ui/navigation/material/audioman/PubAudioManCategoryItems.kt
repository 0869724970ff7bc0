/*
 * Adds one lazy list row per category, and each row is drawn by PubAudioManListItemCategoryChips
 * with the whole list and that row's index.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.lazy.LazyListScope

import com.selretix.chanjing.ext.net.AudiomanListDto

internal class PubAudioManCategoryItems(
  private val categories: List<AudiomanListDto.Response.AudiomanItem.Category>
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    // An empty categories list gives zero rows.
    scope.items(
      count = categories.size,
      itemContent = { index -> PubAudioManListItemCategoryChips(categories)(this, index) },
    )
  }
}
