/*
 * Per-item messages keyed by string, plus one aggregate message per media kind.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

data class ReferenceValidationResult(
    val itemErrors: Map<String, String>,
    val aggregateErrorsByKind: Map<ReferenceMediaKind, String>
)
