package com.selretix.chanjing.common.app

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/** Koin qualifiers of the three Retrofit clients: the API host, the ad host and the base API. */
enum class RetrofitQualifier {
    API,
    AD_API,
    BASE_API;

    val qualifier: Qualifier get() = named(this)
}
