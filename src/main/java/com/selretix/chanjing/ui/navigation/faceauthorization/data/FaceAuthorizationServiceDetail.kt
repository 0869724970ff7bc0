/*
 * Fetches one authorization record by id on the IO dispatcher and rejects ids that are not
 * positive integer strings before any request is sent.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FaceAuthorizationService.detail(id: String): FaceAuthorizationRecord = withContext(Dispatchers.IO) {
    if (!id.isPositiveIntegerString()) throwInvalidResponse("授权记录标识无效，请刷新后重试")
    val result = get(
        "face_authorization/detail",
        mapOf("authorization_id" to id),
    )
    val record = FaceAuthorizationContract.parseRecord(result, expectedAuthorizationId = id)
    // Only the record matching the service's current authorizationId is saved to pendingStore.
    if (id == authorizationId) pendingStore.saveRecord(record)
    record
}
