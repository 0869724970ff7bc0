/*
 * Contract for remembering pending authorization work. Only saveSubmission is declared to throw,
 * and the record and authorization hooks default to doing nothing.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

internal interface AuthorizationPendingStore {
    @Throws(FaceAuthorizationException::class)
    fun saveSubmission(submission: AuthorizationSubmission)
    fun clearSubmission(submission: AuthorizationSubmission)
    fun saveRecord(record: FaceAuthorizationRecord) {}
    fun clearAuthorization(authorizationId: String) {}
}
