package com.selretix.lib.network.v2.config

/**
 * 密封类，用于定义不同类型的网络请求错误。
 */
sealed class NetworkError {
    /**
     * 网络异常。
     * @param throwable 原始的异常对象。
     */
    data class NetworkException(val throwable: Throwable) : NetworkError()

    /**
     * HTTP 错误。
     * @param code HTTP 状态码。
     * @param message 错误信息。
     */
    data class HttpError(val code: Int, val message: String) : NetworkError()

    /**
     * 业务错误。
     * @param code 业务码。
     * @param message 错误信息。
     */
    data class BusinessError(val code: Int, val message: String) : NetworkError()

    /**
     * 解析错误。
     * @param message 错误信息。
     */
    data class ParseError(val message: String) : NetworkError()

    /**
     * 空数据错误。
     * @param error 错误信息。
     */
    data class NetworkNothing(val error: String) : NetworkError()

    /**
     * 根据错误类型获取错误消息。
     * @return 错误信息字符串。
     */
    fun getErrorMessage(): String = when (this) {
        is NetworkException -> throwable.message ?: "网络异常"
        is HttpError -> message
        is BusinessError -> message
        is ParseError -> message
        is NetworkNothing -> error
    }
}
