/*
 * Decides which parameter fields and options of an AIGC model apply under the current values, and
 * resolves one concrete parameter map from them. resolveParams seeds values from every field, then
 * on each pass adds prompt and reference keys, gathers visible fields, filters options by their
 * conditions, picks one option per field or coerces and clamps a slider value, and stops when a
 * pass changes nothing. On the upload side, buildReferenceCapability turns a model's
 * referenceImage config into per-kind file limits, and pickModel uses them to keep the modes that
 * accept the given references before it prefers the previous model. The only shared state is the
 * lazily built field adapter.
 */
package com.selretix.chanjing.ui.navigation.aicreative.proto

import com.selretix.chanjing.net.dto.AICreativeModelGroups
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.validateReferencesWithDefaults

// Evaluates the AIGC model DSL:
// conditions, and/or/not, disabled, dependent defaults, equals/not_equals/contains/gt/lt/ge/le,
// in/not_in/exists/not_exists, and nested children.
val creativeDurationFields = setOf("video_duration", "smart_video_duration")
/**
 * Moshi adapter used only to turn a tab option's props map into a Field through fromJsonValue.
 */
private val fieldAdapter by lazy { aigcMoshi.adapter(AigcModelsList.Model.Field::class.java) }
/**
 * These keys are never treated as params: they are dropped from seeded source values, from
 * collected leaf fields, and from option props that are copied or compared.
 */
private val reservedKeys = setOf(
    "model_id", "model_code", "creation_type", "creation_mode_code", "client_id",
    "source_page", "tag_code", "publish", "ref_prompt", "rich_prompt", "ref_resources", "ref_img_url"
)

/**
 * Filters run in this order: the option's condition must hold, its disabled condition must not
 * hold, and then field-specific rules apply. For number_of_images, options "0", 2, 2.5 and "5"
 * reduce to just 2. Options that pass keep their original order, except aspect_ratio.
 */
internal fun availableOptions(
    field: AigcModelsList.Model.Field,
    values: Map<String, Any?>
): List<AigcModelsList.Model.Option> {
    return (field.options.orEmpty())
        .filter { evaluateCondition(it.condition, values) }
        .filterNot { it.disabled != null && evaluateCondition(it.disabled, values) }
        .filter { option ->
            val value = (option.value as? Number)?.toDouble() ?: option.value?.toString()?.toDoubleOrNull()
            // A duration option of -1 is never offered.
            if (field.name in creativeDurationFields && value == -1.0) return@filter false
            if (field.name == "number_of_images") return@filter value != null && value in 1.0..4.0 && value % 1.0 == 0.0
            true
        }.let { options ->
            if (field.name != "aspect_ratio") options
            else options.sortedBy { option ->
                listOf("9:16", "3:4", "2:3", "1:1", "3:2", "4:3", "16:9", "21:9")
                    .indexOf(option.value?.toString()).takeIf { it >= 0 } ?: Int.MAX_VALUE
            }
        }
}

/**
 * Returns null for an empty list. Otherwise maxCount takes the largest value, and any non-positive
 * maxBytes collapses the result to 0. Any empty accept list yields an empty one; otherwise accept
 * lists are joined and de-duplicated in first-seen order, so ["png"] and ["mp4","png"] give
 * ["png","mp4"].
 */
internal fun mergeFileLimits(limits: List<CreativeFileLimits>): CreativeFileLimits? {
    if (limits.isEmpty()) return null
    return CreativeFileLimits(
        maxCount = limits.maxOf { it.maxCount },
        maxBytes = if (limits.any { it.maxBytes <= 0 }) 0 else limits.maxOf { it.maxBytes },
        accept = if (limits.any { it.accept.isEmpty() }) emptyList()
        else limits.flatMap { it.accept }.distinct(),
        minDuration = limits.map { it.minDuration }.minComparable(),
        maxDuration = limits.map { it.maxDuration }.maxComparable(),
        minTotalDuration = limits.map { it.minTotalDuration }.minComparable(),
        maxTotalDuration = limits.map { it.maxTotalDuration }.maxComparable(),
        minWidth = limits.map { it.minWidth }.minComparable(),
        maxWidth = limits.map { it.maxWidth }.maxComparable(),
        minHeight = limits.map { it.minHeight }.minComparable(),
        maxHeight = limits.map { it.maxHeight }.maxComparable(),
        minPixels = limits.map { it.minPixels }.minComparable(),
        maxPixels = limits.map { it.maxPixels }.maxComparable(),
        minAspectRatio = limits.map { it.minAspectRatio }.minComparable(),
        maxAspectRatio = limits.map { it.maxAspectRatio }.maxComparable()
    )
}

// A merged bound is only kept when every capability declares one
// (for maximums, 0 counts as undeclared).
private fun <T : Comparable<T>> List<T?>.minComparable(): T? =
    if (contains(null)) null else mapNotNull { it }.minOrNull()

/**
 * Any null or numeric zero makes the result null. For example, maxDuration values [10, 30] give
 * 30, while [10, 0] give null.
 */
private fun <T : Comparable<T>> List<T?>.maxComparable(): T? =
    if (any { it == null || (it as? Number)?.toDouble() == 0.0 }) null else mapNotNull { it }.maxOrNull()

/**
 * Checks run in order of precedence: a null condition is true, then boolValue, then logic, then
 * detail. A condition with none of these is false. An empty "and" is true, an empty "or" is false,
 * and "not" reads only its first expression.
 */
private fun evaluateCondition(condition: AigcModelsList.Model.Condition?, values: Map<String, Any?>): Boolean {
    if (condition == null) return true
    condition.boolValue?.let { return it }
    condition.logic?.let { logic ->
        val expressions = logic.expressions.orEmpty()
        return when (logic.operator.lowercase()) {
            "&&", "and" -> expressions.all { evaluateCondition(it, values) }
            "||", "or" -> expressions.any { evaluateCondition(it, values) }
            "!", "not" -> expressions.firstOrNull()?.let { !evaluateCondition(it, values) } ?: false
            else -> false
        }
    }
    // The current value is read from values by field name, which may hold the synthetic keys added
    // by buildPromptContext. The expected value is coerced by valueType first, and operator names
    // are matched case-insensitively.
    val detail = condition.detail ?: return false
    val current = values[detail.field]
    val expected = coerceValue(detail.value, detail.valueType.orEmpty())
    // "in" and "not_in" are both false unless the coerced expected value is a List. "contains" on
    // a collection uses plain equality rather than valuesEqual; on any other value it does a
    // substring check of the string forms.
    return when (detail.operator.lowercase()) {
        "equals", "eq", "==", "=" -> valuesEqual(current, expected)
        "not_equals", "ne", "neq", "!=" -> !valuesEqual(current, expected)
        "in" -> (expected as? List<*>)?.any { valuesEqual(current, it) } ?: false
        "not_in", "nin" -> (expected as? List<*>)?.none { valuesEqual(current, it) } ?: false
        "exists" -> current != null
        "not_exists" -> current == null
        "contains" -> when (current) {
            is Collection<*> -> current.contains(expected)
            else -> current?.toString()?.contains(expected.toString()) ?: false
        }
        "gt", ">" -> compareNumeric({ left, right -> left > right }, current, expected)
        "lt", "<" -> compareNumeric({ left, right -> left < right }, current, expected)
        "ge", "gte", ">=" -> compareNumeric({ left, right -> left >= right }, current, expected)
        "le", "lte", "<=" -> compareNumeric({ left, right -> left <= right }, current, expected)
        else -> false
    }
}

/**
 * Both sides must be a Number or a string that parses as a Double, otherwise the result is false.
 * For example, current "5" gt 3 is true, and "abc" gt 3 is false.
 */
private fun compareNumeric(
    operator: (Double, Double) -> Boolean,
    left: Any?,
    right: Any?
): Boolean {
    val leftNumber = (left as? Number)?.toDouble() ?: left?.toString()?.toDoubleOrNull() ?: return false
    val rightNumber = (right as? Number)?.toDouble() ?: right?.toString()?.toDoubleOrNull() ?: return false
    return operator(leftNumber, rightNumber)
}

/**
 * Numbers compare as Double, so 1, 1L and 1.0 are equal. Anything else uses equals, so "1" does
 * not equal 1.
 */
internal fun valuesEqual(left: Any?, right: Any?): Boolean {
    if (left is Number && right is Number) return left.toDouble() == right.toDouble()
    return left == right
}

/**
 * Converts a value to the named type, case-insensitively. Unparseable input gives null, and an
 * unknown type returns the value unchanged. "3" as int gives 3L, and 2.9 as int truncates to 2L.
 * For bool, 2 gives true and "yes" gives null, because the string parse is strict.
 */
private fun coerceValue(value: Any?, valueType: String): Any? =
    when (valueType.lowercase()) {
        "int", "long", "integer" -> value?.let { (it as? Number)?.toLong() ?: it.toString().toLongOrNull() }
        "double", "float", "number" -> value?.let { (it as? Number)?.toDouble() ?: it.toString().toDoubleOrNull() }
        "bool", "boolean" -> when (value) {
            is Boolean -> value
            is Number -> value.toInt() != 0
            else -> value?.toString()?.toBooleanStrictOrNull()
        }
        "string" -> value?.toString()
        else -> value
    }

/**
 * Lays three synthetic keys over values, replacing any entries of the same name, so that
 * conditions can test them. hasReferences and referencesCount count all references, while
 * hasLastFrame counts only those mentioned in the prompt.
 */
internal fun buildPromptContext(
    values: Map<String, Any?>,
    references: List<CreativeReference>,
    prompt: CreativePrompt
): Map<String, Any?> {
    // Only references bound by a prompt mention count.
    val promptRefIds = prompt.mentions.asSequence()
        .filter { it.referenceId != null }
        .map { it.referenceId }
        .toSet()
    // References are deduplicated by identity, so two mentions of the same file count once.
    val referencedFiles = references.filter { it.id in promptRefIds }.distinctBy { it.identity }
    return values + mapOf(
        "hasReferences" to references.isNotEmpty(),
        "referencesCount" to references.size,
        "hasLastFrame" to referencedFiles.isNotEmpty()
    )
}

/**
 * For clarity, a target_clarity prop of "1080" resolves to 1080L; without that prop the option
 * value is coerced to an integer instead. Other fields coerce the option value by the option's own
 * valueType.
 */
internal fun resolveOptionValue(field: AigcModelsList.Model.Field, option: AigcModelsList.Model.Option): Any? {
    return when {
        // Clarity options carry their value in target_clarity, falling back to the option value.
        field.name == "clarity" -> coerceValue(option.props?.get("target_clarity"), "integer") ?: coerceValue(option.value, "integer")
        else -> coerceValue(option.value, option.valueType)
    }
}

// With values given, fields hidden or disabled by their conditions are skipped.
internal fun collectVisibleFields(
    model: AigcModelsList.Model,
    values: Map<String, Any?>?
): List<AigcModelsList.Model.Field> {
    // Flattens the field tree depth-first into result. Containers are never added themselves, only
    // their leaves, and the same name can appear more than once. When values is null, no condition
    // is checked, which is how resolveParams seeds every field.
    fun collect(
        fields: List<AigcModelsList.Model.Field>,
        result: MutableList<AigcModelsList.Model.Field>
    ) {
        for (field in fields) {
            if (values != null && (!evaluateCondition(field.condition, values) ||
                (field.disabled != null && evaluateCondition(field.disabled, values)))
            ) continue
            // A tab panel whose options carry duration slider props is replaced by the Fields
            // parsed from those props. Each parsed Field takes the panel's label unless that label
            // is blank.
            if (field.type == "tab_radio_panel") {
                val durationOptions = field.options.orEmpty().filter { option ->
                    option.props?.get("type") == "slider" &&
                        option.props?.get("name") in creativeDurationFields
                }
                // Only tabs still available under the current values contribute their slider field.
                if (durationOptions.isNotEmpty()) {
                    // With values, only duration options still available under them are kept.
                    // Without values, every duration option is kept.
                    val effectiveDurationOptions = values?.let {
                        availableOptions(field, it).filter { option -> option in durationOptions }
                    } ?: durationOptions
                    val toggled = effectiveDurationOptions.mapNotNull { option ->
                        fieldAdapter.fromJsonValue(option.props)?.let { child ->
                            child.copy(label = field.label.ifBlank { child.label })
                        }
                    }
                    collect(toggled, result)
                    // The panel itself is never added as a field.
                    continue
                }
            }
            // A field with children is treated as a pure container, and only its descendants are
            // collected.
            val children = field.children.orEmpty()
            if (children.isNotEmpty()) {
                collect(children, result)
                continue
            }
            // Blank or reserved names are skipped.
            if (field.name.isNotBlank() && field.name !in reservedKeys) result.add(field)
        }
    }
    return buildList<AigcModelsList.Model.Field> { collect(model.paramsConfig?.fields.orEmpty(), this) }
}

/**
 * Three checks must all pass. If defaults names the field, the raw option value must equal that
 * default. The option's resolved value must equal the current value. Every non-null, non-reserved
 * prop must equal the value under its key. For example, option "16:9" with props {resolution: 720}
 * matches only when aspect_ratio is "16:9" and resolution is 720.
 */
internal fun matchesOption(
    option: AigcModelsList.Model.Option,
    field: AigcModelsList.Model.Field,
    values: Map<String, Any?>,
    defaults: Map<String, Any?>
): Boolean {
    if (defaults.containsKey(field.name) && !valuesEqual(option.value, defaults[field.name])) return false
    if (!valuesEqual(resolveOptionValue(field, option), values[field.name])) return false
    return (option.props ?: emptyMap())
        .filterKeys { key -> key !in reservedKeys && key != "target_clarity" }
        .all { (key, expected) -> expected == null || valuesEqual(values[key], expected) }
}

// Always derives active params from DSL with a stable fixpoint loop.
// Chosen values feed back into field conditions, so passes repeat until nothing changes.
internal fun resolveParams(
    model: AigcModelsList.Model,
    sourceValues: Map<String, Any?>,
    references: List<CreativeReference>,
    prompt: CreativePrompt,
    requestedDefaults: Map<String, Any?>
): Map<String, Any?> {
    // Seeding uses every field, whatever its conditions say.
    val allFields = collectVisibleFields(model, null)
    // Caller values win over field defaults, names whose value and default are both null are
    // omitted, and for duplicate names only the first field's default counts.
    var working: Map<String, Any?> = sourceValues.filterKeys { it !in reservedKeys } +
        allFields.groupBy { it.name }.mapNotNull { (name, fields) ->
            (sourceValues[name] ?: fields.firstOrNull()?.defaultValue)?.let { name to it }
        }.toMap()
    // If no pass ever reproduces its input, the loop stops after field count plus one passes.
    val maxPasses = allFields.size + 1
    repeat(maxPasses) {
        // Each pass starts from an empty map, so keys from hidden fields or unrelated caller
        // values drop out after the first pass.
        val resolved = mutableMapOf<String, Any?>()
        val context = buildPromptContext(working, references, prompt)
        val visibleFields = collectVisibleFields(model, context)
        for (field in visibleFields) {
            val available = availableOptions(field, context)
            var chosen: AigcModelsList.Model.Option? = null
            if (field.options.orEmpty().isNotEmpty()) {
                // Without a caller value, aspect ratio prefers 9:16 when that option is available.
                if (field.name == "aspect_ratio" && field.name !in sourceValues) {
                    chosen =
                        available.firstOrNull {
                            it.value == "9:16"
                        }
                }

                // Without a caller value, number of images prefers the option equal to 1.
                if (chosen == null && field.name == "number_of_images" && field.name !in sourceValues) {
                    chosen =
                        available.firstOrNull {
                            valuesEqual(coerceValue(it.value, it.valueType), 1L)
                        }
                }
                // The fallback cascade tries, in order: a match against the requested defaults, a
                // match without them, plain value equality, the field default, and finally the
                // first available option.
                if (chosen == null) {
                    chosen =  // Explicitly requested values have an exact option match.
                        available.firstOrNull {
                            matchesOption(it, field, working, requestedDefaults)
                        }
                }
                if (chosen == null) chosen = available.firstOrNull { matchesOption(it, field, working, emptyMap()) }
                if (chosen == null) chosen = available.firstOrNull { valuesEqual(coerceValue(it.value, it.valueType), working[field.name]) }
                if (chosen == null) chosen = available.firstOrNull { valuesEqual(it.value, field.defaultValue) }
                if (chosen == null) chosen = available.firstOrNull()
            }
            // Apply the chosen option's value and its extra props.
            if (chosen != null) {
                    // Number of images is stored as a Long, so "3" becomes 3.0 and then 3L.
                    resolveOptionValue(field, chosen)?.let {
                        resolved[field.name] = if (
                            field.name == "number_of_images"
                        ) (it as? Number)?.toLong() ?: it.toString().toDouble().toLong() else it
                    }
                (chosen.props ?: emptyMap()).filterKeys { key -> key !in reservedKeys && key != "target_clarity" }
                    .forEach { (key, value) ->
                        if (value != null) {
                            // An option's props are written as params of their own and can
                            // overwrite values set earlier in the same pass, so field order
                            // matters.
                            resolved[key] = value
                        }
                    }
                // Clarity falls back to the field's default resolution mode.
                if (field.name == "clarity" && resolved["resolution_mode"] == null) {
                    // This applies only when no prop of the current pass has already set
                    // resolution_mode.
                    field.props?.get("default_resolution_mode")?.let { resolved["resolution_mode"] = it }
                }
                // Fields that have a chosen option skip the numeric handling below.
                continue
            }
            // A field whose options were all filtered out produces no entry.
            if (field.options.orEmpty().isNotEmpty()) continue
            val durationField = field.name in creativeDurationFields && field.type == "slider"
            // Outside clarity and duration sliders, field.type is used as the coercion type, and
            // any type coerceValue does not know leaves the value unchanged.
            val coercionType = when {
                field.name == "clarity" -> "integer"
                durationField -> "number"
                else -> field.type
            }
            // A missing min is unbounded, except for number of images, where it is 1.
            val minimum =
                (
                    field.props?.get(
                        "min"
                    ) as? Number
                )?.toDouble() ?: if (field.name == "number_of_images") 1.0 else -Double.MAX_VALUE
            val maximum =
                (
                    field.props?.get(
                        "max"
                    ) as? Number
                )?.toDouble()
                    ?: Double.MAX_VALUE
            // Number of images is capped at 4 whatever max says.
            val adjustedMaximum = if (field.name == "number_of_images") minOf(maximum, 4.0) else maximum
            // number_of_images defaults to 1 unless the caller set it;
            // a duration of -1 falls back to the field default.
            val rawDefault =
                if (field.name == "number_of_images" &&
                    field.name !in sourceValues &&
                    adjustedMaximum >= minimum &&
                    1.0 in minimum..adjustedMaximum
                ) {
                    // The default of 1 applies only when 1 lies inside the field's range.
                    1L
                } else {
                    when {
                        durationField &&
                            (coerceValue(working[field.name], "number") as? Number)?.toDouble() == -1.0
                        -> field.defaultValue
                        else -> working[field.name] ?: field.defaultValue
                    }
                }
            // A value that is null or cannot be coerced leaves the field without an entry.
            val value = coerceValue(rawDefault, coercionType) ?: continue
            if (value is Number) {
                // A missing step counts as 1.
                val step = (field.props?.get("step") as? Number)?.toDouble() ?: 1.0
                val stepped =
                    if (durationField &&
                        field.props?.get(
                            "min"
                        ) is Number &&
                        Math.abs(step) <= Double.MAX_VALUE &&
                        step > 0.0 &&
                        adjustedMaximum >= minimum
                    ) {
                        // Durations snap to the step grid from minimum. With min 5, max 10, step 2
                        // and value 8.6, the offset 3.6/2 = 1.8 rounds to 2, giving 9.0.
                        // kotlin.math.round rounds halves to even.
                        val count = kotlin.math.round((value.toDouble().coerceIn(minimum, adjustedMaximum) - minimum) / step)
                        minimum + count * step
                    } else {
                        value
                    }
                // Slider declarations decide whether the value stays an integer;
                // otherwise the value's own type decides.
                val isPureIntegerSlider: Boolean? =
                    if (field.type.equals("slider", ignoreCase = true)) {
                        // The result has three states. It is false if any finite value among min,
                        // max, step (default 1) and the default is fractional. It is true if all
                        // four are finite numbers and step is positive. Otherwise it is null. For
                        // example, min 0, max 10, step 0.5 gives false.
                        listOf(
                            field.props?.get("min"),
                            field.props?.get("max"),
                            field.props?.get("step") ?: 1,
                            field.defaultValue
                        ).map { (it as? Number)?.toDouble() }
                            .let { values ->
                                when {
                                    values.any { it != null && Math.abs(it) <= Double.MAX_VALUE && it % 1.0 != 0.0 } -> false
                                    values.all { it != null && Math.abs(it) <= Double.MAX_VALUE } &&
                                        (values[2] ?: 0.0) > 0.0 -> true
                                    else -> null
                                }
                            }
                    } else {
                        null
                    }
                // When the slider check is null, decimals are kept only if the stepped value is a
                // Float or Double. Snapped durations are always Double.
                val preserveDecimal = field.name != "clarity" &&
                    (isPureIntegerSlider?.not() ?: (stepped is Float || stepped is Double))
                // Clamp into [minimum, adjustedMaximum]; clarity and integer values stay Long.
                if (adjustedMaximum >= minimum) {
                    resolved[field.name] =
                        when {
                            // Number of images is truncated, then clamped, so 3.7 becomes 3.
                            field.name == "number_of_images" -> stepped?.toLong()?.coerceIn(
                                minimum.toLong(),
                                adjustedMaximum.toLong()
                            )
                            preserveDecimal -> {
                                stepped.toDouble().coerceIn(minimum, adjustedMaximum)
                            }
                            else -> {
                                // Truncates toward zero, so 3.7 becomes 3L.
                                val integer = stepped?.toLong() ?: continue
                                // The bounds are converted to Long, saturating at the Long limits
                                // when the range is unbounded.
                                val lower = if (minimum < Long.MIN_VALUE.toDouble()) Long.MIN_VALUE else minimum.toLong()
                                val upper = if (adjustedMaximum > Long.MAX_VALUE.toDouble()) Long.MAX_VALUE else adjustedMaximum.toLong()
                                integer.coerceIn(lower, upper)
                            }
                        }
                }
            } else {
                // Values that are not numeric, such as strings and booleans, are stored as they
                // are.
                resolved[field.name] = value
            }
        }
        // The maps are compared by element equality, so 1 and 1L differ and can cost one more
        // pass.
        if (resolved == working) {
            return resolved
        }
        working = resolved
    }
    // The last pass's map is returned even though it never became stable.
    return working
}

// Resolves params without any requested option values.
internal fun resolveParamsDefault(
    model: AigcModelsList.Model,
    values: Map<String, Any?>,
    references: List<CreativeReference>,
    prompt: CreativePrompt
): Map<String, Any?> = resolveParams(model, values, references, prompt, emptyMap())

/**
 * Accept entries are lowercased before the per-kind checks. minCount defaults to 0, and image and
 * video limits are built independently.
 */
internal fun buildReferenceCapability(model: AigcModelsList.Model): CreativeReferenceCapability {
    // Without referenceImage the model gets the default capability.
    val reference = model.paramsConfig?.referenceImage
        ?: return CreativeReferenceCapability()

	// Only these lowercased entries decide which kinds are allowed; the limits themselves read the
	// original accept list.
	val accept = reference.accept.orEmpty().map { it.lowercase() }
	val capability = CreativeReferenceCapability(
		maxCount = reference.maxCount,
		minCount = reference.minCount ?: 0,
		image = reference.buildFileLimits(accept, "image"),
		video = reference.buildFileLimits(accept, "video"),
		allowsDigitalHuman = reference.digitalPersonSelect,
	)
	return capability
}

/**
 * A kind is allowed by a restriction entry, by an exact or MIME-prefix token, or by a known
 * extension. A token with no dot, such as "mp4", counts as its own extension.
 */
private fun AigcModelsList.Model.ReferenceImage.buildFileLimits(
	accept: List<String>,
	kind: String,
): CreativeFileLimits? {
	val restriction = fileRestrictions?.get(kind)
	val allowed = restriction != null ||
		accept.any { it == kind || it.startsWith("$kind/") } ||
		kind == "image" && accept.any { it.substringAfterLast(".") in setOf("png", "jpg", "jpeg", "webp") } ||
		kind == "video" && accept.any { it.substringAfterLast(".") in setOf("mp4", "mov", "webm") }
	if (!allowed) return null
	// A reference maxCount of 0 or less disables both kinds.
	if (maxCount <= 0) return null
	// A restriction maxCount of 0 disables just that kind.
	if (restriction?.maxCount == 0) return null
	// Restriction values override the base values. Without a restriction, both kinds share the
	// base accept list minus the exact "image" and "video" tokens, so ["image","mp4"] yields
	// ["mp4"] for each.
	return CreativeFileLimits(
		maxCount = restriction?.maxCount ?: maxCount,
		maxBytes = restriction?.maxSize ?: maxSize,
		accept = restriction?.accept ?: this.accept.orEmpty().filterNot { it == "image" || it == "video" },
		minDuration = restriction?.minDuration,
		maxDuration = restriction?.maxDuration,
		minTotalDuration = restriction?.minTotalDuration,
		maxTotalDuration = restriction?.maxTotalDuration,
		minWidth = restriction?.minWidth,
		maxWidth = restriction?.maxWidth,
		minHeight = restriction?.minHeight,
		maxHeight = restriction?.maxHeight,
		minPixels = restriction?.minPixels,
		maxPixels = restriction?.maxPixels,
		minAspectRatio = restriction?.minAspectRatio,
		maxAspectRatio = restriction?.maxAspectRatio,
	)
}

/**
 * The JvmName keeps this extension's JVM signature apart from the top-level pickModel, which takes
 * the same parameters.
 */
@JvmName("pickModelOf")
internal fun AICreativeModelGroups.Group.pickModel(
    previousModel: AigcModelsList.Model?,
    references: List<CreativeReference>
): AigcModelsList.Model? = pickModel(this, previousModel, references)

internal fun pickModel(
    item: AICreativeModelGroups.Group,
    previousModel: AigcModelsList.Model?,
    references: List<CreativeReference>
): AigcModelsList.Model? {
    // Modes must have a positive resolvedModelId and a non-blank code. A mode passes the reference
    // check when validateReferencesWithDefaults returns null for its capability.
    val available = item.modes
        .filter { it.resolvedModelId > 0L && it.creationModeCode.isNotBlank() }
        .filter { mode ->
            validateReferencesWithDefaults(
                references = references,
                // A mode is available when the references pass its capability.
                capability = buildReferenceCapability(mode),
            ) == null
        }
    // With no references, modes whose capability maxCount is 0 are preferred. If none qualify,
    // every available mode is kept.
    val preferred = if (references.isEmpty()) {
        available.filter { mode -> buildReferenceCapability(mode).maxCount == 0 }.ifEmpty { available }
    } else {
        available
    }
    // The previous model is matched by creation mode code, then by resolved model id, then by
    // model code, and finally the first preferred mode is taken.
    return preferred.firstOrNull { it.creationModeCode == previousModel?.creationModeCode }
        ?: preferred.firstOrNull { previousModel != null && it.resolvedModelId == previousModel.resolvedModelId }
        ?: preferred.firstOrNull { it.modelCode == previousModel?.modelCode }
        ?: preferred.firstOrNull()
}
