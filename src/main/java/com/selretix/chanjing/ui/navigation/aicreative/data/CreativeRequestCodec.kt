/*
 * Converts between the client's creative snapshot and the maps sent to the server for generation,
 * and rebuilds a prompt and its references from a stored request. buildPromptAndReferences reads
 * server resources, rich prompt blocks and image URLs into one reference list and a prompt text
 * with mention spans. mergeReference folds repeats together by id, identity or URL. In the other
 * direction, buildGenerationParams starts from buildExtraParams, validates the snapshot, and adds
 * the fixed fields, the resource list and the blocks from buildRichPromptBlocks. The meta keys
 * that buildRichPromptBlocks writes are the ones buildPromptAndReferences reads back.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.net.dto.AigcRefResource
import com.selretix.chanjing.net.dto.AigcRichPromptBlock
import com.selretix.chanjing.net.dto.resolveRenderMode
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeGenerationType
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeMention
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePrompt
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceKind
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeSnapshot
import com.selretix.chanjing.ui.navigation.aicreative.proto.isUnslotted
import java.util.UUID

/**
 * buildExtraParams drops these keys from the user's params, so they cannot reach the request that
 * way; buildGenerationParams sets several of them itself, such as model_id, ep_id and rich_prompt.
 */
private val RESERVED_PARAM_KEYS = setOf(
    "model_id", "model_code", "creation_mode_code", "creation_type", "client_id",
    "source_page", "tag_code", "publish", "deepSeek", "ref_prompt", "ref_img_url",
    "ref_resources", "rich_prompt", "digital_person", "ref_meta_info", "content_id",
    "content_source", "ep_id", "platform", "priority", "worker_flow_version",
    "vip_group_id", "target_clarity", "confirm", "check_task_id", "authorization_id",
)

/**
 * Returns a copy in which every params and optionValues value is rebuilt by sanitizeValue, and
 * mentions and references are placed in new lists. Any unsupported value makes it throw
 * IllegalArgumentException.
 */
internal fun sanitizeSnapshot(snapshot: CreativeSnapshot): CreativeSnapshot =
    snapshot.copy(
        params = snapshot.params.mapValues { (_, v) -> sanitizeValue(v) },
        optionValues = snapshot.optionValues.mapValues { (_, v) -> sanitizeValue(v) },
        prompt = snapshot.prompt.copy(mentions = snapshot.prompt.mentions.map { it.copy() }),
        references = snapshot.references.map { it.copy() },
    )

/**
 * Rebuilds a value recursively: maps need String keys and non-null values, list items keep their
 * positions and nulls stay null, and strings, numbers and booleans pass through unchanged.
 * mapOf("a" to listOf(1, null)) comes back equal, but mapOf("a" to null) throws, as does any other
 * object type.
 */
private fun sanitizeValue(value: Any?): Any? = when (value) {
    is Map<*, *> -> value.entries.associate { (k, v) ->
        if (k is String && v != null) k to sanitizeValue(v) else throw IllegalArgumentException("模型参数格式无效")
    }
    is List<*> -> value.map { item -> sanitizeValue(item ?: return@map null) }
    is String, is Number, is Boolean -> value
    else -> throw IllegalArgumentException("模型参数格式无效")
}

internal fun buildExtraParams(snapshot: CreativeSnapshot): LinkedHashMap<String, Any?> {
    // The LinkedHashMap keeps the params' order, and the reserved keys are removed before anything
    // else reads the map.
    val extras = LinkedHashMap<String, Any?>(
        snapshot.params.filterKeys { it !in RESERVED_PARAM_KEYS }
    )
    // An image generation never carries video_duration, even when the params hold one.
    if (snapshot.generationType == CreativeGenerationType.IMAGE) extras.remove("video_duration")
    // Both values are read after the filter; a safe cast yields null when the key is missing or
    // holds another type.
    val resolvedRenderMode = resolveRenderMode(
        requestRenderModel = extras["resolution_mode"] as? String,
        durationSeconds = extras["clarity"] as? Number,
        requestModelName = snapshot.modelCode,
        creationTypeModelName = snapshot.groupCode,
    )
    // A null result leaves whatever resolution_mode the params already had, or none.
    if (resolvedRenderMode != null) {
        extras["resolution_mode"] = resolvedRenderMode
    }
    return extras
}

/**
 * Fails with CreativeUserFacingException when any image or person source lacks a URL. When
 * richPromptBlocks is non-empty, the text comes only from those blocks and promptText is ignored;
 * otherwise each reference becomes a leading mention, followed by promptText.
 */
internal fun buildPromptAndReferences(
    promptText: String,
    serverResources: List<AigcRefResource>,
    richPromptBlocks: List<AigcRichPromptBlock>,
    refImageUrls: List<String>,
): Pair<CreativePrompt, List<CreativeReference>> {
    // Resources crossing into reference state must carry their remote location.
    serverResources
        .filter { resource ->
            resource.fileType.lowercase() in setOf("image", "person") && resource.url.isBlank()
        }
        .forEach { _ ->
            throw CreativeUserFacingException("历史参考图片地址缺失，请重新选择图片")
        }

    // Server resources are collected first, so later blocks and URLs find them by URL and reuse
    // their id, kind and file name.
    val previewRefs = ArrayList<CreativeReference>()
    serverResources
        .filter { it.url.isNotBlank() }
        .forEach { resource ->
            val kind = when (resource.fileType.lowercase()) {
                "image" -> CreativeReferenceKind.IMAGE
                "video" -> CreativeReferenceKind.VIDEO
                "person" -> CreativeReferenceKind.PERSON
                else -> return@forEach
            }
            mergeReference(
                previewRefs,
                CreativeReference(
                    id = resource.id.ifBlank {
                        // A name-based UUID of the URL bytes, the same derivation used for blocks
                        // and plain URLs below, so one URL yields one id on every path.
                        UUID.nameUUIDFromBytes(resource.url.toByteArray()).toString()
                    },
                    kind = kind,
                    name = resource.name.ifBlank {
                        // Unnamed images get a positional label: with two images already
                        // collected, this one becomes "3图". Other kinds fall back to the file
                        // name.
                        if (kind == CreativeReferenceKind.IMAGE) {
                            "${previewRefs.count { it.kind == CreativeReferenceKind.IMAGE } + 1}图"
                        } else {
                            resource.fileName
                        }
                    },
                    url = resource.url,
                    personId = resource.refDigitalPersonId.ifBlank { resource.id }
                        .takeIf { kind == CreativeReferenceKind.PERSON },
                    personType = resource.personType.ifBlank { null },
                    fileName = resource.fileName,
                ),
            )
        }

    // Each mention's start and end are offsets into the text built so far, so mentions must be
    // added in step with textBuilder.
    val mentions = mutableListOf<CreativeMention>()
    val textBuilder = StringBuilder()
    richPromptBlocks.forEach { block ->
        if (block.type == "text") {
            textBuilder.append(block.text) // retain verbatim and leading whitespace
            return@forEach
        }
        // A file whose MIME type starts with image/, in any case, counts as a local image whatever
        // the block's type.
        val localFileImage = block.file?.takeIf {
            it.resolvedMimeType.startsWith("image/", ignoreCase = true)
        }
        // image_url and video_url blocks use their own URL object. Only other block types fall
        // back to the local file, which is wrapped with fileName and mimeType meta so the steps
        // below read it like a URL block.
        val image = when {
            block.type == "image_url" -> block.imageUrl
            block.type == "video_url" -> block.videoUrl
            localFileImage != null -> AigcRichPromptBlock.ImageUrl(
                url = localFileImage.url,
                meta = mapOf(
                    "fileName" to localFileImage.resolvedFileName,
                    "mimeType" to localFileImage.resolvedMimeType,
                ),
            )
            else -> null
        }
        // A missing or blank URL is fatal only for image_url blocks and local image files; a
        // video_url block without a URL, or a block of an unknown type, is skipped and adds no
        // text.
        if (image == null || image.url.isBlank()) {
            if (block.type == "image_url" || localFileImage != null) {
            throw CreativeUserFacingException("历史参考图片地址缺失，请重新选择图片")
            }
            return@forEach
        }
        val meta = image.meta
        // Only a Boolean true marks a person; a string or a missing key does not.
        val isPerson = meta["isDigitalPersonMention"] == true
        val slotKey = (meta["slotKey"] as? String)?.takeIf { it.isNotBlank() }
        val isStandalone = meta["isStandaloneReference"] as? Boolean
        // A standalone reference has no source slot. Otherwise the explicit sourceSlotKey wins,
        // with slotKey as the fallback: sourceSlotKey A and slotKey B give A.
        val sourceSlotKey = when (isStandalone) {
            true -> null
            else -> (meta["sourceSlotKey"] as? String)?.takeIf { it.isNotBlank() } ?: slotKey
        }
        // When the block states its binding explicitly, the merged reference takes this slot key as is.
        val hasUnslottedFacts = isStandalone != null ||
            meta.containsKey("sourceSlotKey")
        // Matching by URL reuses the id of a server resource or an earlier block, so repeated
        // mentions of one image share one reference.
        val existing = previewRefs.find { it.url == image.url }
        val refId = existing?.id ?: UUID.nameUUIDFromBytes(image.url.toByteArray()).toString()
        // The person flag outranks the block type, and a video_url block outranks an earlier
        // entry's kind. An image_url block keeps the existing kind, so a server person resource
        // mentioned without the flag stays a person.
        val type = when {
            isPerson -> CreativeReferenceKind.PERSON
            block.type == "video_url" -> CreativeReferenceKind.VIDEO
            existing != null -> existing.kind
            else -> CreativeReferenceKind.IMAGE
        }
        // Name order: fileName from the meta, then the existing name, then a positional label for
        // non-person image_url blocks. Person and video names may stay blank here and get a
        // fallback label below.
        val name = (meta["fileName"] as? String).orEmpty().ifBlank {
            existing?.name ?: if (block.type == "image_url" && !isPerson) {
                "${previewRefs.count { it.kind == CreativeReferenceKind.IMAGE } + 1}图"
            } else ""
        }
        val newRef = CreativeReference(
            id = refId,
            kind = type,
            name = name,
            url = image.url,
            mimeType = (meta["mimeType"] as? String) ?: existing?.mimeType.orEmpty(),
            personId = existing?.personId,
            personType = (meta["personType"] as? String) ?: existing?.personType,
            slotKey = sourceSlotKey,
            fileName = existing?.fileName ?: (meta["fileName"] as? String).orEmpty(),
        )
        // The returned merged entry, not newRef, decides the mention's id and label.
        val merged = mergeReference(previewRefs, newRef, preferSlotKey = hasUnslottedFacts)
        // For images, the number is the reference's position among image references; the second
        // image, for example, becomes "2图".
        val label = when (merged.kind) {
            CreativeReferenceKind.IMAGE ->
                merged.name.ifBlank {
                    val imageRefs = previewRefs.filter { it.kind == CreativeReferenceKind.IMAGE }
                    "${imageRefs.indexOfFirst { it.id == merged.id } + 1}图"
                }
            CreativeReferenceKind.VIDEO -> merged.name.ifBlank { "视频" }
            CreativeReferenceKind.PERSON -> merged.name.ifBlank { "数字人" }
        }
        // end is read after the append, so the span covers both the @ and the label: with "画"
        // already built and label "1图", start is 1 and end is 4.
        mentions += CreativeMention(
            start = textBuilder.length,
            end = textBuilder.append("@$label").length,
            referenceId = merged.id,
            slotKey = slotKey ?: sourceSlotKey.takeUnless { hasUnslottedFacts },
            label,
        )
    }

    val localImageFiles = richPromptBlocks.mapNotNull { block ->
        block.file?.takeIf { it.resolvedMimeType.startsWith("image/", ignoreCase = true) }
    }
    // Every local image file and every refImageUrls entry must have a URL before any of them is
    // added.
    val unresolvedLocalImages = localImageFiles.any { it.url.isBlank() } ||
        refImageUrls.any { it.isBlank() }
    if (unresolvedLocalImages) {
        throw CreativeUserFacingException("历史参考图片地址缺失，请重新选择图片")
    }

    (refImageUrls + localImageFiles.map { it.url }).forEach { url ->
        if (previewRefs.none { it.url == url }) {
            // Only URLs not already present are added, so a URL listed twice yields one image
            // reference.
            mergeReference(
                previewRefs,
                CreativeReference(
                    id = UUID.nameUUIDFromBytes(url.toByteArray()).toString(),
                    kind = CreativeReferenceKind.IMAGE,
                    name = "${previewRefs.count { it.kind == CreativeReferenceKind.IMAGE } + 1}图",
                    url = url,
                ),
            )
        }
    }

    // With no blocks, the prompt is put together here: references named "1图" and "2图" with
    // promptText "猫" give "@1图 @2图 猫", with mentions spanning 0 to 3 and 4 to 7.
    if (richPromptBlocks.isEmpty()) {
        previewRefs.forEach { reference ->
            val label = when (reference.kind) {
                CreativeReferenceKind.IMAGE -> reference.name.ifBlank {
                    val imageRefs = previewRefs.filter { it.kind == CreativeReferenceKind.IMAGE }
                    "${imageRefs.indexOf(reference) + 1}图"
                }
                CreativeReferenceKind.VIDEO -> reference.name.ifBlank { "视频" }
                CreativeReferenceKind.PERSON -> reference.name.ifBlank { "数字人" }
            }
            mentions += CreativeMention(
                start = textBuilder.length,
                end = textBuilder.append("@$label").length,
                referenceId = reference.id,
                slotKey = reference.slotKey,
                label,
            )
            textBuilder.append(' ')
        }
        textBuilder.append(promptText)
    }

    return CreativePrompt(textBuilder.toString(), mentions) to previewRefs
}

/**
 * Adds the reference, or folds it into the first entry that shares its id, its identity or a
 * non-blank URL, and returns the entry now stored. A folded entry keeps its index, so the list
 * order does not change.
 */
private fun mergeReference(
    references: ArrayList<CreativeReference>,
    reference: CreativeReference,
    preferSlotKey: Boolean = false,
): CreativeReference {
    val existingIndex = references.indexOfFirst {
        it.id == reference.id ||
            it.identity == reference.identity ||
            (!reference.url.isNullOrBlank() && it.url == reference.url)
    }
    if (existingIndex < 0) {
        references += reference
        return reference
    }
    val existing = references[existingIndex]
    // A person replacing a non-person keeps the old id, so mentions that already point at that id
    // still resolve; every other field comes from the person.
    val merged = if (reference.kind == CreativeReferenceKind.PERSON &&
        existing.kind != CreativeReferenceKind.PERSON
    ) {
        reference.copy(id = existing.id)
    } else {
        // A non-blank new name and MIME type replace the old ones, while the old file name is kept
        // unless it is blank. A null new slot key keeps the old one unless preferSlotKey is set.
        existing.copy(
            name = reference.name.ifBlank { existing.name },
            mimeType = reference.mimeType.ifBlank { existing.mimeType },
            slotKey = if (!preferSlotKey && reference.slotKey == null) existing.slotKey else reference.slotKey,
            fileName = existing.fileName.ifBlank { reference.fileName },
        )
    }
    references[existingIndex] = merged
    return merged
}

/**
 * Splits the prompt at its mentions into text blocks and media blocks. Mentions must be ascending,
 * must not overlap and must lie inside the text, or IllegalArgumentException is thrown. For
 * "画@1图猫" with an image mention from 1 to 4, the blocks are text "画", then image_url, then text
 * "猫".
 */
internal fun buildRichPromptBlocks(snapshot: CreativeSnapshot): List<Map<String, Any?>> {
    val byId = snapshot.references.associateBy { it.id }
    var cursor = 0
    val blocks = buildList<Map<String, Any?>> {
        snapshot.prompt.mentions.forEach { mention ->
            require(mention.start >= cursor && mention.start <= mention.end && mention.end <= snapshot.prompt.text.length) {
                "提示词引用位置无效"
            }
            if (mention.start > cursor) {
                add(
                    mapOf(
                        "type" to "text",
                        "text" to snapshot.prompt.text.substring(cursor, mention.start),
                    )
                )
            }
            // A mention whose reference id is not in the snapshot emits no block, but its text
            // span is still dropped because the cursor moves past it.
            val reference = mention.referenceId?.let(byId::get)
            if (reference != null) {
                // Persons are sent as image_url blocks, marked apart by isDigitalPersonMention in
                // the meta.
                val type = if (reference.kind == CreativeReferenceKind.VIDEO) "video_url" else "image_url"
                val meta = buildMap<String, Any?> {
                    put("fileName", reference.name)
                    put("mimeType", reference.mimeType)
                    if (reference.kind == CreativeReferenceKind.PERSON) {
                        put("isDigitalPersonMention", true)
                        put("personType", reference.personType ?: "")
                    }
                    mention.slotKey?.let { put("slotKey", it) }
                    // The mention's slot key and the reference's own slot key are written under
                    // separate keys, so reading them back restores both.
                    put("isStandaloneReference", reference.isUnslotted())
                    reference.slotKey?.let { put("sourceSlotKey", it) }
                }
                val url = requireNotNull(reference.url)
                add(
                    mapOf(
                        "type" to type,
                        type to mapOf("url" to url, "_meta" to meta),
                    )
                )
            }
            cursor = mention.end
        }
        if (cursor < snapshot.prompt.text.length) {
            add(mapOf("type" to "text", "text" to snapshot.prompt.text.substring(cursor)))
        }
    }
    return blocks
}

/**
 * Assembles the full request from the extra params, then validates, then adds the fixed fields,
 * which overwrite any extra key of the same name. Each failed require throws
 * IllegalArgumentException with the given message.
 */
internal fun buildGenerationParams(snapshot: CreativeSnapshot, epId: String): LinkedHashMap<String, Any?> {
    val session = buildExtraParams(snapshot)
    require(snapshot.modelId > 0 && snapshot.modeCode.isNotBlank()) { "生成模型配置无效" }
    val promptText = snapshot.prompt.toPlainText()
    require(promptText.isNotBlank()) { "请输入创作提示词" }
    val refs = snapshot.references
    // The resource list and rich prompt below send these URLs, so every reference needs one first.
    require(refs.none { it.url.isNullOrBlank() }) { "参考素材尚未上传完成" }

    // ref_img_url lists only image references, while ref_resources lists every reference, with
    // file_type strings that buildPromptAndReferences maps back to kinds.
    session += mapOf(
        "model_id" to snapshot.modelId,
        "creation_mode_code" to snapshot.modeCode,
        "creation_type" to snapshot.generationType.creationType,
        "client_id" to "android",
        "ep_id" to epId,
        "source_page" to "AI创作",
        "tag_code" to "ai_creative",
        "publish" to false,
        "deepSeek" to false,
        "ref_prompt" to promptText,
        "ref_img_url" to refs.filter { it.kind == CreativeReferenceKind.IMAGE }.map { it.url },
        "ref_resources" to refs.map { ref ->
            buildMap {
                put("id", ref.id)
                put("file_type", when (ref.kind) {
                    CreativeReferenceKind.IMAGE -> "image"
                    CreativeReferenceKind.VIDEO -> "video"
                    CreativeReferenceKind.PERSON -> "person"
                })
                put("file_name", ref.fileName)
                put("name", ref.name)
                put("url", ref.url)
                ref.personId?.let { put("ref_digital_person_id", it) }
                ref.personType?.let { put("person_type", it) }
            }
        },
        "rich_prompt" to buildRichPromptBlocks(snapshot),
    )
    // Only the first person reference fills digital_person; its id is used when no person id is
    // set.
    refs.firstOrNull { it.kind == CreativeReferenceKind.PERSON }?.let { person ->
        session["digital_person"] = mapOf(
            "id" to (person.personId ?: person.id),
            "image" to person.url,
            "name" to person.name,
            "type" to (person.personType ?: ""),
        )
    }
    // content_id is added only for a non-blank template id.
    snapshot.templateId?.takeIf { it.isNotBlank() }?.let { session["content_id"] = it }
    return session
}
