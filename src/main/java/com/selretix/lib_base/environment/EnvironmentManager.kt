package com.selretix.lib_base.environment

import android.content.Context
import com.selretix.chanjing.common.app.API_DEBUG
import com.selretix.chanjing.common.app.API_RELEASE
import com.selretix.chanjing.common.app.API_STAGING
import com.selretix.chanjing.common.app.BuildTypesConfig
import com.selretix.lib_base.sp.DebugSharedPreferences

/**
 * The hosts the app talks to, from the build config of the current environment.
 *
 * The system property `api.base.url` points every host at one server instead (a local stand-in for
 * runs and tests): when it is set, baseUrl, the captcha, passport, report and ad hosts are that
 * URL, and the agreement pages are paths under it.
 */
object EnvironmentManager {

    /** The environment the app runs against. */
    enum class EnvironmentNew { Debug, Staging, Release }

    /** The environments the debug screen offers; title is what DebugSharedPreferences stores. */
    enum class EnvironmentType(val title: String, val environment: EnvironmentNew) {
        RELEASE("release", EnvironmentNew.Release),
        STAGING("test", EnvironmentNew.Staging),
        DEBUG("dev", EnvironmentNew.Debug),
    }

    const val API_BASE_URL_PROPERTY = "api.base.url"

    private const val AGREEMENT_HOST = "https://www.app.example"

    @Volatile
    private var environment = EnvironmentNew.Release

    val instance: EnvironmentManager
        get() = this

    val currentEnvironment: EnvironmentNew
        @JvmName("currentEnvironmentValue") get() = environment

    fun getCurrentEnvironment(): EnvironmentNew = environment

    /** Takes the environment the debug screen stored; an unknown or empty title means release. */
    fun init(context: Context) {
        environment = typeOf(DebugSharedPreferences(context).getApiEnvironment()).environment
    }

    /** Stores the environment with this title (see EnvironmentType) and switches to it. */
    fun changeEnvironment(context: Context, title: String) {
        DebugSharedPreferences(context).setApiEnvironment(title)
        environment = typeOf(title).environment
    }

    private fun typeOf(title: String): EnvironmentType =
        EnvironmentType.entries.firstOrNull { it.title == title } ?: EnvironmentType.RELEASE

    private val config: BuildTypesConfig
        get() = when (environment) {
            EnvironmentNew.Debug -> API_DEBUG
            EnvironmentNew.Staging -> API_STAGING
            EnvironmentNew.Release -> API_RELEASE
        }

    /** The local server every host points at, or null when the property is unset. */
    private val override: String?
        get() = System.getProperty(API_BASE_URL_PROPERTY)?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    val baseUrl: String
        @JvmName("baseUrlValue") get() = override?.let { "$it/" } ?: config.apiHost

    fun getBaseUrl(): String = baseUrl

    val captchaBaseUrl: String
        @JvmName("captchaBaseUrlValue") get() = override ?: config.baseHost

    fun getCaptchaBaseUrl(): String = captchaBaseUrl

    val passportBaseUrl: String
        @JvmName("passportBaseUrlValue") get() = override ?: config.baseHost

    fun getPassportBaseUrl(): String = passportBaseUrl

    /** Own analytics host; the app posts to "$reportBaseUrl/v1/report". */
    val reportBaseUrl: String
        get() = override ?: config.apiHost.trimEnd('/')

    /** The ad-attribution host (activation reports). */
    fun getConvertADApiHost(): String = override ?: config.adApiHost

    private fun page(path: String): String = "${override ?: AGREEMENT_HOST}/$path"

    val serviceAgreementUrl: String
        @JvmName("serviceAgreementUrlValue") get() = page("appServiceAgreement")

    fun getServiceAgreementUrl(): String = serviceAgreementUrl

    val privacyAgreementUrl: String
        get() = page("appPrivacyAgreement")

    val teenagerAgreementUrl: String
        get() = page("appTeenagerAgreement")

    /** The VIP membership agreement. */
    val agreementUrl: String
        get() = page("appVipAgreement")

    val logoffUrl: String
        get() = page("appLogoff")

    val complaintUrl: String
        @JvmName("complaintUrlValue") get() = page("appComplaint")

    fun getComplaintUrl(): String = complaintUrl

    val contactUrl: String
        get() = page("appContact")
}
