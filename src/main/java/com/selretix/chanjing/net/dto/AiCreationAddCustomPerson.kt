package com.selretix.chanjing.net.dto

import com.selretix.chanjing.db.pojo.aigc.AigcModel

/**
 * Request for adding a custom person.
 *
 * The body starts from the dynamic AIGC params in [Request.fields] (via
 * [toTypedParams]) and then overrides them with the fixed top-level keys:
 *
 *  - `creation_type` and `number_of_images` come from the request and
 *    default to `2` and `1`.
 *  - `audio_man_id` is a single `String`, not a list.
 *  - Optional `ref_img_url` (`List<String> = [image]`) and
 *    `ref_resources` (`List<Map<String, String>> = [{url, file_type: image}]`)
 *    are only emitted when a non-blank `referenceImage` is supplied.
 *  - Optional `rich_prompt` (`List<Map<String, String>> = [{type: text, text}]`)
 *    is only emitted when `richPromptText` is non-blank.
 */
sealed class AiCreationAddCustomPerson {
    /**
     * Defaults:
     *
     *  - `creationType = 2`, `numberOfImages = 1`, `tagCode = "many_image"`
     *  - `refPrompt = ""`
     *  - `gesture = false`
     *  - `clientId = "android"`, `platform = "mobile"`
     *
     * @property referenceImage optional reference image URL.
     *           When non-blank, builds:
     *           - `ref_img_url = [referenceImage]`
     *           - `ref_resources = [{url: referenceImage, file_type: "image"}]`
     *           When null or blank, both keys are omitted entirely (not emitted as `null`).
     * @property richPromptText optional rich-prompt text. When non-blank,
     *           emits `rich_prompt = [{type: "text", text: ...}]`. When null or
     *           blank, the key is omitted entirely.
     * @property personCoverImg cover image URL, sent under the top-level
     *           `person_cover_img` key.
     * @property audioManId a single voice ID (NOT a list).
     *           Validated non-blank at construction time.
     * @property gender optional — when null/blank the `gender` field is
     *           omitted entirely from the wire body (NOT emitted as `null`).
     * @property folderId always present in the wire body.
     * @property refPrompt always emitted, even when blank.
     * @property clarity optional clarity code. Omitted from the wire body
     *           entirely when null.
     * @property gesture defaults to `false`.
     * @property clientId, [platform] default `android`/`mobile`.
     */
    data class Request(
        val personCoverImg: String,
        val name: String,
        val refPrompt: String = "",
        val audioManId: String,
        val modelId: Long,
        val creationModeCode: String? = null,
        val tagCode: String = "many_image",
        val clarity: Int? = null,
        val aspectRatio: String,
        val folderId: String = "",
        val gender: String? = null,
        val fields: Map<String, AigcModel.ParamValue> = emptyMap(),
        val referenceImage: String? = null,
        val richPromptText: String? = null,
        val creationType: Int = 2,
        val numberOfImages: Int = 1,
        val gesture: Boolean = false,
        val clientId: String = "android",
        val platform: String = "mobile",
    ) : AiCreationAddCustomPerson() {

        /**
         * Construction throws IllegalArgumentException for a blank name, audioManId or tagCode;
         * personCoverImg and aspectRatio are not checked.
         */
        init {
            require(name.isNotBlank()) { "name must not be blank" }
            require(audioManId.isNotBlank()) { "audioManId must not be blank" }
            require(tagCode.isNotBlank()) { "tagCode must not be blank" }
        }

        fun toBody(): Map<String, Any?> {
            val body = mutableMapOf<String, Any?>()

            // Schema params go in first so every fixed key written below overrides a schema value
            // with the same name.
            body.putAll(fields.toTypedParams())
            // `folder_name` is not sent to this endpoint.
            body.remove("folder_name")

            body["creation_type"] = creationType
            body["number_of_images"] = numberOfImages
            body["model_id"] = modelId

            // Cleared first so a null or blank request value leaves the key absent rather than
            // keeping a schema value.
            body.remove("creation_mode_code")
            creationModeCode?.takeIf { it.isNotBlank() }?.let { body["creation_mode_code"] = it }

            // These schema keys are never sent to this endpoint.
            body.remove("model_code")
            body.remove("tag_id")
            body.remove("tags")
            // Drop schema-provided `tag_code` so the explicit request value wins.
            body.remove("tag_code")
            body["tag_code"] = tagCode

            body["person_cover_img"] = personCoverImg
            body["name"] = name
            body["folder_id"] = folderId
            body["ref_prompt"] = refPrompt
            // A null clarity must omit the key, so any schema-provided clarity is dropped first.
            body.remove("clarity")
            clarity?.let { body["clarity"] = it }
            body["aspect_ratio"] = aspectRatio
            body["gesture"] = gesture

            body["client_id"] = clientId
            body["platform"] = platform

            // Clearing these keys means optional ones stay absent when the request gives no value,
            // instead of keeping schema leftovers.
            body.remove("audio_man_id")
            body.remove("gender")
            body.remove("ref_img_url")
            body.remove("ref_resources")
            body.remove("rich_prompt")

            // Sent as a single String even if the schema params held a list under this key.
            body["audio_man_id"] = audioManId

            gender?.takeIf { it.isNotBlank() }?.let { body["gender"] = it }

            // Both keys carry the same URL; a blank URL emits neither.
            referenceImage?.takeIf { it.isNotBlank() }?.let { url ->
                body["ref_img_url"] = listOf(url)
                body["ref_resources"] = listOf(mapOf("url" to url, "file_type" to "image"))
            }

            richPromptText?.takeIf { it.isNotBlank() }?.let { text ->
                body["rich_prompt"] = listOf(
                    mapOf("type" to "text", "text" to text),
                )
            }

            // Each call builds a new map, so changes to the result never affect this request.
            return body
        }
    }
}
