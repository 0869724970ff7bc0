// Stand-in for Fetch2 (com.tonyodev.fetch2, not served): the download manager the app uses: enqueue a
// Request, follow it through FetchListener, pause, resume, cancel, remove or delete it by id. The work
// is done by FetchImpl over OkHttp.
package com.tonyodev.fetch2

import com.tonyodev.fetch2.fetch.FetchImpl
import com.tonyodev.fetch2core.Func

interface Fetch {
    val isClosed: Boolean

    fun enqueue(request: Request, func: Func<Request>? = null, func2: Func<Error>? = null): Fetch
    fun pause(id: Int): Fetch
    fun resume(id: Int): Fetch
    fun cancel(id: Int): Fetch
    fun remove(id: Int): Fetch
    fun delete(id: Int): Fetch
    fun addListener(listener: FetchListener): Fetch
    fun removeListener(listener: FetchListener): Fetch
    fun close()

    companion object Impl {
        /** A new Fetch instance working as the configuration says. */
        @JvmStatic
        fun getInstance(fetchConfiguration: FetchConfiguration): Fetch = FetchImpl(fetchConfiguration)
    }
}
