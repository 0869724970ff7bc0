/*
 * Moshi adapter that reads and writes ApiResponse for one payload type T, given as the single
 * entry of types. Keys are matched against a prebuilt Options table, and trace_id and msg share
 * one String adapter. The data field is delegated to whatever adapter Moshi resolves for T, so
 * nested payloads parse by their own rules.
 */
package com.selretix.lib.network.v2.respond

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ApiResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ApiResponse<T>>() {

    init {
        // This check runs before the property initializers below, since dataAdapter indexes
        // types[0]. An empty or longer array fails with IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options = JsonReader.Options.of("trace_id", "code", "msg", "data")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "traceId")
    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    private val dataAdapter = moshi.adapter<T>(types[0], emptySet(), "data")

    override fun fromJson(reader: JsonReader): ApiResponse<T> {
        reader.beginObject()
        var traceId: String? = null
        var code: Int? = null
        var msg: String? = null
        var data: T? = null
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, e.g. 1 for code. It returns
            // -1 for any unlisted key, and that key is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> traceId = stringAdapter.fromJson(reader)
                1 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> msg = stringAdapter.fromJson(reader)
                3 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent code key fails here, while an explicit null fails when read. Missing trace_id,
        // msg or data simply stay null.
        return ApiResponse(traceId, code ?: throw Util.missingProperty("code", "code", reader), msg, data)
    }

    override fun toJson(writer: JsonWriter, value: ApiResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trace_id")
        stringAdapter.toJson(writer, value.traceId)
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ApiResponse)"
}
