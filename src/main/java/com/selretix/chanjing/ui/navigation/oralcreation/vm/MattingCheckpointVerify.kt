package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot

/**
 * Identity (===) comparisons: a different but equal operation or session object still aborts.
 */
internal suspend fun OralCreationRp.verifyMattingCheckpoint(target: OralSession, operation: Any, original: OralDraftSnapshot) {
            // The account check runs first, so an account switch fails before the draft checks.
            ensureAccountUnchanged()
            // Abort when another operation, session or draft state replaced the one this operation started from.
            if (matteCheckpoint !== operation || session !== target || target.presentation.value.revision != original.revision || target.presentation.value.step != original.step) {
                error("人物或草稿已变化，请重新操作")
            }
        }
