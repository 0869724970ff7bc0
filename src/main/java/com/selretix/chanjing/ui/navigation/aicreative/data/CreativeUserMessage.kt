/*
 * Turns a failure into text for the user. It prefers a message carried by a known exception type
 * anywhere in the cause chain, then a network notice, then the failure's fallback.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckException

// Walks the cause chain, stopping at the first repeated throwable so cycles end.
private fun Throwable.causeChain(): Sequence<Throwable> = sequence {
    val seen = LinkedHashSet<Throwable>()
    var cause: Throwable? = this@causeChain
    while (cause != null && seen.add(cause)) {
        yield(cause)
        cause = cause.cause
    }
}

internal fun userMessage(throwable: Throwable, failure: CreativeLoadFailure): String {
    val causes = throwable.causeChain().toList()
    // The order sets priority: a request error beats an image-check error, which beats a
    // user-facing one. Blank messages are skipped so the next kind is tried.
    causes.filterIsInstance<CreativeRequestException>()
        .firstOrNull()?.message?.trim()?.takeIf(String::isNotEmpty)
        ?.let { return it }
    causes.filterIsInstance<ImageCheckException>()
        .firstOrNull()?.message?.trim()?.takeIf(String::isNotEmpty)
        ?.let { return it }
    causes.filterIsInstance<CreativeUserFacingException>()
        .firstOrNull()?.message?.trim()?.takeIf(String::isNotEmpty)
        ?.let { return it }
    // If any throwable in the chain is classed as a network failure, the fixed network text is
    // returned.
    if (causes.any(failure::isNetworkFailure)) return "网络连接失败，请检查网络设置后重试"
    return failure.fallback
}

/**
 * Each wrapper delegates to userMessage. Without its JvmName, this extension would compile to the
 * same JVM signature as userMessage.
 */
@JvmName("userMessageOf")
internal fun Throwable.userMessage(failure: CreativeLoadFailure): String = userMessage(this, failure)

@JvmName("creativeUserMessageOf")
internal fun CreativeUserMessage(throwable: Throwable, failure: CreativeLoadFailure): String = userMessage(throwable, failure)

internal fun creativeUserMessage(throwable: Throwable, failure: CreativeLoadFailure): String = userMessage(throwable, failure)
