/*
 * Turns a per-item key function into an index-based one by applying fn to items[index].
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

internal class OralSubtitleListKey(
    private val fn: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = fn(items[index])
}
