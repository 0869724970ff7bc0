/*
 * Orders scenes by ascending index. Scenes with equal indexes compare as 0.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptSceneUi

class SceneIndexComparator : Comparator<ScriptSceneUi> {
    override fun compare(a: ScriptSceneUi, b: ScriptSceneUi): Int {
        return a.index.compareTo(b.index)
    }
}
