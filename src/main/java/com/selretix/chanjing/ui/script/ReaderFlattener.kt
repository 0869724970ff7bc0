/*
 * Turns each JsonReader into a Flowable created from ThinkResponseSubscriber in mode 1 with the
 * activity. BackpressureStrategy.BUFFER keeps every emission until downstream requests it.
 * CloseableAction with the reader and 3 runs when the stream completes or errors, but not when it
 * is cancelled.
 */
package com.selretix.chanjing.ui.script

import com.selretix.chanjing.entity.DataResponse
import com.squareup.moshi.JsonReader
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import unnamed.CloseableAction
import unnamed.ThinkResponseSubscriber

internal class ReaderFlattener(private val activity: ScriptResultActivity) : Function<JsonReader, Flowable<DataResponse<String?>>> {
    /**
     * The created Flowable has no element type, so this cast is not checked at runtime. A wrong
     * element type would only fail where a consumer reads the item.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: JsonReader): Flowable<DataResponse<String?>> {
            // ThinkResponseSubscriber is a raw FlowableOnSubscribe; in mode 1 it emits DataResponse<String?>.
            return Flowable.create(
                ThinkResponseSubscriber(
                    t,
                    activity,
                    1
                ),
                BackpressureStrategy.BUFFER
            ).doOnTerminate(CloseableAction(t, 3)) as Flowable<DataResponse<String?>>
        }
}
