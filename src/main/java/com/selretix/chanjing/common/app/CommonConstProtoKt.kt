/*
 * Defines one fixed BuildTypesConfig each for release, staging and debug, exposed read-only
 * through API_RELEASE, API_STAGING and API_DEBUG. All three leave baseHost at its default, and
 * release and staging share the same ad host.
 */
@file:JvmName("CommonConstProtoKt")

package com.selretix.chanjing.common.app

private val releaseConfig = BuildTypesConfig(
    apiHost = "https://www.product.example/api/",
    adApiHost = "https://api-ad-service.product.example",
)

private val stagingConfig = BuildTypesConfig(
    apiHost = "https://video-backend-api-rc.staging.example",
    adApiHost = "https://api-ad-service.product.example",
)

private val debugConfig = BuildTypesConfig(
    apiHost = "https://api-test.dev.example",
    adApiHost = "https://ad-api-test.dev.example",
)

val API_DEBUG: BuildTypesConfig
    get() = debugConfig

val API_RELEASE: BuildTypesConfig
    get() = releaseConfig

val API_STAGING: BuildTypesConfig
    get() = stagingConfig
