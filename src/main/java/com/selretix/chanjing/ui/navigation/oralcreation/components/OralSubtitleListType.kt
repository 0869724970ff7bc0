/*
 * Turns a per-item content-type function into an index-based one by applying fn to items[index].
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

internal class OralSubtitleListType(
    private val fn: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = fn(items[index])
}
