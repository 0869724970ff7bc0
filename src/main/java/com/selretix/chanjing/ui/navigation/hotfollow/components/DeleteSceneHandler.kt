/*
 * Removes the scene with the given index from the shared scene list and renumbers the rest from 1,
 * but refuses with a toast when only one scene remains.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowScriptRp

class DeleteSceneHandler(private val rp: HotFollowScriptRp) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val current = rp.scenesState.value
        if (current.size <= 1) {
            toast("最少保留 1 条分镜内容")
            return
        }
        // An index that matches no scene returns silently, with no toast. Example: deleting 2 from
        // indexes 1,2,3 leaves 1,3, which is renumbered to 1,2.
        if (current.none { it.index == index }) return
        val next = current.filterNot { it.index == index }
            .mapIndexed { newIndex, scene -> scene.copy(index = newIndex + 1) }
        rp.scenesState.value = next
        toast("分镜删除成功")
    }
}
