/*
 * Describes the JSON exchanged when listing models: a Request carrying model type, platform, an
 * optional model code and an application type, and a Response holding Model entries plus a total.
 * Each Model holds display data and nested settings for form fields, reference image uploads and
 * pricing, all read by Moshi generated adapters. Fields and options carry Condition rules under
 * "when" and "disabled", which nest logic groups over ConditionDetail leaves. Because "logic" is
 * untyped, Condition rebuilds a LogicDetail on each read from a string, a raw map or an object.
 * Defaults on every parameter let absent keys decode without error.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request, Response and Model all extend this sealed root, so a `when` over it can cover the three
 * shapes declared here.
 */
sealed class AigcModelsList {
    /**
     * When keys are absent, supportDigitalPerson and isNew default to 2 rather than 0. Nullable
     * fields such as modelConfig keep their default only when the key is missing; an explicit JSON
     * null decodes as null.
     */
    @JsonClass(generateAdapter = true)
    data class Model(
        @Json(name = "id") val id: Long = 0,
        @Json(name = "model_id") val modelId: Long? = null,
        @Json(name = "creation_mode_code") val creationModeCode: String = "",
        @Json(name = "creation_mode_name") val creationModeName: String = "",
        @Json(name = "creation_mode_cover") val creationModeCover: String = "",
        @Json(name = "model_code") val modelCode: String = "",
        @Json(name = "model_type") val modelType: String = "",
        @Json(name = "model_name") val modelName: String = "",
        @Json(name = "model_cover") val modelCover: String = "",
        @Json(name = "model_desc") val modelDesc: String = "",
        @Json(name = "input_placeholder") val inputPlaceholder: String = "",
        @Json(name = "support_digital_person") val supportDigitalPerson: Int = 2,
        @Json(name = "estimated_time") val estimatedTime: Int = 0,
        @Json(name = "tags") val tags: String = "",
        @Json(name = "is_new") val isNew: Int = 2,
        @Json(name = "sort_order") val sortOrder: Int = 0,
        @Json(name = "status") val status: Int = 0,
        @Json(name = "params_config") val paramsConfig: ParamsConfig? = null,
        @Json(name = "model_config") val modelConfig: Map<String, Any?>? = emptyMap(),
        @Json(name = "commercial_config") val commercialConfig: CommercialConfig? = null,
        @Json(name = "created_at") val createdAt: Long = 0,
        @Json(name = "min_vip_level") val minVipLevel: Long = 0,
        @Json(name = "updated_at") val updatedAt: Long = 0,
    ) : AigcModelsList() {
        // A rule node whose shape depends on which keys arrive. For example,
        // {"logic":"and","conditions":[a,b]} reads back through logic as LogicDetail("and",
        // [Condition("condition", a), Condition("condition", b)]), so flat lists and nested groups
        // reach callers in one form.
        @JsonClass(generateAdapter = true)
        data class Condition(
            @Json(name = "type") val type: String = "",
            @Json(name = "boolValue") val boolValue: Boolean? = null,
            @Json(name = "condition") val detail: ConditionDetail? = null,
            @Json(name = "logic") val logicValue: Any? = null,
            @Json(name = "conditions") val conditions: List<ConditionDetail> = emptyList(),
        ) {
            /**
             * An explicit type wins; otherwise it is inferred from the payload. A blank type with
             * {"logic":"or"} gives "logic", with only a condition object gives "condition", and
             * with only boolValue gives "". Logic is checked before detail, so a node carrying
             * both resolves to "logic".
             */
            val resolvedType: String
                get() = when {
                    type.isNotBlank() -> type
                    logicValue != null -> "logic"
                    detail != null -> "condition"
                    else -> ""
                }

            // The logic value may arrive as a bare operator string, a raw JSON map or an already parsed LogicDetail.
            val logic: LogicDetail?
                get() = when (val value = logicValue) {
                    is String -> LogicDetail(
                        operator = value,
                        expressions = conditions.map { conditionDetail ->
                            Condition(
                                type = "condition",
                                detail = conditionDetail,
                            )
                        },
                    )
                    is Map<*, *> -> {
                        // The cast is unchecked because of erasure, so a map with non-string keys
                        // still passes. Its lookups then return null, which leaves an empty
                        // operator and no expressions.
                        @Suppress("UNCHECKED_CAST")
                        val raw = value as? Map<String, Any?>
                        // A missing or non-string operator becomes "", not null.
                        val operator = raw?.get("operator") as? String ?: ""
                        // Entries may already be Condition objects or still be raw maps. Anything
                        // else, such as a bare string or number, is dropped by mapNotNull rather
                        // than failing.
                        val expressions = (raw?.get("expressions") as? List<*>)?.mapNotNull { item ->
                            when (item) {
                                is Condition -> item
                                is Map<*, *> -> {
                                    // The same erasure caveat applies here: a non-string-keyed
                                    // node yields a Condition with every property at its default.
                                    @Suppress("UNCHECKED_CAST")
                                    val node = item as? Map<String, Any?>
                                    // A nested "logic" is stored raw in logicValue rather than
                                    // parsed here, so deeper levels are parsed only when their own
                                    // logic getter is read. Nothing is cached, and each access
                                    // rebuilds the whole tree.
                                    Condition(
                                        type = node?.get("type") as? String ?: "",
                                        boolValue = node?.get("boolValue") as? Boolean,
                                        detail = node?.get("condition").asConditionDetail(),
                                        logicValue = node?.get("logic"),
                                        conditions = (node?.get("conditions") as? List<*>)
                                            ?.mapNotNull { nested -> nested.asConditionDetail() }
                                            .orEmpty(),
                                    )
                                }
                                else -> null
                            }
                        }
                        // A missing expressions list ends up as an empty list, so this branch
                        // never hands LogicDetail a null list.
                        LogicDetail(operator, expressions.orEmpty())
                    }
                    is LogicDetail -> value
                    else -> null
                }
        }

        // A leaf comparison of a named field against a value. Because value is untyped, Moshi's
        // generic reading applies, so JSON numbers arrive as Double. valueType is carried
        // alongside the value and is not interpreted here.
        @JsonClass(generateAdapter = true)
        data class ConditionDetail(
            @Json(name = "field") val field: String = "",
            @Json(name = "operator") val operator: String = "",
            @Json(name = "value") val value: Any? = null,
            @Json(name = "value_type") val valueType: String? = null,
        )

        // Fields nest through children, and their visibility and disabled rules reuse Condition.
        // required is nullable, so a missing key stays distinguishable from an explicit false.
        @JsonClass(generateAdapter = true)
        data class Field(
            @Json(name = "name") val name: String = "",
            @Json(name = "type") val type: String = "",
            @Json(name = "label") val label: String = "",
            @Json(name = "placeholder") val placeholder: String = "",
            @Json(name = "required") val required: Boolean? = null,
            @Json(name = "description") val description: String = "",
            @Json(name = "props") val props: Map<String, Any?>? = null,
            @Json(name = "default_value") val defaultValue: Any? = null,
            @Json(name = "options") val options: List<Option>? = emptyList(),
            @Json(name = "children") val children: List<Field>? = emptyList(),
            @Json(name = "when") val condition: Condition? = null,
            @Json(name = "disabled") val disabled: Condition? = null,
        )

        // Every limit is nullable, so null means the key was not sent. Instances arrive keyed by
        // string inside ReferenceImage.fileRestrictions.
        @JsonClass(generateAdapter = true)
        data class FileRestriction(
            @Json(name = "max_count") val maxCount: Int? = null,
            @Json(name = "max_size") val maxSize: Long? = null,
            @Json(name = "accept") val accept: List<String>? = null,
            @Json(name = "min_duration") val minDuration: Double? = null,
            @Json(name = "max_duration") val maxDuration: Double? = null,
            @Json(name = "min_total_duration") val minTotalDuration: Double? = null,
            @Json(name = "max_total_duration") val maxTotalDuration: Double? = null,
            @Json(name = "min_width") val minWidth: Int? = null,
            @Json(name = "max_width") val maxWidth: Int? = null,
            @Json(name = "min_height") val minHeight: Int? = null,
            @Json(name = "max_height") val maxHeight: Int? = null,
            @Json(name = "min_pixels") val minPixels: Long? = null,
            @Json(name = "max_pixels") val maxPixels: Long? = null,
            @Json(name = "min_aspect_ratio") val minAspectRatio: Double? = null,
            @Json(name = "max_aspect_ratio") val maxAspectRatio: Double? = null,
        )

        // The adapter exists, but Condition.logic constructs these itself. Its map and string
        // branches always pass a non-null list.
        @JsonClass(generateAdapter = true)
        data class LogicDetail(
            @Json(name = "operator") val operator: String = "",
            @Json(name = "expressions") val expressions: List<Condition>? = emptyList(),
        )

        // count_discount stays a raw map, so readers must cast its values themselves.
        @JsonClass(generateAdapter = true)
        data class Multipliers(
            @Json(name = "count_discount") val countDiscount: Map<String, Any?>? = emptyMap(),
        )

        // value is untyped like ConditionDetail.value, with valueType sent beside it. Per-option
        // visibility and disabled rules use the same Condition type as Field.
        @JsonClass(generateAdapter = true)
        data class Option(
            @Json(name = "label") val label: String = "",
            @Json(name = "value") val value: Any? = null,
            @Json(name = "value_type") val valueType: String = "",
            @Json(name = "icon") val icon: String? = null,
            @Json(name = "active_icon") val activeIcon: String? = null,
            @Json(name = "props") val props: Map<String, Any?>? = null,
            @Json(name = "tag") val tag: OptionTag? = null,
            @Json(name = "when") val condition: Condition? = null,
            @Json(name = "disabled") val disabled: Condition? = null,
        )

        @JsonClass(generateAdapter = true)
        data class OptionTag(
            @Json(name = "text") val text: String = "",
            @Json(name = "icon") val icon: String = "",
        )

        // Two remention keys are read separately: "remention" as a strict Boolean and
        // "enable_remention" as an untyped value converted on demand.
        @JsonClass(generateAdapter = true)
        data class ParamsConfig(
            @Json(name = "fields") val fields: List<Field>? = emptyList(),
            @Json(name = "reference_image") val referenceImage: ReferenceImage? = null,
            @Json(name = "remention") val remention: Boolean = false,
            @Json(name = "enable_remention") val enableRementionConfig: Any? = null,
        ) {
            // Whenever asBoolean yields null, this falls back to false. The ReferenceImage
            // counterpart keeps that null instead.
            val enableRemention: Boolean
                get() = enableRementionConfig.asBoolean() ?: false
        }

        // Prices and their SKU breakdown are carried as sent. priceFields and multipliers are not
        // applied anywhere in this file.
        @JsonClass(generateAdapter = true)
        data class PriceConfig(
            @Json(name = "bean") val bean: Int = 0,
            @Json(name = "origin_bean") val originBean: Int = 0,
            @Json(name = "pricing_mode") val pricingMode: String = "",
            @Json(name = "price_with_ref_meta") val priceWithRefMeta: Boolean = false,
            @Json(name = "price_fields") val priceFields: List<String>? = emptyList(),
            @Json(name = "price_skus") val priceSkus: List<PriceSku>? = emptyList(),
            @Json(name = "multipliers") val multipliers: Multipliers? = null,
        )

        @JsonClass(generateAdapter = true)
        data class PriceSku(
            @Json(name = "sku_id") val skuId: String = "",
            @Json(name = "sku_name") val skuName: String = "",
            @Json(name = "attributes") val attributes: Map<String, Any?>? = emptyMap(),
            @Json(name = "price") val price: Int = 0,
        )

        // minCount is nullable with a default of 0: an absent key gives 0, while an explicit null
        // gives null.
        @JsonClass(generateAdapter = true)
        data class ReferenceImage(
            @Json(name = "type") val type: String = "",
            @Json(name = "max_count") val maxCount: Int = 0,
            @Json(name = "min_count") val minCount: Int? = 0,
            @Json(name = "max_size") val maxSize: Long = 0,
            @Json(name = "accept") val accept: List<String>? = emptyList(),
            @Json(name = "lora_select") val loraSelect: Boolean = false,
            @Json(name = "portrait_select") val portraitSelect: Boolean = false,
            @Json(name = "enable_remention") val enableRementionConfig: Any? = null,
            @Json(name = "digital_person_select") val digitalPersonSelect: Boolean = false,
            @Json(name = "file_restrictions") val fileRestrictions: Map<String, FileRestriction>? = emptyMap(),
        ) {
            // Unlike ParamsConfig.enableRemention, this returns null when asBoolean does, so
            // callers can tell "not set" apart from false.
            val enableRemention: Boolean?
                get() = enableRementionConfig.asBoolean()
        }

        @JsonClass(generateAdapter = true)
        data class CommercialConfig(
            @Json(name = "price_config") val priceConfig: PriceConfig? = null,
        )

        // model_id is preferred and id is the fallback. For example, id 12 with model_id absent
        // gives 12, while model_id 40 gives 40 whatever id is.
        val resolvedModelId: Long
            get() = modelId ?: id
    }

    /**
     * By default this asks for "person_image" models on "android". With Moshi's default of not
     * writing nulls, model_code is left out of the body unless it is set.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "model_type") val modelType: String = "person_image",
        @Json(name = "platform") val platform: String = "android",
        @Json(name = "model_code") val modelCode: String? = null,
        @Json(name = "application_type") val applicationType: String = "",
    ) : AigcModelsList()

    /**
     * total is read exactly as the server sends it and is not computed from the size of models.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "models") val models: List<Model>? = emptyList(),
        @Json(name = "total") val total: Int = 0,
    ) : AigcModelsList()
}
