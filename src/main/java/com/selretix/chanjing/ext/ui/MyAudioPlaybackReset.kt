/*
 * Clears the shared playing id, and the state argument is never read.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.ext.rp.HumanRp
import kotlin.Lazy

/** 重置播放状态 */
suspend fun clearPlayingOnState(vm: Lazy<HumanRp>, state: Int) {
    vm.value.playing.value = null
}
