/*
 * Default NetworkErrorHandler that ErrorInterceptor uses when none is passed in. It matches each
 * listed NetworkError kind and returns from the method for it.
 */
package com.selretix.lib.network.v2.handler

import com.selretix.lib.network.v2.config.NetworkError
import com.selretix.lib.network.v2.impl.NetworkErrorHandler

class DefaultNetworkErrorHandler : NetworkErrorHandler {
    override fun handleError(error: NetworkError) {
        when (error) {
            is NetworkError.NetworkException -> return
            is NetworkError.HttpError -> return
            is NetworkError.BusinessError -> return
            is NetworkError.ParseError -> return
            is NetworkError.NetworkNothing -> return
        }
    }

}
