/*
 * Moshi models for an app-store detail call: a Request carrying id, app key and platform, and a
 * Response describing an app with its input nodes, output nodes, buttons and optional bootstrap
 * block. Each InputNode holds its expand_text as a raw JSON string and parses it lazily into
 * ExpandTextData using a Moshi instance looked up from Koin. Its inputNodeType is also lazy and
 * reads expandText, so the first read of the type triggers the parse. Koin must have a Moshi
 * registered before either property is read, otherwise expandText quietly becomes null.
 */
package com.selretix.chanjing.net.dto

import com.selretix.chanjing.db.pojo.comfy.InputNodeType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Only Request and Response extend this sealed base; ExpandTextData and ChoiceOption are nested
 * here but do not extend it.
 */
sealed class AppstoreDetailV2Dto {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "id") val id: String = "",
        @Json(name = "app_key") val appKey: String = "",
        @Json(name = "platform") val platform: String = "",
    ) : AppstoreDetailV2Dto()

    /**
     * Every field has a default, so the generated adapter fills in any key missing from the JSON;
     * btn and bootstrap default to null, so a missing key stays distinguishable from an empty
     * value.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "id") val id: Long = 0L,
        @Json(name = "name") val name: String = "",
        @Json(name = "sub_name") val subName: String = "",
        @Json(name = "workflow_id") val workflowId: String = "",
        @Json(name = "cover") val cover: String = "",
        @Json(name = "intro") val intro: String = "",
        @Json(name = "tags") val tags: String = "",
        @Json(name = "free_type") val freeType: Int = 0,
        @Json(name = "free_times") val freeTimes: Int = 0,
        @Json(name = "price") val price: Double = 0.0,
        @Json(name = "origin_price") val originPrice: Double = 0.0,
        @Json(name = "app_key") val appKey: String = "",
        @Json(name = "flow_key") val flowKey: String = "",
        @Json(name = "created_at") val createdAt: Long = 0L,
        @Json(name = "updated_at") val updatedAt: Long = 0L,
        @Json(name = "input_nodes") val inputNodes: List<InputNode> = emptyList(),
        @Json(name = "output_nodes") val outputNodes: List<OutputNode> = emptyList(),
        @Json(name = "btn") val btn: List<BtnItem>? = null,
        @Json(name = "bootstrap") val bootstrap: Bootstrap? = null,
    ) : AppstoreDetailV2Dto() {

        @JsonClass(generateAdapter = true)
        data class Bootstrap(
            @Json(name = "image") val image: String = "",
            @Json(name = "description") val description: String = "",
            @Json(name = "corner_image") val cornerImage: String = "",
        )

        @JsonClass(generateAdapter = true)
        data class BtnItem(
            @Json(name = "name") val name: String = "",
            @Json(name = "icon") val icon: String = "",
            @Json(name = "type") val type: String = "",
            @Json(name = "theme") val theme: String = "",
            @Json(name = "data") val data: String = "",
            @Json(name = "price") val price: Int = 0,
        )

        // comboNodes nests further InputNode entries. sizeLimit falls back to 100 when the key is
        // absent. tryValue defaults to an empty list but becomes null if the JSON sends an
        // explicit null.
        @JsonClass(generateAdapter = true)
        data class InputNode(
            @Json(name = "node_id") val nodeId: String = "",
            @Json(name = "node_type") val nodeType: String = "",
            @Json(name = "node_key") val nodeKey: String = "",
            @Json(name = "type") val type: String = "",
            @Json(name = "default") val default: String = "",
            @Json(name = "display") val display: Boolean = false,
            @Json(name = "size_limit") val sizeLimit: Int = 100,
            @Json(name = "long_text") val longText: Boolean = false,
            @Json(name = "description") val description: String = "",
            @Json(name = "expand_text") val rawExpandText: String = "",
            @Json(name = "try_value_arr") val tryValue: List<String>? = emptyList(),
            @Json(name = "combo_nodes") val comboNodes: List<InputNode>? = null,
            @Json(name = "placeholder") val placeholder: String = "",
        ) {
            // Ignored by Moshi so it is never read from or written to JSON; computed once per
            // instance on first access and null when rawExpandText is blank or cannot be parsed.
            @Json(ignore = true)
            val expandText: ExpandTextData? by lazy { computeExpandText(this) }

            // Ignored by Moshi; it depends on expandText, so reading it forces the expand_text
            // parse first.
            @Json(ignore = true)
            val inputNodeType: InputNodeType by lazy { computeInputNodeType(this) }

            companion object {
                /**
                 * The early return exits computeExpandText with null for blank input. Any
                 * exception from the Koin lookup or from parsing is caught by runCatching and
                 * turned into null by getOrNull.
                 */
                private fun computeExpandText(node: InputNode): ExpandTextData? = runCatching {
                    if (node.rawExpandText.isBlank()) return null

                    val moshi: Moshi = KoinJavaComponent.get(Moshi::class.java)
                    // The raw text is parsed as a JSON array of ExpandTextData, and only its first
                    // element is kept; an empty array yields null.
                    val listAdapter = moshi.adapter<List<ExpandTextData>>(
                        Types.newParameterizedType(
                            List::class.java,
                            ExpandTextData::class.java
                        )
                    )
                    val expandTextList = listAdapter.fromJson(node.rawExpandText)
                    val data = (expandTextList?.firstOrNull())
                    // Logs at error level the option count and a value-to-name map; associate
                    // keeps the last name when two options share a value.
                    Timber.e("expand_text log: ${data?.options?.size}")
                    Timber.e("expand_text log: ${data?.options?.associate { it.value to it.name }}")
                    data
                }.getOrNull()

                /**
                 * Checks run in priority order. A combo node whose expandText type is exactly
                 * "image" with at least one option becomes IMAGE_FACE or IMAGE; any other combo
                 * becomes COMBO; everything else is classified by type. nodeType and type are
                 * trimmed and lowercased, but expandText.type is compared as-is. For example, "
                 * Combo " with expandText type "image" and no options gives COMBO. Unknown types,
                 * including live_photo, fall back to FILE_UPLOAD.
                 */
                private fun computeInputNodeType(node: InputNode): InputNodeType {
                    // combo图生图
                    if (node.nodeType.lowercase().trim() == "combo" &&
                        node.expandText?.type == "image" &&
                        node.expandText?.options?.isNotEmpty() == true &&
                        (node.nodeKey.contains(InputNodeType.IMAGE_FACE.value))
                    ) {
                        return InputNodeType.IMAGE_FACE
                    } else if (node.nodeType.lowercase().trim() == "combo" &&
                        node.expandText?.type == "image" &&
                        node.expandText?.options?.isNotEmpty() == true
                    ) {
                        return InputNodeType.IMAGE
                    }
                    // 下拉列表
                    if (node.nodeType.lowercase().trim() == "combo") return InputNodeType.COMBO
                    // 基础节点
                    return when (node.type.lowercase().trim()) {
                        "text" -> InputNodeType.TEXT
                        "image" -> if (node.nodeKey.contains(InputNodeType.IMAGE_FACE.value)) {
                            // A substring match on nodeKey, so any key that contains the
                            // IMAGE_FACE value counts as a face image.
                            InputNodeType.IMAGE_FACE
                        } else {
                            InputNodeType.IMAGE
                        }

                        "video" -> InputNodeType.VIDEO
                        "file" -> InputNodeType.FILE_UPLOAD
                        "audio" -> when {
                            // Substring checks run in order, so a key containing several of these
                            // values takes the earliest match; keys that match none still end up
                            // as AUDIO.
                            node.nodeKey.contains(InputNodeType.AUDIO_QUALITY.value) -> InputNodeType.AUDIO_QUALITY
                            node.nodeKey.contains(InputNodeType.AUDIO_LIBRARY.value) -> InputNodeType.AUDIO_LIBRARY
                            node.nodeKey.contains(InputNodeType.AUDIO.value) -> InputNodeType.AUDIO
                            else -> InputNodeType.AUDIO
                        }

                        "choice" -> InputNodeType.CHOICE
                        "live_photo" -> InputNodeType.FILE_UPLOAD
                        else -> InputNodeType.FILE_UPLOAD

                    }
                }

            }
        }

        // Unlike InputNode, sizeLimit defaults to 0 here. value stays null unless the JSON
        // supplies it.
        @JsonClass(generateAdapter = true)
        data class OutputNode(
            @Json(name = "type") val type: String = "",
            @Json(name = "node_type") val nodeType: String = "",
            @Json(name = "description") val description: String = "",
            @Json(name = "node_id") val nodeId: String = "",
            @Json(name = "node_key") val nodeKey: String = "",
            @Json(name = "slot_name") val slotName: String = "",
            @Json(name = "long_text") val longText: Boolean = false,
            @Json(name = "default") val default: String = "",
            @Json(name = "display") val display: Boolean = false,
            @Json(name = "size_limit") val sizeLimit: Int = 0,
            @Json(name = "node_title") val nodeTitle: String = "",
            @Json(name = "value") val value: String? = null,
        )
    }

    /**
     * Decoded from InputNode.rawExpandText rather than directly from the response. Its type and
     * options drive combo image detection. second_type maps to isSecondUnit and can be null.
     */
    @JsonClass(generateAdapter = true)
    data class ExpandTextData(
        @Json(name = "type") val type: String = "",
        @Json(name = "title") val title: String = "",
        @Json(name = "props") val props: String = "",
        @Json(name = "options") val options: List<ChoiceOption> = emptyList(),
        @Json(name = "default_value") val defaultValue: String = "",
        @Json(name = "is_first") val isFirst: Boolean = false,
        @Json(name = "second_type") val isSecondUnit: Boolean? = false,
        @Json(name = "price_node") val priceNode: Boolean = false,
    )


    /**
     * One selectable entry in ExpandTextData.options; the expand_text log pairs each value with
     * its name.
     */
    @JsonClass(generateAdapter = true)
    data class ChoiceOption(
        @Json(name = "name") val name: String = "",
        @Json(name = "value") val value: String = "",
        @Json(name = "url") val url: String = "",
    )


}
