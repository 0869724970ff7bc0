/*
 * Keeps, per account, one pending authorization submission and the id of one still-processing
 * authorization in a private SharedPreferences file, so both outlive the current screen or
 * process. A submission is stored as a JSON string of material id, consent version and idempotency
 * key, and the authorization id is stored as a plain string. Saves use commit() and throw
 * FaceAuthorizationException when the write reports failure. Removals use apply() and run only
 * when the stored value equals the one given, so a stale call cannot erase a newer entry.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

import android.content.Context
import com.selretix.chanjing.app.basic.App
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class AccountAuthorizationPendingStore(
    accountKey: String
) : AuthorizationPendingStore {
    private val preferences = App.instance.getSharedPreferences(
        "face_authorization_pending",
        Context.MODE_PRIVATE
    )
    /**
     * The account suffix gives each account its own pair of entries in the shared file.
     */
    private val submissionKey = "submission_$accountKey"
    private val authorizationKey = "authorization_$accountKey"

    @Throws(FaceAuthorizationException::class)
    override fun saveSubmission(submission: AuthorizationSubmission) {
        // commit() writes synchronously and returns false on failure, which the check below turns
        // into an exception.
        val saved = preferences.edit()
            .putString(
                submissionKey,
                buildJsonObject {
                    put("material_id", submission.materialId)
                    put("consent_version", submission.consentVersion)
                    put("idempotency_key", submission.key)
                }.toString()
            )
            .commit()
        if (!saved) throw FaceAuthorizationException(
            kind = FaceAuthorizationException.Kind.REQUEST_FAILED,
            message = "无法保存授权申请，请稍后重试"
        )
    }

    override fun clearSubmission(submission: AuthorizationSubmission) {
        // The match compares serialized strings, so this object must be built with the same fields
        // in the same order as in saveSubmission, or the entry is never removed.
        if (preferences.getString(submissionKey, null) ==
            buildJsonObject {
                put("material_id", submission.materialId)
                put("consent_version", submission.consentVersion)
                put("idempotency_key", submission.key)
            }.toString()
        ) preferences.edit().remove(submissionKey).apply()
    }

    override fun saveRecord(record: FaceAuthorizationRecord) {
        // A processing record replaces any stored id. A finished record removes the stored id only
        // if it is this record's id.
        if (record.isProcessing) {
            val saved = preferences.edit()
                .putString(authorizationKey, record.authorizationId)
                .commit()
            if (!saved) throw FaceAuthorizationException(
                kind = FaceAuthorizationException.Kind.REQUEST_FAILED,
                message = "无法保存授权申请，请稍后继续查询"
            )
        } else if (preferences.getString(authorizationKey, null) == record.authorizationId) {
            preferences.edit().remove(authorizationKey).apply()
        }
    }

    override fun clearAuthorization(authorizationId: String) {
        if (preferences.getString(authorizationKey, null) == authorizationId) {
            preferences.edit().remove(authorizationKey).apply()
        }
    }
}
