/*
 * Describes the JSON shapes for listing generation models: a Request naming the model type,
 * platform and model code, and a Response with a list of Model entries and a total. Each Model
 * nests a form description, limits on reference images and pricing data. Generated Moshi adapters
 * fill any absent JSON key from its Kotlin default, so partial payloads still decode.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request, Model and Response are the only direct subclasses, so a when over this sealed type is
 * exhaustive with those three cases.
 */
sealed class AigcModelsList {

    /**
     * Only modelCode has no default, so callers must supply it; modelType and platform fall back
     * to the given strings and are still written out when serialized.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "model_type") val modelType: String = "person_video",
        @Json(name = "platform") val platform: String = "android",
        @Json(name = "model_code") val modelCode: String,
    ) : AigcModelsList()

    /**
     * A JSON null for a non-nullable field such as id or modelName makes the generated adapter
     * throw, while a missing key just yields 0 or an empty string. The untyped modelConfig map
     * takes whatever Moshi reads, with numbers arriving as Double.
     */
    @JsonClass(generateAdapter = true)
    data class Model(
        @Json(name = "id") val id: Long = 0,
        @Json(name = "model_code") val modelCode: String = "",
        @Json(name = "model_type") val modelType: String = "",
        @Json(name = "model_name") val modelName: String = "",
        @Json(name = "model_cover") val modelCover: String = "",
        @Json(name = "model_desc") val modelDesc: String = "",
        @Json(name = "estimated_time") val estimatedTime: Int = 0,
        @Json(name = "tags") val tags: String = "",
        @Json(name = "is_new") val isNew: Int = 0,
        @Json(name = "sort_order") val sortOrder: Int = 0,
        @Json(name = "status") val status: Int = 0,
        @Json(name = "params_config") val paramsConfig: ParamsConfig? = null,
        @Json(name = "model_config") val modelConfig: Map<String, Any>? = emptyMap(),
        @Json(name = "commercial_config") val commercialConfig: CommercialConfig? = null,
        @Json(name = "created_at") val createdAt: Long = 0,
        @Json(name = "updated_at") val updatedAt: Long = 0
    ) : AigcModelsList() {

        /**
         * Nullable fields with non-null defaults tell an absent key (empty list) apart from an
         * explicit null (null), so readers must handle both.
         */
        @JsonClass(generateAdapter = true)
        data class ParamsConfig(
            @Json(name = "fields") val fields: List<Field>? = emptyList(),
            @Json(name = "reference_image") val referenceImage: ReferenceImage? = null
        )

        /**
         * Fields nest through children to form a tree, and condition, read from the when key, ties
         * a field to another field's value; required stays null when the key is absent, which
         * differs from false.
         */
        @JsonClass(generateAdapter = true)
        data class Field(
            @Json(name = "name") val name: String = "",
            @Json(name = "type") val type: String = "",
            @Json(name = "label") val label: String = "",
            @Json(name = "placeholder") val placeholder: String = "",
            @Json(name = "required") val required: Boolean? = null,
            @Json(name = "description") val description: String = "",
            @Json(name = "default_value") val defaultValue: Any? = null,
            @Json(name = "options") val options: List<Option>? = emptyList(),
            @Json(name = "children") val children: List<Field>? = emptyList(),
            @Json(name = "when") val condition: Condition? = null
        )

        /**
         * maxCount and maxSize read 0 when their keys are absent, so a zero here cannot be told
         * apart from a missing limit.
         */
        @JsonClass(generateAdapter = true)
        data class ReferenceImage(
            @Json(name = "type") val type: String = "",
            @Json(name = "max_count") val maxCount: Int = 0,
            @Json(name = "max_size") val maxSize: Long = 0,
            @Json(name = "accept") val accept: List<String>? = emptyList(),
            @Json(name = "lora_select") val loraSelect: Boolean = false,
            @Json(name = "portrait_select") val portraitSelect: Boolean = false
        )

        /**
         * value and both icons are nullable, so an option may carry only a label.
         */
        @JsonClass(generateAdapter = true)
        data class Option(
            @Json(name = "label") val label: String = "",
            @Json(name = "value") val value: String? = null,
            @Json(name = "value_type") val valueType: String = "",
            @Json(name = "icon") val icon: String? = null,
            @Json(name = "active_icon") val activeIcon: String? = null,
            @Json(name = "when") val condition: Condition? = null
        )

        @JsonClass(generateAdapter = true)
        data class Condition(
            @Json(name = "type") val type: String = "",
            @Json(name = "condition") val detail: ConditionDetail? = null
        )

        /**
         * value is untyped, so a JSON number such as 3 arrives as the Double 3.0 and comparisons
         * against it must allow for that; valueType is null when absent.
         */
        @JsonClass(generateAdapter = true)
        data class ConditionDetail(
            @Json(name = "field") val field: String = "",
            @Json(name = "operator") val operator: String = "",
            @Json(name = "value") val value: Any? = null,
            @Json(name = "value_type") val valueType: String? = null
        )

        @JsonClass(generateAdapter = true)
        data class CommercialConfig(
            @Json(name = "price_config") val priceConfig: PriceConfig? = null
        )

        /**
         * bean and originBean default to 0, and multipliers keeps its discount table as an untyped
         * map whose numeric values decode as Double.
         */
        @JsonClass(generateAdapter = true)
        data class PriceConfig(
            @Json(name = "bean") val bean: Int = 0,
            @Json(name = "origin_bean") val originBean: Int = 0,
            @Json(name = "price_fields") val priceFields: List<String>? = emptyList(),
            @Json(name = "price_skus") val priceSkus: List<PriceSku>? = emptyList(),
            @Json(name = "multipliers") val multipliers: Multipliers? = null
        )

        /**
         * attributes values decode to Moshi's generic types, so a numeric attribute comes back as
         * a Double rather than an Int.
         */
        @JsonClass(generateAdapter = true)
        data class PriceSku(
            @Json(name = "sku_id") val skuId: String = "",
            @Json(name = "sku_name") val skuName: String = "",
            @Json(name = "attributes") val attributes: Map<String, Any>? = emptyMap(),
            @Json(name = "price") val price: Int = 0
        )

        @JsonClass(generateAdapter = true)
        data class Multipliers(
            @Json(name = "count_discount") val countDiscount: Map<String, Any>? = emptyMap()
        )
    }

    /**
     * total is read separately from models, so nothing here makes it equal models.size; models is
     * null only when the payload sends an explicit null.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "models") val models: List<Model>? = emptyList(),
        @Json(name = "total") val total: Int = 0
    ) : AigcModelsList()

}
