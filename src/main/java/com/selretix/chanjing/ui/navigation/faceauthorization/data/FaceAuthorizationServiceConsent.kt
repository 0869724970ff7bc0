/*
 * Loads the consent terms for the single-image creation scene on the IO dispatcher and turns the
 * response into a FaceAuthorizationConsent with its nested media requirements. Parsing runs first,
 * and any absent or wrongly typed field stops it through the throw helpers. Two checks then decide
 * whether the parsed consent may be returned.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

internal suspend fun FaceAuthorizationService.consent(): FaceAuthorizationConsent = withContext(Dispatchers.IO) {
    val value = get(
        "face_authorization/consent",
        mapOf("use_scene" to "ai_creation_single_image"),
    )
    // The nested object and its MIME array are cast with as?, so a missing or wrongly typed value
    // ends in a data error instead of a ClassCastException.
    val requirementsValue = value["media_requirements"] as? JsonObject ?: throwDataError()
    val mimes = requirementsValue["video_mimes"] as? JsonArray ?: throwDataError()
    val consent = FaceAuthorizationConsent(
        consentVersion = value.requireString("consent_version"),
        consentText = value.requireString("consent_text"),
        submitUntil = value.requireString("submit_until"),
        mediaRequirements = FaceAuthorizationMediaRequirements(
            videoMimes = mimes.map { it.primitiveContent() },
            maxVideoBytes = requirementsValue.requireLong("max_video_bytes"),
            minVideoDurationMs = requirementsValue.requireDouble("min_video_duration_ms"),
            maxVideoDurationMs = requirementsValue.requireDouble("max_video_duration_ms"),
            requireAudio = requirementsValue.requireBoolean("require_audio"),
            requireSingleFace = requirementsValue.requireBoolean("require_single_face"),
        ),
    )
    // Requirements are checked before the consent itself, so a response that fails both reports
    // the requirements error.
    if (!consent.mediaRequirements.isValid) throwInvalidResponse("授权视频要求暂不可用，请重试")
    if (!FaceAuthorizationConsent.isValid(consent)) {
        throw FaceAuthorizationException(
            kind = FaceAuthorizationException.Kind.CONSENT_EXPIRED,
            message = "授权条款已过期，请重新获取",
        )
    }
    consent
}
