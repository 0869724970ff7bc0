/*
 * Turns a per-item function into an index-based one by applying it to items[index].
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.screen

class IndexedItemContentFunction(
    private val function: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = function(items[index])
}
