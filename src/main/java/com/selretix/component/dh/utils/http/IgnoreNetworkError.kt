/*
 * Singleton (NetworkError) -> Unit that accepts any error and does nothing with it.
 */
package com.selretix.component.dh.utils.http

import com.selretix.lib.network.v2.config.NetworkError

/**
 * description：忽略异常
 */

object IgnoreNetworkError : (NetworkError) -> Unit {

    override fun invoke(e: NetworkError) {

    }
}
