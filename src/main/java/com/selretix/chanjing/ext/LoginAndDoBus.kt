package com.selretix.chanjing.ext

import kotlinx.coroutines.channels.Channel

/**
 * Login signal for checkLoginAndDo(afterLoginAndDo = true): the waiting action runs once a result
 * is sent to doBol.
 */
object LoginAndDoBus {
    val doBol = Channel<Boolean>(Channel.CONFLATED)
}

/**
 * Suspends until the next result arrives.
 */
suspend fun <T> Channel<T>.awaitResultClose(): T = receive()
