package com.selretix.chanjing.ui.navigation.oralcreation.vm

import unnamed.OralMattingCallback

internal suspend fun OralCreationRp.togglePersonMattingWork(enabled: Boolean) {
            // Snapshot and session are captured before starting; no open session throws here.
            val operationSnapshot = currentSnapshot()
            val targetSession = requireNotNull(session)
            runMattingOperation(withPersonMatting(enabled, OralMattingCallback(targetSession, operationSnapshot, 1), true))
        }
