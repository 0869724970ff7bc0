/*
 * Runs a request for the given session and caches the result as JSON under a session-prefixed key.
 * On success it clears the shared configuration error. On failure it publishes a user-facing error
 * and falls back to the cached value. The original error is rethrown when no cached value decodes.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.db.pojo.RoomKeyValueEntity
import java.util.concurrent.CancellationException
import timber.log.Timber

private suspend fun <T : Any> AICreativeRepository.loadCached(
    expectedSession: CreativeSession?,
    key: String,
    type: Class<T>,
    request: suspend (CreativeSession) -> T,
): T {
    // A given session must still be current; without one, the current session is used.
    val session = expectedSession?.also { requireSameSession(it) } ?: sessionBoundary.current()
    val cacheKey = "${session.cachePrefix}:$key"
    val adapter = moshi.adapter(type)
    return runCatching {
        val value = request(session)
        requireSameSession(session)
        aigcDao.putKeyValue(
            RoomKeyValueEntity(cacheKey, adapter.toJson(value)),
        ) { requireSameSession(session) }
        requireSameSession(session)
        // The error state is set only under the lock and only while this session is current, so a
        // stale call cannot overwrite another session's state.
        synchronized(sessionBoundary.lock) {
            if (sessionBoundary.current() == session) _configErrorState.value = null
        }
        value
    }
        .getOrElse { error ->
            if (error is CancellationException) throw error
            Timber.Forest.k("AI创作配置请求失败，尝试使用缓存", error)
            requireSameSession(session)
            synchronized(sessionBoundary.lock) {
                if (sessionBoundary.current() == session) {
                    _configErrorState.value = error.userMessage(CreativeLoadFailure.CONFIGURATION)
                }
            }
            val cached = keyValueDao.getValue(cacheKey)?.value
                ?.let { json -> runCatching { adapter.fromJson(json) }.getOrNull() }
            requireSameSession(session)
            cached ?: throw error
        }
}
