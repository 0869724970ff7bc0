/*
 * Request body for sending a verification code, with annotations for both Gson and Moshi, so
 * either library writes code_type and mobile, and mobile is null unless given.
 */
package com.selretix.chanjing.entity.user

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendVerificationCodeRequest(
    @SerializedName("code_type") @Json(name = "code_type") val codeType: String,
    @SerializedName("mobile") val mobile: String? = null
){
    /**
     * The allowed codeType values; codeType is a plain String, so nothing checks it against them.
     */
    companion object {
        const val TYPE_MOBILE = "mobile"
        const val TYPE_PASSWORD = "password"
        const val TYPE_WECHAT = "wechat"
        const val TYPE_NEW_MOBILE = "newMobile"
    }
}
