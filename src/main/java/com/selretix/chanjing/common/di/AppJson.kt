package com.selretix.chanjing.common.di

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.serialization.json.Json

/**
 * The app's Json: unknown keys are skipped, a null or unknown value for a field with a default
 * takes the default, and defaults are written. [handler] is the coroutine error handler jsonModule
 * passes along; the Json itself does not use it.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AppJson(handler: CoroutineExceptionHandler): Json = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
    encodeDefaults = true
}
