/*
 * Wraps a response body's byte source in a lenient Moshi JsonReader, so the JSON is read from the
 * stream and non-strict JSON is accepted.
 */
package com.selretix.chanjing.ui.script

import com.squareup.moshi.JsonReader
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody

internal object JsonReaderMapper : Function<ResponseBody, JsonReader> {
    override fun apply(t: ResponseBody): JsonReader {
            return JsonReader.of(t.source()).apply {
                isLenient = true
            }
        }
}
