package com.selretix.chanjing.ui.navigation.hotfollow.screen

/**
 * Maps a lazy list index to the value [f] computes for the item at that index.
 */
class ItemMapperA(
    private val f: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException for an index outside items; nothing checks bounds here.
        val item = items[index]
        return f(item)
    }
}
