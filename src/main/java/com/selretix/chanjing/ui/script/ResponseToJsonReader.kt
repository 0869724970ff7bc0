/*
 * Turns a ResponseBody into a Moshi JsonReader that streams straight from the body's source.
 */
package com.selretix.chanjing.ui.script

import com.squareup.moshi.JsonReader
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody

internal object ResponseToJsonReader : Function<Any, Any> {
  override fun apply(value: Any): Any {
    // Lenient mode lets the reader accept nonstandard JSON.
    return JsonReader.of((value as ResponseBody).source()).apply {
      setLenient(true)
    }
  }
}
