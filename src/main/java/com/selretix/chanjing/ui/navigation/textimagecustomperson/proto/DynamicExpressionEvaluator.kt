/*
 * Evaluates a nested expression tree to true or false. A node is a literal boolean, a single
 * condition comparing one field with a value, or an and/or logic node whose children recurse back
 * into evaluate. The fields referencesCount, hasReferences, hasLastFrame and deepseek come from
 * the context, and any other field name is looked up in the values map. A null node, a blank or
 * unknown type or operator, or an ordering comparison that cannot be made numeric yields the
 * caller's default instead of throwing.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel

/**
 * Evaluates a dynamic expression against the given parameter values and context,
 * falling back to [default] when it cannot be evaluated.
 */
internal fun AigcModel.DynamicExpression?.evaluate(
    values: Map<String, Any?>,
    context: DynamicExpressionContext,
    default: Boolean,
): Boolean {
    val expression = this ?: return default
    if (expression.resolvedType.isBlank()) return default
    // Type names are matched exactly and case-sensitively, so "Boolean" falls through to default.
    return when (expression.resolvedType) {
        "boolean" ->
            expression.boolValue
                ?: default
        "condition" ->
            expression.detail.evaluate(
                fieldValue = { field ->
                    when (field) {
                        "referencesCount" -> context.referencesCount
                        "hasReferences" -> context.referencesCount > 0
                        "hasLastFrame" -> context.hasLastFrame
                        "deepseek" -> context.deepseek
                        else -> values[field]
                    }
                },
                default = default,
            )
        "logic" ->
            expression.logic.evaluate(
                values = values,
                context = context,
                default = default,
            )
        else -> default
    }
}

private fun AigcModel.DynamicCondition?.evaluate(
    fieldValue: (String) -> Any?,
    default: Boolean,
): Boolean {
    val condition = this ?: return default
    val current = fieldValue(condition.field)
    // The field is read once, and ne, notContains, isNotEmpty and notIn are plain negations. A
    // missing field is null, so ne against a non-null value is true. For gt, gte, lt and lte, a
    // failed numeric conversion returns default from the whole function.
    return when (condition.operator) {
        "eq" -> valueEquals(current, condition.value)
        "ne" -> !valueEquals(current, condition.value)
        "contains" -> containsValue(
            actual = current,
            expected = condition.value,
        )
        "notContains" ->
            !containsValue(
                actual = current,
                expected = condition.value,
            )
        "isEmpty" -> isEmptyValue(current)
        "isNotEmpty" -> !isEmptyValue(current)
        "in" ->
            condition.values.any { value ->
                valueEquals(
                    actual = current,
                    expected = value,
                )
            }
        "notIn" ->
            !condition.values.any { value ->
                valueEquals(
                    actual = current,
                    expected = value,
                )
            }
        "gt" ->
            (
                compareToValue(
                    actual = current,
                    expected = condition.value,
                )
                    ?: return default
                ) > 0
        "gte" ->
            (
                compareToValue(
                    actual = current,
                    expected = condition.value,
                )
                    ?: return default
                ) >= 0
        "lt" ->
            (
                compareToValue(
                    actual = current,
                    expected = condition.value,
                )
                    ?: return default
                ) < 0
        "lte" ->
            (
                compareToValue(
                    actual = current,
                    expected = condition.value,
                )
                    ?: return default
                ) <= 0
        else -> default
    }
}

/**
 * Every child is evaluated before combining, with no short-circuit, and each child inherits the
 * same default. Through all and any, an empty and is true and an empty or is false.
 */
private fun AigcModel.DynamicLogic?.evaluate(
    values: Map<String, Any?>,
    context: DynamicExpressionContext,
    default: Boolean,
): Boolean {
    val logic = this ?: return default
    val results =
        logic.expressions.map { expression ->
            expression.evaluate(
                values = values,
                context = context,
                default = default,
            )
        }
    return when (logic.operator) {
        "and" -> results.all { it }
        "or" -> results.any { it }
        else -> default
    }
}

/**
 * Comparison follows the actual value's runtime type. Booleans parse the raw text strictly, and
 * numbers compare as Double, so Int 3 equals raw "3.0". A null expected matches only null.
 */
private fun valueEquals(
    actual: Any?,
    expected: AigcModel.ParamValue?,
): Boolean {
    if (expected == null) return actual == null
    return when (actual) {
        null -> false
        is Boolean -> actual == expected.raw.toBooleanStrictOrNull()
        is Number -> actual.toDouble() == expected.raw.toDoubleOrNull()
        is String -> actual == expected.raw
        is AigcModel.ParamValue ->
            if (actual.kind ==
                expected.kind
            ) {
                // With equal kinds the raw strings are compared as text, so INT "03" and INT "3"
                // are unequal.
                actual.raw == expected.raw
            } else {
                // Otherwise the actual is converted by its kind and compared again, so INT "3"
                // matches DOUBLE "3.0"; an unparseable raw becomes null and fails.
                valueEquals(actual.toTypedValue(), expected)
            }
        else -> false
    }
}

/**
 * Strings and ParamValues use substring search on the raw text, and lists use element equality. A
 * null expected or any other type gives false, which makes notContains true.
 */
private fun containsValue(
    actual: Any?,
    expected: AigcModel.ParamValue?,
): Boolean {
    val expectedValue = expected ?: return false
    return when (actual) {
        is String -> actual.contains(expectedValue.raw)
        is AigcModel.ParamValue -> actual.raw.contains(expectedValue.raw)
        is List<*> -> actual.any { candidate -> valueEquals(candidate, expectedValue) }
        else -> false
    }
}

/**
 * A ParamValue counts as a number only if its kind converts to Double, so STRING "5" yields null
 * while INT "5" becomes 5.0. A null result makes the ordering operators fall back to default.
 */
private fun compareToValue(
    actual: Any?,
    expected: AigcModel.ParamValue?,
): Int? {
    val actualNumber =
        when (actual) {
            is Number -> actual.toDouble()
            is AigcModel.ParamValue -> actual.toTypedValue() as? Double
            else -> null
        }
    val expectedNumber = expected?.raw?.toDoubleOrNull()
    if (actualNumber == null || expectedNumber == null) return null
    return when {
        actualNumber > expectedNumber -> 1
        actualNumber < expectedNumber -> -1
        else -> 0
    }
}

/**
 * Blank strings count as empty, but numbers and booleans never do, so isEmpty on 0 is false.
 */
private fun isEmptyValue(value: Any?): Boolean =
    when (value) {
        null -> true
        is String -> value.isBlank()
        is AigcModel.ParamValue -> value.raw.isBlank()
        is List<*> -> value.isEmpty()
        else -> false
    }

// Numeric kinds are widened to Double so they can be compared uniformly.
private fun AigcModel.ParamValue.toTypedValue(): Any? =
    when (kind) {
        // STRING and JSON stay as raw text. An unparseable numeric or boolean raw becomes null,
        // and the when must cover every ValueKind because it has no else branch.
        AigcModel.ValueKind.STRING, AigcModel.ValueKind.JSON -> raw
        AigcModel.ValueKind.INT -> raw.toIntOrNull()?.toDouble()
        AigcModel.ValueKind.LONG -> raw.toLongOrNull()?.toDouble()
        AigcModel.ValueKind.DOUBLE -> raw.toDoubleOrNull()
        AigcModel.ValueKind.BOOLEAN -> raw.toBooleanStrictOrNull()
    }

/** Function form of [evaluate], as the settings screens call it. */
fun evaluateExpression(
    expression: AigcModel.DynamicExpression?,
    values: Map<String, Any?>,
    context: DynamicExpressionContext,
    defaultWhenMissing: Boolean,
): Boolean = expression.evaluate(values, context, defaultWhenMissing)
