/*
 * Binding the same account session again reuses its view session. A different account gets a new
 * view with the next generation.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

internal class CreativeViewSessionBoundary {
    internal val lock = Any()
    internal var generation: Long = 0
    internal var current: CreativeViewSession? = null

    fun bind(session: CreativeSession): CreativeViewSessionBinding = synchronized(lock) {
        current?.takeIf { it.account == session }?.let { return CreativeViewSessionBinding(it, false) }
        val next = CreativeViewSession(session, ++generation)
        current = next
        CreativeViewSessionBinding(next, true)
    }

    fun isCurrent(view: CreativeViewSession, session: CreativeSession): Boolean = synchronized(lock) {
        // A view is stale once a later bind replaced it or its account differs.
        current == view && view.account == session
    }
}
