package com.selretix.chanjing.common.nav

import kotlin.reflect.KType
import kotlin.reflect.jvm.jvmErasure
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Converts a string representation to a JsonPrimitive based on the KType
 */
internal fun toJsonPrimitive(string: String?, type: KType?): JsonPrimitive {
    // Null input becomes JSON null whatever the type.
    if (string == null)
        return JsonNull

    return when (type?.jvmErasure) {
        // Unparsable text falls back to a JSON string rather than failing. For example, "abc" for
        // Int stays "abc", and "TRUE" is not a strict boolean, so it also stays a string.
        Boolean::class -> JsonPrimitive(string.toBooleanStrictOrNull() ?: return JsonPrimitive(string))
        Int::class -> JsonPrimitive(string.toIntOrNull() ?: return JsonPrimitive(string))
        Long::class -> JsonPrimitive(string.toLongOrNull() ?: return JsonPrimitive(string))
        Float::class -> JsonPrimitive(string.toFloatOrNull() ?: return JsonPrimitive(string))
        Double::class -> JsonPrimitive(string.toDoubleOrNull() ?: return JsonPrimitive(string))
        Short::class -> JsonPrimitive(string.toShortOrNull() ?: return JsonPrimitive(string))
        Byte::class -> JsonPrimitive(string.toByteOrNull() ?: return JsonPrimitive(string))
        else -> JsonPrimitive(string)
    }
}
