/*
 * Adapts an item-to-key function into an index-to-key function over a fixed item list.
 */
package com.selretix.chanjing.ui.navigation.home.generation

internal class HomeGenerationItemKeyFunction(
    private val function: (Any?) -> Any,
    private val items: List<Any?>,
) : kotlin.jvm.functions.Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return function(items[p1])
    }
}
