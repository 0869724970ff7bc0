package com.selretix.chanjing.ui.navigation.oralcreation.vm

internal suspend fun OralCreationRp.togglePersonMattingWork(enabled: Boolean) {
            // Snapshot and session are captured before starting; no open session throws here.
            val operationSnapshot = currentSnapshot()
            val targetSession = requireNotNull(session)
            // On failure the session goes back to the snapshot taken above.
            withPersonMatting(enabled, { targetSession.restoreSnapshot(operationSnapshot) }, true)
        }
