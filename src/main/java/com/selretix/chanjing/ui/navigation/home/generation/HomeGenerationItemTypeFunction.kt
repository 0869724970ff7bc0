/*
 * Adapts an item-to-content-type function to take an index into the captured item list.
 */
package com.selretix.chanjing.ui.navigation.home.generation

internal class HomeGenerationItemTypeFunction(
    private val function: (Any?) -> Any?,
    private val items: List<Any?>,
) : kotlin.jvm.functions.Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return function(items[p1])
    }
}
