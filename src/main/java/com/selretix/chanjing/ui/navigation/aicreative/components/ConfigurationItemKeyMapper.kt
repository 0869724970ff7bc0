/*
 * Turns an index into a key by calling keyOf on items[index]. A bad index throws.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import kotlin.jvm.functions.Function1

class ConfigurationItemKeyMapper(
    val keyOf: (Any) -> Any?,
    val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(convertGroup: Int): Any? {
        val item = items[convertGroup]
        return keyOf(item)
    }
}
