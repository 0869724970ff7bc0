/*
 * Handles each user-info emission by comparing UserManager's current user id and token with what
 * rp last stored. If they match the same session, only the committed and draft prices are
 * invalidated. Otherwise it cancels generation, drops image-check, authorization and reference
 * data, resets state along with history, and then invalidates the prices.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageSubmissionPhase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private class UserInfoCollector(
    private val rp: TextImageCustomPersonRp,
) : FlowCollector<UserInfoData?> {

    override suspend fun emit(value: UserInfoData?) {
        val nextPair = UserManager.userId to UserManager.token

        // Same login session: only the prices need refreshing.
        val sameSession = rp.token == nextPair.second &&
                (rp.pendingPair == null || rp.pendingPair == nextPair)
        if (sameSession) {
            rp.invalidateCommittedPrice()
            rp.invalidatePrice(TextImagePriceTarget.Draft, null)
            return
        }

        // The token is stored first, so the next emission with this token takes the cheap path.
        rp.token = nextPair.second
        rp.generationJob?.cancel()
        rp.imageCheckSession?.pause()
        rp.imageCheckSession = null
        rp.pendingPair = null
        rp.authorizationPlan = null
        rp.referenceRevision = null
        rp.resetState(clearHistory = true)
        // The phase and authorization fields are set after resetState.
        rp.mutableState.update {
            it.copy(
                submissionPhase = TextImageSubmissionPhase.Idle,
                pendingAuthorizationRequestId = null,
                canContinueAuthorizationGeneration = false,
            )
        }
        rp.invalidateCommittedPrice()
        rp.invalidatePrice(TextImagePriceTarget.Draft, null)
    }
}
