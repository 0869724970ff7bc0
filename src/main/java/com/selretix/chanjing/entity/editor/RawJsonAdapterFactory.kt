package com.selretix.chanjing.entity.editor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * A JsonAdapter.Factory that creates an adapter for String fields annotated with @RawJson.
 * When parsing JSON, this adapter reads the raw JSON value and stores it as a string.
 * When writing JSON, it writes the string back as a raw JSON object or value.
 */
class RawJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null lets Moshi use its next factory for fields without @RawJson.
        if (annotations.isEmpty() || !annotations.any { it is RawJson }) {
            return null
        }
        // @RawJson is only supported for String types.
        if (type != String::class.java) {
            return null
        }

        return object : JsonAdapter<String>() {
            override fun fromJson(reader: JsonReader): String? {
                // A JSON null becomes a Kotlin null, not the text "null".
                if (reader.peek() == JsonReader.Token.NULL) {
                    return reader.nextNull<String>()
                }
                val buffer = okio.Buffer()
                val writer = JsonWriter.of(buffer)
                // Keeps null members, so {"a":null} does not come back as {}.
                writer.serializeNulls = true
                reader.nextSource().use { writer.value(it) }
                // The value's own text is copied, so {"a":1} comes back as {"a":1}.
                return buffer.readUtf8()
            }

            override fun toJson(writer: JsonWriter, value: String?) {
                if (value == null) {
                    writer.nullValue()
                } else {
                    // The value is a JSON string, so we need to embed it directly
                    // instead of as a string literal.
                    try {
                        // Create a new Buffer to hold the raw JSON string
                        val buffer = okio.Buffer().writeUtf8(value)
                        // Parsing first embeds valid JSON as structure; text that fails to parse
                        // goes to the catch.
                        val rawJson = JsonReader.of(buffer).readJsonValue()
                        writer.jsonValue(rawJson)
                    } catch (e: Exception) {
                        // If the value is not valid JSON, write it as a regular string.
                        writer.value(value)
                    }
                }
            }
        }
    }
}
