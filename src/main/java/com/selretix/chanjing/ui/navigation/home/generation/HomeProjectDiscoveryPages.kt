/*
 * Tracks non-blank keys seen across pages and reports after each successful page whether another
 * should be fetched.
 */
package com.selretix.chanjing.ui.navigation.home.generation

internal class HomeProjectDiscoveryPages(private val pageSize: Int = 50) {
  private val seenKeys = linkedSetOf<String>()

  fun acceptPage(page: Int, items: List<String>, total: Int, pageSucceeded: Boolean): Boolean {
    if (!pageSucceeded) return false
    val keys = items.filter(String::isNotBlank)
    val newKeys = keys.filterNot(seenKeys::contains)
    // A full page that brings no unseen keys fails check and throws.
    if (newKeys.isEmpty() && items.size >= pageSize) {
      check(false) { "工程分页未推进" }
      return false
    }
    seenKeys += newKeys
    return items.size >= pageSize && (total <= 0 || page < total)
  }
}
