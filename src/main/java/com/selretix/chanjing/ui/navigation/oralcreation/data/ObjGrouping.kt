/*
 * Adapts an iterable of editor objects to Kotlin's Grouping, keyed by each object's key string,
 * for lazy per-key aggregation.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.entity.editor.EditorObjModel

import kotlin.collections.Grouping

private class ObjGrouping(
    private val source: Iterable<EditorObjModel>
) : Grouping<EditorObjModel, String> {
    /**
     * Each grouping operation starts a fresh pass over the source.
     */
    override fun sourceIterator(): Iterator<EditorObjModel> = source.iterator()
    /**
     * Objects with equal keys share one group.
     */
    override fun keyOf(element: EditorObjModel): String = element.key
}
