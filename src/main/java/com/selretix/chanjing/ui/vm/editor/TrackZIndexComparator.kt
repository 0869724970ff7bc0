/*
 * Orders tracks for layering by zIndex, and gives any track of type background Int.MIN_VALUE so it
 * sorts first; two background tracks compare equal.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.editor.EditorTrackModel

/**
 * 轨道层级比较器
 *
 * - background 始终在最底层（Int.MIN_VALUE）
 * - 其他轨道按 zIndex 从小到大排序
 */
class TrackZIndexComparator : Comparator<EditorTrackModel> {
    override fun compare(o1: EditorTrackModel, o2: EditorTrackModel): Int {
        val aValue = if (o1.type == "background") Int.MIN_VALUE else o1.zIndex
        val bValue = if (o2.type == "background") Int.MIN_VALUE else o2.zIndex
        return aValue.compareTo(bValue)
    }
}
