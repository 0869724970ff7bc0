package com.selretix.lib.network.v2.config

/**
 * 密封类，用于表示网络请求的不同状态。
 */
sealed class RequestState<out T> {
    /**
     * 空闲状态。
     */
    object Idle : RequestState<Nothing>()

    /**
     * 加载中状态。
     */
    object Loading : RequestState<Nothing>()

    /**
     * 成功状态，包含数据。
     * @param data 请求成功返回的数据。
     */
    data class Success<T>(val data: T) : RequestState<T>()

    /**
     * 错误状态，包含错误信息。
     * @param error 错误信息。
     */
    data class Error(val error: NetworkError) : RequestState<Nothing>()
}
