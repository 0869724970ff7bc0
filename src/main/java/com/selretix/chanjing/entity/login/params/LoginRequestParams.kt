/*
 * Defines request bodies for the login, captcha, verification-code, password-reset and Wx bind
 * calls, plus one Wx auth response, as Moshi data classes. None of them extends
 * LoginRequestParams, so the sealed class only groups them by name. Every field is nullable with a
 * default, so a caller sets only the values its request needs.
 */
package com.selretix.chanjing.entity.login.params

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class LoginRequestParams {
    @JsonClass(generateAdapter = true)
    data class verifyCaptchaParams(
        @Json(name = "grant_type")
        val grantType: String? = "password",
        val appid: Int? = 38886,
        val device: String? = "pc",
        val mobile: String? = null,
        val code: String? = null,
        val password: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class antiSpamCaptchaParams(
        val aid: String? = "YOUR_AID",
        val ua: String? = "sample-android/2.9.12",
        val refer: String? = "https://www.app.example/")

    @JsonClass(generateAdapter = true)
    data class verAntiSpamCaptchaParams(
        val aid: String? = "YOUR_AID",
        val ua: String? = "sample-android/2.9.12",
        val sessId: String? = null,
        val collect: String? = null,
        val timestamp: Long? = 0L,
        val version: String? = "1731606927",
        val sign: String? = null,
        val refer: String? = "https://www.app.example/")

    /**
     * casToken, accessToken, inviteCode and wxCode default to null, while clientId and loginType
     * have fixed defaults.
     */
    @JsonClass(generateAdapter = true)
    data class loginParams(
        @Json(name = "cas_token")
        val casToken: String? = null,
        @Json(name = "client_id")
        val clientId:String? = "YOUR_CLIENT_ID",
        @Json(name="login_type")
        val loginType:String? = "cas",
        @Json(name = "invite_code")
        val inviteCode:String?=null,
        @Json(name= "access_token")
        val accessToken:String?=null,
        @Json(name = "wx_code")
        val wxCode: String? =null
    )

    @JsonClass(generateAdapter = true)
    data class phoneCaptchaParams(
        val mobile: String? = null,
        )

    @JsonClass(generateAdapter = true)
    data class sendVerifyCodeParams(
        val action:String? = "authorizeWithRegister",
        val appid:Int? = 38886,
        val mobile: String? = null,
        val ticket:String? = "reset_password",
    )

    @JsonClass(generateAdapter = true)
    data class restPwdParams(
        val password: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class WxAuthParams(
        val code: String?= null,
        @Json(name ="client_id")
        val clientId: String?= null,
    )

    /**
     * This type is read from a response rather than sent. If the expire key is missing, expire
     * stays 0, because Moshi codegen uses the constructor defaults for absent keys.
     */
    @JsonClass(generateAdapter = true)
    data class WxAuthRespond(
        @Json(name ="login_type")
        val loginType: String?= null,
        val expire: Long?= 0L,
        val token:String? = null
    )

    @JsonClass(generateAdapter = true)
    data class WxUnbindOrBindParams(
        val platform: String? = "wx_app",
        val code: String? = null
    )
}
