// Stands in for androidx.navigation3.runtime.result.ResultEventBus (not in the served navigation3 1.1.4):
// one buffered channel per result key, so a result sent before its listener is composed waits for it.
package androidx.navigation3.runtime.result

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ResultEventBus {
    val channelMap: MutableMap<String, Channel<Any?>> = mutableMapOf()

    @PublishedApi
    internal fun channel(resultKey: String): Channel<Any?> =
        synchronized(channelMap) { channelMap.getOrPut(resultKey) { Channel(Channel.BUFFERED) } }

    /** The results sent under [resultKey], each handed to one collector. */
    fun getResultFlow(resultKey: String): Flow<Any?> = channel(resultKey).receiveAsFlow()

    /** Sends [result] under [resultKey]; the key defaults to the result's type. */
    inline fun <reified T> sendResult(resultKey: String = T::class.toString(), result: T) {
        channel(resultKey).trySend(result)
    }

    /** Drops the key and any results still waiting under it. */
    fun removeResult(resultKey: String) {
        synchronized(channelMap) { channelMap.remove(resultKey) }?.close()
    }
}
