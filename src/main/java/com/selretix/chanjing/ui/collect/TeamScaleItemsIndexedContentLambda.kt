/*
 * Looks up items[index] and passes both the index and that entry to content, returning its result.
 */
package com.selretix.chanjing.ui.collect

class TeamScaleItemsIndexedContentLambda(
    val content: Function2<Int, String, Any>,
    val items: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return content.invoke(index, items.get(index))
    }
}
