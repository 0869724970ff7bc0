package com.selretix.chanjing.ui.navigation.faceauthorization.data

import kotlinx.coroutines.coroutineScope

internal suspend fun FaceAuthorizationService.queryUntilSettled(
    id: String,
    onUpdate: (FaceAuthorizationRecord) -> Unit,
): FaceAuthorizationRecord? = coroutineScope {
    boundedPoll {
        val record = detail(id)
        // Every fetched record is reported, including intermediate processing ones.
        onUpdate(record)
        // Keep polling (null) while the record is still processing with a known provider acceptance
        record.takeIf { !it.isProcessing || it.isProviderAcceptanceUnknown }
    }
}
