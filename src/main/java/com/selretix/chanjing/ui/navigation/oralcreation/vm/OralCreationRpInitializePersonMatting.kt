/*
 * Captures the session's snapshot, then calls withPersonMatting with true and a lambda that
 * restores that snapshot.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

suspend fun OralCreationRp.initializePersonMatting(target: OralSession) {
    val snapshot = target.currentSnapshot()
    withPersonMatting(true, { target.restoreSnapshot(snapshot) }, false)
}
