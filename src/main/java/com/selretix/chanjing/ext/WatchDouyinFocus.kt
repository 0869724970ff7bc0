/*
 * Sends etDouyin's focus changes into a ProducerScope channel as booleans, starting with false,
 * and unregisters the listener when the channel closes.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.databinding.DialogAccountPositionBinding
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

 suspend fun ProducerScope<Boolean>.watchDouyinFocus(binding: DialogAccountPositionBinding) {
    binding.etDouyin.setOnFocusChangeListener { _, hasFocus ->
        trySend(hasFocus)
    }
    // Gives collectors an unfocused value before any focus change happens.
    trySend(false)
    awaitClose {
        binding.etDouyin.setOnFocusChangeListener(null)
    }
}
