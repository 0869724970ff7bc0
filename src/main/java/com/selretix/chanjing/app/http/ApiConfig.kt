package com.selretix.chanjing.app.http

import com.selretix.lib_base.environment.EnvironmentManager

/** Web pages the app opens, under the agreement host (or the local server when api.base.url is set). */
object ApiConfig {
    private const val PAGE_HOST = "https://www.app.example"

    /** The redemption-code rules page. */
    val REEM_RULES_URL: String
        get() = (System.getProperty(EnvironmentManager.API_BASE_URL_PROPERTY)?.trim()?.trimEnd('/')
            ?.takeIf { it.isNotEmpty() } ?: PAGE_HOST) + "/appRedeemRules"
}
