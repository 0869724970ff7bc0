package com.selretix.chanjing.ui.navigation.aigc.components

// Passes both the index and the item at that index to the given function.
private class IndexedItemContentAdapter(
    private val function: (Int, Any?) -> Any?,
    private val list: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // An index outside the list throws before function is ever called.
        val item = list[index]
        return function(index, item)
    }
}
