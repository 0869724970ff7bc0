/*
 * Orders scenes by their index field only.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptSceneUi

/** 按场景 index 升序比较。 */
class ScriptSceneIndexComparatorSecond : Comparator<ScriptSceneUi> {
    override fun compare(a: ScriptSceneUi, b: ScriptSceneUi): Int {
        // Ties yield 0, so a TreeSet using this comparator holds one scene per index.
        return a.index.compareTo(b.index)
    }
}
