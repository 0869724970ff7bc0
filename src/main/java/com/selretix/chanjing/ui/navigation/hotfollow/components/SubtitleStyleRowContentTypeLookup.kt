/*
 * Adapts an item-to-content-type function into an index-based lookup over a fixed item list.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

/**
 * ContentType 查找器
 */
private class SubtitleStyleRowContentTypeLookup(
  private val contentTypeOf: (SubtitleStyleRowItem) -> Any?,
  private val items: List<SubtitleStyleRowItem>
) : (Int) -> Any? {
  /**
   * An index outside items throws IndexOutOfBoundsException.
   */
  override fun invoke(index: Int): Any? = contentTypeOf(items[index])
}
