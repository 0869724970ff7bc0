package com.selretix.chanjing.ui.navigation.aigc.components

// Maps a list index to the value the given function yields for the item at that index.
private class ProductionListItemMapper(
    private val function: (Any?) -> Any?,
    private val list: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException when index is outside 0 until list.size.
        val item = list[index]
        return function(item)
    }
}
