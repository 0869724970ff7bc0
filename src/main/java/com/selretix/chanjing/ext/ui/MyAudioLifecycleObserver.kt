/*
 * Ties the screen's search and playback state to the owner's lifecycle. On resume it pushes the
 * stored query again, and on stop it halts the player and clears the playing id.
 */
package com.selretix.chanjing.ext.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selretix.chanjing.ext.rp.HumanRp
import kotlin.Lazy

class MyAudioLifecycleObserver(private val vm: Lazy<HumanRp>, private val fragment: MyAudioFragment) :
    DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        val value = vm.value.search.value
        // Writing an empty string and then the saved value gives two updates, so anything watching
        // search reruns with the same query.
        vm.value.search.value = ""
        vm.value.search.value = value
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        fragment.player.stop()
        vm.value.playing.value = null
    }

}
