/*
 * Adapts an iterable of editor tracks to Kotlin's Grouping, so eachCount, fold or aggregate can
 * bucket tracks by key.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.entity.editor.EditorTrackModel

import kotlin.collections.Grouping

private class TrackGrouping(
    private val source: Iterable<EditorTrackModel>
) : Grouping<EditorTrackModel, String> {
    /**
     * Each grouping operation starts a fresh pass over the source.
     */
    override fun sourceIterator(): Iterator<EditorTrackModel> = source.iterator()
    /**
     * Tracks with equal keys share one group.
     */
    override fun keyOf(element: EditorTrackModel): String = element.key
}
