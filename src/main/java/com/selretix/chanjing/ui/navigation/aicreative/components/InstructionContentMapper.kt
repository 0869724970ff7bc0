/*
 * Maps an index to contentOf(items[index]). An index outside the items list throws.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import kotlin.jvm.functions.Function1

class InstructionContentMapper(
    val contentOf: (Any) -> Any?,
    val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(messageIndex: Int): Any? {
        val item = items[messageIndex]
        return contentOf(item)
    }
}
