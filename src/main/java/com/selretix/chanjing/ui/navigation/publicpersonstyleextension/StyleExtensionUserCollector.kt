/*
 * Reacts to each user-info emission by comparing the current user id and token with the pairs
 * stored for image checking and for authorization. On a mismatch it drops the image-check session
 * and reference upload, or cancels the current submit. It then restarts price loading unless a
 * submit is busy.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class StyleExtensionUserCollector(
    private val rp: StyleExtensionRp,
) : FlowCollector<UserInfoData> {
    override suspend fun emit(value: UserInfoData) {
        with(rp) {
            if (imageCheckUser != null && imageCheckUser != (UserManager.userId to UserManager.token)) {
                imageCheckSession?.pause()
                imageCheckSession = null
                imageCheckUser = null
                cancelReferenceUpload()
                mutableState.update { it.copy(reference = null) }
            }
            if (authorizedUser != null && authorizedUser != (UserManager.userId to UserManager.token)) {
                cancelSubmitIfCurrent(submitSeq.get())
            }
            if (mutableState.value.submitBusy.not()) startPriceIfConfiguring()
        }
    }
}
