/*
 * Forwards the user id and session check to AigcDao.agreeCreativeDisclaimer through impl.
 */
package com.selretix.chanjing.db.dao

internal suspend fun agreeCreativeDisclaimerBlock(
    impl: AigcDao_Impl,
    userId: Long,
    checkSession: () -> Unit,
) {
    AigcDao.agreeCreativeDisclaimer(impl, userId, checkSession)
}
