/*
 * Gives the key of the item at an index by calling keyOf on items[index].
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import kotlin.jvm.functions.Function1

class InstructionKeyMapper(
    val keyOf: (Any) -> Any?,
    val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(messageIndex: Int): Any? {
        val item = items[messageIndex]
        return keyOf(item)
    }
}
