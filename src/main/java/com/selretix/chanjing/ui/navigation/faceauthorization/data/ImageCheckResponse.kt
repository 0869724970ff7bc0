/*
 * Holds the outcome of one image check and turns a result that did not pass into an
 * ImageCheckException. passed needs both a zero business code and an empty errorType, while
 * toException maps the business code and errorType to an exception kind and picks fallback text
 * when the service sent a blank message. equals, hashCode and toString cover all six fields. The
 * companion's throwInvalidResponse builds an INVALID_RESPONSE exception from the raw response text
 * and details and always throws.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

class ImageCheckResponse(
    val errorType: String,
    val message: String = "",
    val traceId: String? = null,
    val checkTaskId: String? = null,
    val authorizationId: String? = null,
    val businessCode: Long = 0
) {
    // Business code under which the service keeps retrying the check.
    fun isProcessing(): Boolean = businessCode == 50017L

    /**
     * Both conditions must hold: businessCode 0 with errorType "image_invalid" does not pass.
     */
    val passed: Boolean
        get() = businessCode == 0L && errorType.isEmpty()

    fun toException(): ImageCheckException {
        // isProcessing is tested first, so business code 50017 gives PENDING whatever errorType
        // says; any unlisted errorType, including an empty one, ends in FAILED.
        val kind = when {
            isProcessing() -> ImageCheckException.Kind.PENDING
            errorType == "check_processing" -> ImageCheckException.Kind.PENDING
            errorType == "authorization_processing" -> ImageCheckException.Kind.AUTHORIZATION_PROCESSING
            errorType == "authorization_required" -> ImageCheckException.Kind.AUTHORIZATION_REQUIRED
            errorType == "content_rejected" -> ImageCheckException.Kind.REJECTED
            errorType == "image_invalid" -> ImageCheckException.Kind.REJECTED
            else -> ImageCheckException.Kind.FAILED
        }
        // ifBlank keeps the service's message unless it is empty or whitespace. Code 50016 is
        // checked before errorType, so with businessCode 50016, errorType "content_rejected" and
        // an empty message the kind is REJECTED but the text is the 50016 one.
        val displayMessage = message.ifBlank {
            when {
                businessCode == 50016L -> "人脸形象匹配失败，请更换图片或检查本人形象授权"
                isProcessing() -> "系统将重试图片核验，请继续查询原任务"
                errorType == "check_processing" -> "图片核验仍在处理中，请稍后继续查询"
                errorType == "authorization_processing" -> "本人形象授权仍在处理中，请查询原申请"
                errorType == "authorization_required" -> "当前图片尚未匹配到有效授权，请先完成本人形象授权"
                errorType == "content_rejected" -> "图片未通过检查，请更换图片"
                errorType == "image_invalid" -> "图片未通过检查，请更换图片"
                else -> "图片核验失败，请主动重试"
            }
        }
        return ImageCheckException(kind, displayMessage, traceId, checkTaskId, authorizationId, businessCode)
    }

    /**
     * Compares the same six fields that hashCode mixes, so equal responses hash alike; change both
     * together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageCheckResponse) return false

        if (errorType != other.errorType) return false
        if (message != other.message) return false
        if (traceId != other.traceId) return false
        if (checkTaskId != other.checkTaskId) return false
        if (authorizationId != other.authorizationId) return false
        if (businessCode != other.businessCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorType.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (traceId?.hashCode() ?: 0)
        result = 31 * result + (checkTaskId?.hashCode() ?: 0)
        result = 31 * result + (authorizationId?.hashCode() ?: 0)
        result = 31 * result + businessCode.hashCode()
        return result
    }

    override fun toString(): String =
        "ImageCheckResponse(errorType=$errorType, message=$message, traceId=$traceId, checkTaskId=$checkTaskId, authorizationId=$authorizationId, businessCode=$businessCode)"

    companion object {
        @JvmStatic
        fun throwInvalidResponse(
            responseText: String?,
            traceId: String?,
            checkTaskId: String?,
            authorizationId: String?,
            businessCode: Long,
            details: String,
            appendDetails: Boolean
        ): Nothing {
            // With appendDetails and non-null text the result is the text, a newline, then the
            // details; otherwise the text is used if present, else the details alone, so
            // responseText null with appendDetails true yields just details.
            val message = if (appendDetails && responseText != null) {
                "$responseText\n$details"
            } else {
                responseText ?: details
            }

            // The Nothing return type lets callers use this call where a value is expected.
            throw ImageCheckException(
                ImageCheckException.Kind.INVALID_RESPONSE,
                message,
                traceId,
                checkTaskId,
                authorizationId,
                businessCode
            )
        }
    }
}
