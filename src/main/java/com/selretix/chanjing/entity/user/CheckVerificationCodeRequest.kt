/*
 * Request body that submits a verification code along with the mobile number and the code type it
 * was issued for.
 */
package com.selretix.chanjing.entity.user

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * JSON keys are set through Gson's SerializedName on the backing fields, and every property is
 * nullable with a null default.
 */
@JsonClass(generateAdapter = true)
data class CheckVerificationCodeRequest(
    @field:SerializedName("code_type")
    val codeType: String? = null,//类型，参见{@value TYPE_WECHAT}
    @field:SerializedName("mobile")
    val mobile: String? = null,//手机号码
    @field:SerializedName("code")
    val code: String? = null,//验证码
){
    /**
     * These are the accepted codeType values, one for each phone, binding, password or account
     * step that sends a code.
     */
    companion object {
        const val TYPE_MOBILE = "mobile" //原手机号码验证码
        const val TYPE_NEW_MOBILE = "newMobile" //新手机号码验证码
        const val TYPE_WECHAT = "wechat" //原微信绑定验证码
        const val TYPE_PASSWORD = "password" //修改密码原手机号码验证码
        const val TYPE_DELETE_ACCOUNT = "deleteAccount" //注销账号原手机号码验证码
    }
}
