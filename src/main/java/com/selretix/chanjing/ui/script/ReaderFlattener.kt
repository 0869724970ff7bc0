package com.selretix.chanjing.ui.script

import com.selretix.chanjing.entity.DataResponse
import com.squareup.moshi.JsonReader
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import unnamed.CloseableAction
import unnamed.ThinkResponseSubscriber

/**
 * Turns one reader into a Flowable of parsed responses. BUFFER keeps every item when downstream
 * lags. CloseableAction gets the reader on termination.
 */
internal class ReaderFlattener(private val activity: ScriptResultActivity) : Function<JsonReader, Flowable<DataResponse<String?>>> {
    override fun apply(t: JsonReader): Flowable<DataResponse<String?>> {
            return Flowable.create(
                ThinkResponseSubscriber(
                    t,
                    activity,
                    1
                ),
                BackpressureStrategy.BUFFER
            ).doOnTerminate(CloseableAction(t, 3))
        }
}
