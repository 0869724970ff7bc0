/*
 * Immutable value grouping one attempt's ids, prompt, price, slot index, validated snapshot, a
 * string-keyed body map with untyped values, a report string and an optional token.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageValidatedSnapshot

data class GenerationPlan(
    val attemptId: Long,
    val userId: Long,
    val prompt: String,
    val price: Int,
    val slotIndex: Int,
    val snapshot: TextImageValidatedSnapshot,
    val body: Map<String, Any>,
    val reportOptValue: String,
    val token: String?,
)
