package com.selretix.chanjing.net.dto

fun asConditionDetail(value: Any?): AigcModelsList.Model.ConditionDetail? =
    when (value) {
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
 * Null stays null. Nonzero numbers (0.5) and any map give true. Strings, even "true", give false.
 */
fun asBoolean(value: Any?): Boolean? = when (value) {
    null -> null
    is Boolean -> value
    is Number -> value.toDouble() != 0.0
    is Map<*, *> -> true
    else -> false
}
