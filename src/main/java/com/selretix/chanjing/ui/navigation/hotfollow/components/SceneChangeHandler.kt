/*
 * Replaces the script text of the scene with the given index, truncating it and recomputing
 * charCount. Other scenes are kept as they are.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowScriptRp

class SceneChangeHandler(private val rp: HotFollowScriptRp) : (Int, String) -> Unit {
    override fun invoke(index: Int, value: String) {
        rp.scenesState.value = rp.scenesState.value.map { scene ->
            if (scene.index == index) {
                // Scenes whose type contains "a-roll" keep up to 500 characters and others 60. For
                // example, a 70-character value on a non-a-roll scene keeps its first 60.
                val nextText = if (scene.type.contains("a-roll")) value.take(500) else value.take(60)
                scene.copy(script = nextText, charCount = nextText.length)
            } else {
                scene
            }
        }
    }
}
