/*
 * Lets callers apply an AI application by invoking this object like a function, which delegates to
 * OralCreationRp.applyAiResult.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.script.oral.proto.OralAiApplication

internal class OralCreationRpLoadApplyResult(private val rp: OralCreationRp) {
    suspend operator fun invoke(application: OralAiApplication) {
        rp.applyAiResult(application)
    }
}
