/*
 * Orders editor tracks by ascending zIndex; both arguments are cast to EditorTrackModel, so a null
 * or any other type throws.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.entity.editor.EditorTrackModel

internal class EditorTrackZIndexComparator : Comparator<Any?> {
    override fun compare(o: Any?, other: Any?): Int = compareValues(
        (o as EditorTrackModel).zIndex,
        (other as EditorTrackModel).zIndex
    )
}
