/*
 * A Comparator that orders scenes by index alone.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptSceneUi

/** 按场景 index 升序比较。 */
class ScriptSceneIndexComparatorFirst : Comparator<ScriptSceneUi> {
    override fun compare(a: ScriptSceneUi, b: ScriptSceneUi): Int {
        // Equal indexes yield 0, so sortedWith keeps those scenes in their input order.
        return a.index.compareTo(b.index)
    }
}
