/*
 * Saves a positive agreement number and confirms it by reading it back.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * 保存免责声明并回读当前值，只有保存后读到的值与本次提交一致才返回成功。
 */
suspend fun saveAigcDisclaimerForCurrentUser(
    read: () -> Long?,
    write: suspend (Long) -> Unit,
): Boolean {
    // Null, zero or negative reads fail without writing.
    val agreementNumber = read()?.takeIf { it > 0 } ?: return false
    write(agreementNumber)
    coroutineContext.ensureActive()
    return read() == agreementNumber
}
