package com.selretix.chanjing.ui.navigation.faceauthorization.data

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Malformed JSON (kotlinx.serialization reports it as an IllegalArgumentException subtype) and a
 * root that is not an object, such as an array or a number, both end in the same data error.
 */
internal fun parseJsonObject(text: String): JsonObject {
    val element = try {
        Json.decodeFromString(JsonElement.serializer(), text)
    } catch (e: IllegalArgumentException) {
        throwDataError()
    }
    return element as? JsonObject ?: throwDataError()
}

internal fun JsonObject.requireString(key: String): String =
    this[key]?.primitiveContent() ?: throwDataError()

internal fun JsonObject.optionalString(key: String): String? =
    when (val element = this[key]) {
        // An explicit JSON null counts the same as a missing key, but a present non-string value
        // such as 5 still throws.
        null, JsonNull -> null
        else -> element.primitiveContent()
    }

internal fun JsonObject.requireBoolean(key: String): Boolean {
    val primitive = this[key] as? JsonPrimitive ?: throwDataError()
    // Quoted values like "true" are rejected, so only bare JSON literals are accepted.
    if (primitive.isString) throwDataError()
    return when (primitive.content.lowercase()) {
        "true" -> true
        "false" -> false
        else -> throwDataError()
    }
}

internal fun JsonObject.requireLong(key: String): Long {
    val primitive = this[key] as? JsonPrimitive ?: throwDataError()
    if (primitive.isString) throwDataError()
    // Fractions such as 1.5 and values outside the Long range give null and are rejected.
    return primitive.longOrNull ?: throwDataError()
}

internal fun JsonObject.requireDouble(key: String): Double {
    val primitive = this[key] as? JsonPrimitive ?: throwDataError()
    if (primitive.isString) throwDataError()
    // NaN and infinite values are rejected even when they parse.
    return primitive.doubleOrNull?.takeIf { it.isFinite() } ?: throwDataError()
}

internal fun JsonElement.primitiveContent(): String {
    val primitive = this as? JsonPrimitive ?: throwDataError()
    // Only JSON strings are accepted, so a bare 5 throws instead of becoming "5".
    if (!primitive.isString) throwDataError()
    return primitive.contentOrNull ?: throwDataError()
}
