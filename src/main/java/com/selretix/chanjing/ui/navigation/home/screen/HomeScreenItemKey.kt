/*
 * Turns a lazy list index into an item key by passing both the index and the item at that index to
 * keyFunction.
 */
package com.selretix.chanjing.ui.navigation.home.screen

private class HomeScreenItemKey(
    private val keyFunction: (index: Int, data: Any?) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        keyFunction(index, items[index])
}
