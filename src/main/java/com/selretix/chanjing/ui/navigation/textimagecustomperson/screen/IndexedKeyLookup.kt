/*
 * Maps a list index to the key selected from that item; an out-of-range index throws.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

private class IndexedKeyLookup(
    private val keySelector: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(
        index: Int
    ): Any? = keySelector(items[index])
}
