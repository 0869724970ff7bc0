package com.selretix.chanjing.ui.script

import com.squareup.moshi.JsonReader
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import unnamed.CloseableAction
import unnamed.ThinkResponseSubscriber

/**
 * Maps a JsonReader to a Flowable fed by ThinkResponseSubscriber.
 */
internal class ThinkResponseMapper(
  val activity: ScriptResultActivity,
) : Function<Any, Any> {
  override fun apply(value: Any): Any {
    val reader = value as JsonReader
    // BUFFER queues items without bound if downstream is slow; doOnTerminate runs on completion or
    // error but not on cancellation.
    return Flowable.create(ThinkResponseSubscriber(reader, activity, 0), BackpressureStrategy.BUFFER)
      .doOnTerminate(CloseableAction(reader, 2))
  }
}
