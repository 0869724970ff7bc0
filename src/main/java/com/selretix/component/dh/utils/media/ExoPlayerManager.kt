/*
 * Ties a player holder to an optional LifecycleOwner, registering itself at construction so
 * onPause and onDestroy follow that owner's lifecycle.
 */
package com.selretix.component.dh.utils.media

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class ExoPlayerManager(context: Context, private val lifecycleOwner: LifecycleOwner? = null) :
    DefaultLifecycleObserver {

    val player: ExoPlayer? get() = null

    init {
        // With a null owner no observer is added, and neither lifecycle callback is ever called.
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }


}
