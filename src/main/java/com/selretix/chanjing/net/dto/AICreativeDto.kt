/*
 * Converts loosely typed values, such as parsed maps or numbers, into condition details and
 * booleans.
 */
package com.selretix.chanjing.net.dto

/**
 * Missing or non-string field and operator become "", value passes through untyped, and any type
 * that is neither a ConditionDetail nor a map gives null.
 */
fun Any?.asConditionDetail(): AigcModelsList.Model.ConditionDetail? =
    when (val value = this) {
        is AigcModelsList.Model.ConditionDetail -> value
        is Map<*, *> ->
            AigcModelsList.Model.ConditionDetail(
                value["field"] as? String ?: "",
                value["operator"] as? String ?: "",
                value["value"],
                value["value_type"] as? String,
            )
        else -> null
    }

/**
 * Nonzero numbers and every map, even an empty one, give true. Strings and other types give false.
 */
fun Any?.asBoolean(): Boolean? = when (val value = this) {
    // Null stays null, keeping "absent" apart from false.
    null -> null
    is Boolean -> value
    is Number -> value.toDouble() != 0.0
    is Map<*, *> -> true
    else -> false
}
