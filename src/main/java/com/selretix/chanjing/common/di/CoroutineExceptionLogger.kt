/*
 * Supplies a coroutine exception handler that logs each uncaught coroutine failure, with its
 * context, at debug level and does nothing else.
 */
package com.selretix.chanjing.common.di

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Keyed by CoroutineExceptionHandler.Key, so adding it to a context replaces any other handler
 * already there.
 */
internal class CoroutineExceptionLogger(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Timber.d("CoroutineException！context: $context", exception)
    }
}
