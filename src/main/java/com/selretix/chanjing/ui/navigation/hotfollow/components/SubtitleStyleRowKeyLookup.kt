/*
 * Adapts an item-to-key function into an index-based key lookup over a fixed item list.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

/**
 * Key 查找器
 */
private class SubtitleStyleRowKeyLookup(
  private val keyOf: (SubtitleStyleRowItem) -> Any?,
  private val items: List<SubtitleStyleRowItem>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = keyOf(items[index])
}
