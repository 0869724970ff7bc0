/*
 * Converts a network model description into the AigcModel row that is stored, and defines the
 * nested types that row carries. toAigcModel fills the flat fields directly. It builds config from
 * the second level of params config fields and dynamicParams from collectDynamicParams, which
 * walks the field tree depth-first and emits one DynamicParam per leaf. Along the way
 * toDynamicExpression turns condition trees into DynamicExpression values. toParamValue reduces
 * every loose value (string, number, boolean, list, map) to a ParamValue of text plus a ValueKind,
 * so the stored row holds no untyped values.
 */
package com.selretix.chanjing.db.pojo.aigc

import com.selretix.chanjing.db.pojo.aigc.AigcModel.ValueKind
import com.selretix.chanjing.net.dto.AigcModelsList
import com.squareup.moshi.JsonClass
import kotlin.math.floor

/**
 * A generation model as stored in the aigcModel table. The list and reference-image columns are
 * JSON, written and read by Converters.
 */
@JsonClass(generateAdapter = true)
data class AigcModel(
    val id: String,
    val name: String,
    val modelCover: String = "",
    val modelDesc: String = "",
    val inputPlaceholder: String = "",
    val isNew: Boolean = false,
    val minVipLevel: Long = 0,
    val maxLength: Int = 0,
    val minAppVersion: Int = 0,
    val config: List<ConfigModel> = emptyList(),
    val numberOfImages: Long = 2,
    val referenceImage: ReferenceImage? = null,
    val dynamicParams: List<DynamicParam> = emptyList(),
    val modelCode: String = "",
    val modelType: String = "",
    val creationModeCode: String = "",
) {
    /**
     * Tells readers of ParamValue.raw how to interpret the text; toParamValue chooses it from the
     * source value's runtime type and, for strings and doubles, from an optional value-type name.
     */
    enum class ValueKind { STRING, INT, LONG, DOUBLE, BOOLEAN, JSON }

    /** A parameter value kept as text, with the kind it is sent as. */
    @JsonClass(generateAdapter = true)
    data class ParamValue(
        val kind: ValueKind = ValueKind.STRING,
        val raw: String = "",
    )

    /**
     * Built by toAigcModel from each child of a top-level params field. defaultOption is the raw
     * text of the child's default, or empty when there is none.
     */
    @JsonClass(generateAdapter = true)
    data class ConfigModel(
        val key: String,
        val label: String,
        val defaultOption: String,
        val options: List<ClipConfigModel>,
        val required: Boolean,
    )

    /**
     * toAigcModel sets value and defaultRaw to the same raw text of the option's converted value.
     */
    @JsonClass(generateAdapter = true)
    data class ClipConfigModel(
        val label: String,
        val value: String,
        val defaultRaw: String,
        val props: Map<String, ParamValue> = emptyMap(),
        val tag: AigcModelsList.Model.OptionTag? = null,
    )

    /** One leaf parameter of a model's params config; parentPrefix is its full dotted key. */
    @JsonClass(generateAdapter = true)
    data class DynamicParam(
        val name: String,
        val label: String,
        val type: String,
        val placeholder: String,
        val description: String,
        val required: Boolean,
        val defaultValue: ParamValue?,
        val options: List<DynamicOption>,
        val conditionTyped: DynamicExpression?,
        val disabledTyped: DynamicExpression?,
        val parentPrefix: String,
        val layoutDepth: Int,
        val defaultResolutionMode: String? = null,
    ) {
        /**
         * parentPrefix holds the leaf's full dotted path, including its own name, so key is that
         * whole path (for example "video.ratio"), not only the parent part.
         */
        val key: String
            get() = parentPrefix
    }

    /**
     * collectDynamicParams drops any option whose value converts to null, so each stored option
     * has a non-null value.
     */
    @JsonClass(generateAdapter = true)
    data class DynamicOption(
        val label: String,
        val value: ParamValue,
        val valueType: String,
        val icon: String?,
        val activeIcon: String?,
        val conditionTyped: DynamicExpression?,
        val disabledTyped: DynamicExpression?,
        val props: Map<String, ParamValue> = emptyMap(),
        val tag: AigcModelsList.Model.OptionTag? = null,
    )

    /**
     * toDynamicExpression copies boolValue, detail and logic as given whatever the type is, so
     * more than one of them may be set; expressions with a blank type are never built.
     */
    @JsonClass(generateAdapter = true)
    data class DynamicExpression(
        val resolvedType: String,
        val boolValue: Boolean?,
        val detail: DynamicCondition?,
        val logic: DynamicLogic?,
    ) {
        /** The expression kind ("boolean", "condition", "logic") under the name the evaluator reads. */
        val type: String get() = resolvedType

        /** The field comparison of a "condition" expression. */
        val condition: DynamicCondition? get() = detail
    }

    /**
     * value holds the whole source value converted once (a list becomes a single JSON ParamValue).
     * values holds each list element converted separately, and is empty when the source value is
     * not a list.
     */
    @JsonClass(generateAdapter = true)
    data class DynamicCondition(
        val field: String,
        val operator: String,
        val value: ParamValue?,
        val values: List<ParamValue> = emptyList(),
    )

    /**
     * Sub-expressions that convert to null are left out, so a logic node may hold fewer
     * expressions than its source, or none.
     */
    @JsonClass(generateAdapter = true)
    data class DynamicLogic(
        val operator: String,
        val expressions: List<DynamicExpression> = emptyList(),
    )

    /**
     * toAigcModel sets minCount to 0 when the source omits it, and takes enableRemention from the
     * params config when the reference image leaves it null.
     */
    @JsonClass(generateAdapter = true)
    data class ReferenceImage(
        val maxCount: Int,
        val minCount: Int,
        val maxSize: Long,
        val type: String,
        val accept: List<String>,
        val fileRestrictions: Map<String, FileRestriction> = emptyMap(),
        val loraSelect: Boolean = false,
        val portraitSelect: Boolean = false,
        val enableRemention: Boolean = false,
        val digitalPersonSelect: Boolean = false,
    )

    /**
     * A null bound means the source gave no limit for that file kind; accept becomes empty instead
     * of null.
     */
    @JsonClass(generateAdapter = true)
    data class FileRestriction(
        val maxCount: Int? = null,
        val maxSize: Long? = null,
        val accept: List<String> = emptyList(),
        val minTotalDuration: Double? = null,
        val maxTotalDuration: Double? = null,
        val minWidth: Int? = null,
        val maxWidth: Int? = null,
        val minHeight: Int? = null,
        val maxHeight: Int? = null,
        val minPixels: Long? = null,
        val maxPixels: Long? = null,
        val minAspectRatio: Double? = null,
        val maxAspectRatio: Double? = null,
    )
}

/**
 * Walks fields depth-first in list order and returns only leaves. A field with children adds no
 * entry of its own; its leaves appear in its place. depth is the nesting level given to leaves at
 * this call, and prefix is the dotted path of the enclosing groups.
 */
fun collectDynamicParams(
    depth: Int,
    prefix: String,
    fields: List<AigcModelsList.Model.Field>,
    inheritedRequired: Boolean
): ArrayList<AigcModel.DynamicParam> {

    val result = ArrayList<AigcModel.DynamicParam>()
    // The key joins the prefix, when not blank, with the field name, or the label when the name is
    // blank. For example, prefix "" and name "ratio" give "ratio", and prefix "video" with a blank
    // name and label "Size" give "video.Size".
    fields.forEach { f ->
        // 生成点分层级的 key
        val key = listOf(prefix.takeIf { it.isNotBlank() }, f.name.ifBlank { f.label })
            .filterNotNull().joinToString(".")
        // A field's own required flag wins; when it is null the value comes from the nearest
        // enclosing group, and top-level calls pass false.
        val required = f.required ?: inheritedRequired
        val children = f.children.orEmpty()

        // Each group level adds one to depth, so a leaf two groups deep gets layoutDepth 2 when
        // the walk starts at 0.
        if (children.isNotEmpty()) {
            // 当前字段作为无值分组，递归其下一层
            result += collectDynamicParams(
                depth = depth + 1,
                prefix = key,
                fields = children,
                inheritedRequired = required
            )
        } else {
            // The default is converted with no value type, so a string default always gets kind
            // STRING, while a number default gets its kind from its runtime type.
            result += AigcModel.DynamicParam(
                name = f.name,
                label = f.label,
                type = f.type,
                placeholder = f.placeholder,
                description = f.description,
                required = required,
                defaultValue = f.defaultValue.toParamValue(null),
                options = f.options.orEmpty().mapNotNull { o ->
                    val valueParam = o.value.toParamValue(o.valueType) ?: return@mapNotNull null
                    // Option props entries whose value converts to null are dropped.
                    // defaultResolutionMode is read from the field's props and kept only when it
                    // is a String.
                    AigcModel.DynamicOption(
                        label = o.label,
                        value = valueParam,
                        valueType = o.valueType,
                        icon = o.icon,
                        activeIcon = o.activeIcon,
                        conditionTyped = o.condition.toDynamicExpression(),
                        disabledTyped = o.disabled.toDynamicExpression(),
                        props = o.props.orEmpty().mapNotNull { (key, value) ->
                            (value.toParamValue(null))?.let { key to it }
                        }.toMap(),
                        tag = o.tag
                    )
                },
                conditionTyped = f.condition.toDynamicExpression(),
                disabledTyped = f.disabled.toDynamicExpression(),
                parentPrefix = key,
                layoutDepth = depth,
                defaultResolutionMode = f.props?.get("default_resolution_mode") as? String
            )
        }
    }

    return result
}

/**
 * Returns null for a null condition or a blank resolvedType. Nested logic expressions go through
 * this same function, so the rule applies at every level of the tree.
 */
fun AigcModelsList.Model.Condition?.toDynamicExpression(): AigcModel.DynamicExpression? {
    if (this == null) return null
    val type = resolvedType.takeIf { it.isNotBlank() } ?: return null
    return AigcModel.DynamicExpression(
        resolvedType = type,
        boolValue = boolValue,
        detail = this.detail?.let { d ->
            AigcModel.DynamicCondition(
                field = d.field,
                operator = d.operator,
                value = d.value.toParamValue(d.valueType),
                values = (d.value as? List<*>)?.mapNotNull { item ->
                    item.toParamValue(d.valueType)
                } ?: emptyList()
            )
        },
        logic = this.logic?.let { l ->
            AigcModel.DynamicLogic(
                operator = l.operator,
                expressions = (l.expressions ?: emptyList()).mapNotNull { sub ->
                    sub.toDynamicExpression()
                }
            )
        }
    )
}

/**
 * Returns null only for a null receiver. Every other value yields a ParamValue, with unknown types
 * falling back to STRING via toString.
 */
fun Any?.toParamValue(valueType: String?): AigcModel.ParamValue? {
    if (this == null) return null
    return when (this) {
        is AigcModel.ParamValue -> this
        is String -> {
            // The text is kept as is; valueType, compared case-insensitively, only picks the kind.
            // For example, "5" with "INT" gives INT "5", and a null or unrecognised type gives
            // STRING.
            val kind = when {
                valueType.equals("int", true)     -> ValueKind.INT
                valueType.equals("long", true)    -> ValueKind.LONG
                valueType.equals("float", true) ||
                        valueType.equals("double", true)   -> ValueKind.DOUBLE
                valueType.equals("boolean", true)  -> ValueKind.BOOLEAN
                valueType.equals("json", true)     -> ValueKind.JSON
                else -> ValueKind.STRING
            }
            AigcModel.ParamValue(kind, this)
        }

        is Boolean -> AigcModel.ParamValue(ValueKind.BOOLEAN, this.toString())
        is Int     -> AigcModel.ParamValue(ValueKind.INT, this.toString())
        is Long    -> AigcModel.ParamValue(ValueKind.LONG, this.toString())
        is Float   -> AigcModel.ParamValue(ValueKind.DOUBLE, this.toString())
        is Double  -> {
            // An explicit int, long, float or double type wins. Otherwise the value's shape
            // decides: 3.0 becomes INT "3", 5.0E9 becomes LONG "5000000000", and 2.5 becomes
            // DOUBLE "2.5".
            val kind = when {
                valueType.equals("int", true)            -> ValueKind.INT
                valueType.equals("long", true)           -> ValueKind.LONG
                valueType.equals("float", true)
                        || valueType.equals("double", true)  -> ValueKind.DOUBLE
                else -> {
                    val asLong = this.toLong()
                    // The range check runs on the toLong result, which saturates at the Long
                    // limits. A whole number above Int.MAX_VALUE therefore fails the check and
                    // falls through to LONG.
                    if (this == floor(this) && asLong in Int.MIN_VALUE.toLong()..Int.MAX_VALUE.toLong()) {
                        ValueKind.INT
                    } else if (this == floor(this)) {
                        ValueKind.LONG
                    } else {
                        ValueKind.DOUBLE
                    }
                }
            }

            // INT and LONG raws come from truncating conversions. For example, 2.7 with valueType
            // "int" gives raw "2".
            val raw = when (kind) {
                ValueKind.INT -> this.toInt().toString()
                ValueKind.LONG -> this.toLong().toString()
                else -> this.toString()
            }
            AigcModel.ParamValue(kind, raw)
        }
        is Number  -> AigcModel.ParamValue(ValueKind.DOUBLE, this.toDouble().toString())
        is List<*> -> {
            // Each element is converted with the same valueType and its raw text joined with ", "
            // inside brackets; strings stay unquoted and null elements render as null. For
            // example, listOf("a", 1.0) gives raw "[a, 1]".
            AigcModel.ParamValue(
                kind = ValueKind.JSON,
                raw = this.joinToString(
                    prefix = "[",
                    postfix = "]"
                ) { it.toParamValue(valueType)?.raw.toString() }
            )
        }
        is Map<*, *> -> {
            // Keys are always quoted and entries are joined with ", ". Nested lists and maps embed
            // their raw text unchanged. For example, mapOf("w" to 1.0, "m" to "x") gives raw
            // {"w":1, "m":"x"}.
            AigcModel.ParamValue(
                kind = ValueKind.JSON,
                raw = this.entries.joinToString(
                    prefix = "{",
                    postfix = "}"
                ) { (k, v) ->
                    val key = k?.toString().orEmpty()
                    // A null or unconvertible value renders as null, and text values are quoted.
                    val param = v.toParamValue(valueType)
                    val valueStr = if (param != null && param.kind == ValueKind.STRING) {
                        "\"" + param.raw.replace("\\", "\\\\").replace("\"", "\\\"")
                            .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t") + "\""
                    } else {
                        param?.raw.toString()
                    }
                    "\"$key\":$valueStr"
                }
            )
        }
        else -> AigcModel.ParamValue(ValueKind.STRING, this.toString())
    }
}



/**
 * 展平了分组结构，把 params_config.fields 中所有叶子参数“并列输出”到一个列表
 */
fun AigcModelsList.Model.toAigcModel(): AigcModel {
    // Flattens the same fields a second time to find the leaf whose key or name is
    // number_of_images. Its default raw is parsed as a Long, so 4.0 (stored as INT "4") gives 4. A
    // missing parameter, a missing default or text like "2.5" gives 2.
    val number = collectDynamicParams(
        depth = 0,
        prefix = "",
        fields = this.paramsConfig?.fields.orEmpty(),
        inheritedRequired = false
    ).find { it.key == "number_of_images" || it.name == "number_of_images" }.let {
        it?.defaultValue?.raw?.toLongOrNull() ?: 2L
    }
    // isNew is true only for the value 1. config only sees children of top-level fields, so a
    // top-level field without children adds nothing there. A child's required comes from the
    // child, then its parent, then false. dynamicParams is recomputed separately from the call
    // used for number.
    return AigcModel(
        id = this.resolvedModelId.toString(),
        name = this.modelName,
        modelCover = this.modelCover,
        modelDesc = this.modelDesc,
        inputPlaceholder = this.inputPlaceholder,
        isNew = this.isNew == 1,
        config = this.paramsConfig?.fields.orEmpty().flatMap { p ->
            p.children.orEmpty().map { o ->
                AigcModel.ConfigModel(
                    key = o.name,
                    label = o.label,
                    defaultOption = o.defaultValue.toParamValue(null)?.raw.orEmpty(),
                    options = o.options.orEmpty().mapNotNull { o ->
                        val valueParam = o.value.toParamValue(o.valueType) ?: return@mapNotNull null
                        // The inner lambda parameter o shadows the child field o, so label, value
                        // and props here come from the option, not the field.
                        AigcModel.ClipConfigModel(
                            label = o.label,
                            value = valueParam.raw,
                            defaultRaw = valueParam.raw,
                            props = o.props.orEmpty().toList().mapNotNull { (key, value) ->
                                (value.toParamValue(null))?.let { key to it }
                            }.toMap(),
                            tag = o.tag,
                        )
                    },
                    required = o.required ?: p.required ?: false,
                )
            }
        },
        minVipLevel = this.minVipLevel,
        numberOfImages = number,
        referenceImage = this.paramsConfig?.let { pcf ->
            pcf.referenceImage?.let { ref ->
                AigcModel.ReferenceImage(
                    maxCount = ref.maxCount,
                    minCount = ref.minCount ?: 0,
                    maxSize = ref.maxSize,
                    type = ref.type,
                    accept = ref.accept.orEmpty(),
                    fileRestrictions = ref.fileRestrictions.orEmpty().mapValues {
                        // Each restriction is copied field by field under the same map key.
                        AigcModel.FileRestriction(
                            maxCount = it.value.maxCount,
                            maxSize = it.value.maxSize,
                            accept = it.value.accept.orEmpty(),
                            minTotalDuration = it.value.minTotalDuration,
                            maxTotalDuration = it.value.maxTotalDuration,
                            minWidth = it.value.minWidth,
                            maxWidth = it.value.maxWidth,
                            minHeight = it.value.minHeight,
                            maxHeight = it.value.maxHeight,
                            minPixels = it.value.minPixels,
                            maxPixels = it.value.maxPixels,
                            minAspectRatio = it.value.minAspectRatio,
                            maxAspectRatio = it.value.maxAspectRatio
                        )
                    },
                    loraSelect = ref.loraSelect,
                    portraitSelect = ref.portraitSelect,
                    enableRemention = ref.enableRemention ?: this.paramsConfig.enableRemention,
                    digitalPersonSelect = ref.digitalPersonSelect
                )
            }
        },
        dynamicParams = collectDynamicParams(
            depth = 0,
            prefix = "",
            fields = this.paramsConfig?.fields.orEmpty(),
            inheritedRequired = false
        ),
        modelCode = modelCode,
        modelType = modelType,
        creationModeCode = creationModeCode,
    )
}
