/*
 * Wraps OralCreationRp.isCurrent for one session and revision so it can be passed as
 * prepareTemplate's isCurrent lambda.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

internal class RefreshTemplateEffectIsCurrent(
    private val rp: OralCreationRp,
    private val target: OralSession,
    private val refreshRevision: Long,
) {
    operator fun invoke() = OralCreationRp.isCurrent(rp, target, refreshRevision)
}
