/*
 * Launches a flow in the receiver scope that pushes later edits of a Compose text state to
 * rp.updateText; the job runs until that scope is cancelled.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcDialogRp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun CoroutineScope.generateDialog3Sync(text: MutableState<String>, rp: AigcDialogRp) {
    // 跳过初始值，之后每次文本变化同步给 vm
    snapshotFlow { text.value }
        .distinctUntilChanged()
        .drop(1)
        .onEach {
            // Example: initial "ab", then edits "abc", "abc", "ab" send "abc" and then "ab".
            rp.updateText(it)
        }
        .defCatch()
        .launchIn(this)
}
