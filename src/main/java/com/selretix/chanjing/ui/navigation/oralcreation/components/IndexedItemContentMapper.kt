/*
 * Turns a list index into the mapper's result for the item at that index. An out-of-range index
 * throws in the list lookup.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

internal class IndexedItemContentMapper(
    val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
