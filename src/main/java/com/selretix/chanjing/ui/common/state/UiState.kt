package com.selretix.chanjing.ui.common.state

/**
 * UI 状态封装类
 */
sealed class UiState<out T> {
    /**
     * 空闲状态，表示还未开始执行
     */
    data object Idle : UiState<Nothing>()

    /**
     * 加载中，可包含进度和临时数据
     */
    data class Loading<out T>(
        val progress: Float? = null,
        val message: String? = null,
        val data: T? = null
    ) : UiState<T>()

    /**
     * 成功状态，包含的数据
     */
    data class Success<out T>(val data: T?) : UiState<T>()

    /**
     * 错误状态，可包含错误信息和可能的临时数据
     */
    data class Error<out T>(
        val data: T? = null,
        val message: String,
        val exception: Throwable? = null
    ) : UiState<T>()
}
