/*
 * Tracks which account identity the creative session belongs to. Whenever current() reads a
 * different identity, it bumps a generation counter and calls the change callback.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class CreativeSessionBoundary(
    private val readIdentity: () -> CreativeAccountIdentity,
    private val onChanged: () -> Unit,
) {
    internal val lock = Any()
    private val mutableState = MutableStateFlow(CreativeSession(readIdentity(), 0))
    val state: StateFlow<CreativeSession> = mutableState.asStateFlow()

    fun current(): CreativeSession = synchronized(lock) {
        val identity = readIdentity()
        if (identity != mutableState.value.identity) {
            // Example: identity A at generation 0 becomes B at generation 1, and onChanged runs
            // while the lock is still held.
            mutableState.value = CreativeSession(identity, mutableState.value.generation + 1)
            onChanged()
        }
        mutableState.value
    }
}
