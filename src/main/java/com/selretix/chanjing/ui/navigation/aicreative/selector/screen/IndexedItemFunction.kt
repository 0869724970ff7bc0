/*
 * Maps an index to items[index] and returns function's result for that item; an out-of-range index
 * throws.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.screen

class IndexedItemFunction(
    private val function: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = function(items[index])
}
