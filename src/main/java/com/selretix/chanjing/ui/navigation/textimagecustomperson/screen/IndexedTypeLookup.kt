/*
 * Maps a list index to the value selected from that item; an out-of-range index throws.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

private class IndexedTypeLookup(
    private val keySelector: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(
        index: Int
    ): Any? = keySelector(items[index])
}
