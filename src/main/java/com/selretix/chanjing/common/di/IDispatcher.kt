package com.selretix.chanjing.common.di

import kotlinx.coroutines.CoroutineDispatcher

/** A coroutine dispatcher registered in Koin under a name. */
interface IDispatcher {
    val dispatcher: CoroutineDispatcher
}

/** The "IODispatcher" of dataModule: [dispatcher] (Dispatchers.IO there), with the app's [InternalLogger]. */
class IoDispatcher(
    override val dispatcher: CoroutineDispatcher,
    val performance: InternalLogger,
) : IDispatcher
