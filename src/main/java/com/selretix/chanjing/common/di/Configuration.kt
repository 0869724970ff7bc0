package com.selretix.chanjing.common.di

import android.content.Context

/**
 * What the SDK singletons of sdkModule are built from: the app context and the API host.
 */
interface Configuration {
    val context: Context
    val baseUrl: String
}

/** The Configuration sdkModule registers: the given context and host, as given. */
class DefaultConfiguration(
    override val context: Context,
    override val baseUrl: String,
) : Configuration
