/*
 * Revokes an authorization by id on the IO dispatcher and clears local state only after the reply
 * confirms the revocation.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FaceAuthorizationService.revoke(id: String) = withContext(Dispatchers.IO) {
    if (!id.isPositiveIntegerString()) throwInvalidResponse("授权记录标识无效，请刷新后重试")
    val value = post(
        "face_authorization/revoke",
        mapOf("authorization_id" to id),
        strict = false,
    )
    // A different id, a status other than revoked, or usable still true counts as unconfirmed and
    // leaves pendingStore and authorizationId untouched.
    if (
        value.requireString("authorization_id") != id ||
        value.requireString("status") != "revoked" ||
        value.requireBoolean("usable")
    ) {
        throwInvalidResponse("暂时无法确认撤销结果，请刷新授权记录后重试")
    }
    pendingStore.clearAuthorization(id)
    if (authorizationId == id) authorizationId = null
}
