package com.selretix.chanjing.ui.navigation.aicreative.data

internal suspend fun AICreativeRepository.materializeFrozenImage(
    account: CreativeSession,
    isCurrent: () -> Boolean,
    imageInput: String,
): String {
    val ossClient = ossUploader
    val headers = buildHeaders(account)
    // Throws if the account's session has changed; otherwise returns the caller's isCurrent()
    // result.
    val sessionChecker = {
        requireSameSession(account)
        isCurrent()
    }
    return materializeCreativeImage(
        ossClient = ossClient,
        headers = headers,
        sessionChecker = sessionChecker,
        imageInput = imageInput,
    )
}
