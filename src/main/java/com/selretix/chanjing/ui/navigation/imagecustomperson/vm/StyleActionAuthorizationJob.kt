/*
 * Sends the result of a style-action authorization prompt to the owner's event channel, but only
 * while this attempt is still current.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import kotlinx.coroutines.Job

internal class StyleActionAuthorizationJob(
    private val revision: Long,
    private val owner: ImageCustomPersonConfigRp,
    private val activeJob: Job,
    private val agreed: Boolean,
    private val analyticsAttemptId: Long?
) {
    suspend fun run() {
        // Stale results are dropped: a newer revision, a replaced job or a cleared pending flag
        // ends the call with no event.
        if (revision != owner.authorizationSeq || owner.authorizationJob !== activeJob || !owner.authorizationPending) {
            return
        }
        if (agreed) {
            owner.authorizationPending = false
            owner.eventChannel.trySend(
                ImageCustomPersonConfigEvent.StyleActionSubmitAuthorized(analyticsAttemptId)
            )
        } else {
            // Pending stays set here.
            owner.eventChannel.trySend(
                ImageCustomPersonConfigEvent.StyleActionDisclaimerRequired(analyticsAttemptId)
            )
        }
    }
}
