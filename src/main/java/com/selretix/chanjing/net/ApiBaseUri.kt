package com.selretix.chanjing.net

import com.selretix.chanjing.common.app.API_DEBUG
import com.selretix.lib_base.environment.EnvironmentManager

/**
 * The API host of the current environment (EnvironmentManager). [getBaseUri] gives the base URL a
 * Retrofit client is built with: the test (dev) hosts when the debug screen's local-test switch is
 * on, the ad-service host when [isAdvertising]; always ending in '/'.
 */
@JvmInline
value class ApiBaseUri private constructor(val value: String) {

    constructor() : this(EnvironmentManager.getBaseUrl())

    fun getBaseUri(isTest: Boolean, isAdvertising: Boolean = false): String {
        val host = when {
            isAdvertising && isTest -> API_DEBUG.adApiHost
            isAdvertising -> EnvironmentManager.getConvertADApiHost()
            isTest -> API_DEBUG.apiHost
            else -> value
        }
        return host.trimEnd('/') + "/"
    }
}
