/*
 * Writes an edited title into the shared title state, cut to its first 100 characters.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowScriptRp

class TitleChangeHandler(private val rp: HotFollowScriptRp) : (String) -> Unit {
    override fun invoke(p1: String) {
        rp.titleState.value = p1.take(100)
    }
}
