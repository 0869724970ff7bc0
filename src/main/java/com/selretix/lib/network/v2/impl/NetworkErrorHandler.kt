/*
 * Callback that ErrorInterceptor uses to report each classified NetworkError.
 */
package com.selretix.lib.network.v2.impl

import com.selretix.lib.network.v2.config.NetworkError

interface NetworkErrorHandler {

    fun handleError(error: NetworkError)
}
