/*
 * Models one authorization record and maps its status, stage and reasonCode to a single
 * user-facing message. The mapping checks readiness first, then processing, then known reason
 * codes, then failed status.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

data class FaceAuthorizationRecord(
    val authorizationId: String,
    val status: String,
    val stage: String? = null,
    val usable: Boolean? = null,
    val reasonCode: String? = null,
    val previewRef: String? = null,
    val validUntil: String? = null,
) {
    /**
     * A ready status alone is not enough: usable must be exactly true, so a null usable leaves the
     * record not ready.
     */
    val isReady: Boolean
        get() = status == "ready" && usable == true

    val isProcessing: Boolean
        get() = status == "processing"

    val isProviderAcceptanceUnknown: Boolean
        get() = isProcessing && stage == "provider_acceptance_unknown"

    val message: String
        get() = when {
            isReady -> "形象授权已通过"
            isProviderAcceptanceUnknown -> "暂时无法确认审核受理结果，请勿重复提交。申请已保留，可稍后查询原申请。"
            isProcessing -> "授权核验中，可稍后继续查询"
            reasonCode in listOf("authorization_expired", "expired", "retention_expired") -> "授权已过期，请重新录入"
            reasonCode in listOf("authorization_revoked", "revoked") -> "授权已撤销，请重新录入"
            reasonCode in
                listOf(
                    "authorization_reauthorization_required",
                    "feature_incompatible",
                    "policy_incompatible",
                ) -> "授权规则已更新，请重新录入"
            reasonCode == "material_deleted" -> "授权素材已失效，请重新录入"
            reasonCode == "processing_expired" -> "授权处理已超时，请重新查询或录入"
            reasonCode == "template_incomplete" -> "授权尚未准备完成，请稍后继续查询"
            status == "failed" -> "授权核验未通过，请确保画面只有本人一张清晰人脸，并完整朗读授权内容"
            else -> "授权暂不可用，请重新查询或录入符合要求的视频"
        }
}
