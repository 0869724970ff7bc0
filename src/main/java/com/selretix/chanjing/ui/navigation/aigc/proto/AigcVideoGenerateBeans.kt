/*
 * Converts between the app's creation-input state (prompt text with mention ranges, reference
 * resources and an optional digital person) and the network DTOs used for video generation.
 * buildVideoSubmitRequest turns the state into a submit request: it splits the prompt text at each
 * mention and emits text, media or file blocks. buildTemplateRequest re-targets that request at a
 * template and reuses the stored draft's resources or rich prompt when they still match.
 * restoreCreationState runs the other way, rebuilding state from stored resources and rich-prompt
 * blocks. reconcileReferenceResources trims a state to what a ReferenceMediaPolicy allows, using
 * the stateful per-kind counter from createSharedReferenceResourceValidator.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.applyDynamicParams
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson
import com.selretix.chanjing.net.dto.AigcRefResource
import com.selretix.chanjing.net.dto.AigcRichPromptBlock
import com.selretix.chanjing.net.dto.DynamicVideoSubmitRequest
import java.util.Locale

/**
 * Keeps the invariant that a block list never holds two adjacent text blocks: new text is merged
 * into a trailing text block. Blank input is dropped entirely, so whitespace-only text between two
 * mentions disappears. Example: [text "a"] plus "b" becomes [text "ab"].
 */
private fun appendTextBlock(blocks: MutableList<AigcRichPromptBlock>, text: String) {
    if (text.isBlank()) return
    val last = blocks.lastOrNull()
    if (last?.type == "text") {
        blocks[blocks.lastIndex] = last.copy(text = last.text + text)
    } else {
        blocks += AigcRichPromptBlock(type = "text", text = text)
    }
}

/**
 * Records the half-open range the label occupies once it is appended, with the start taken before
 * the append. Example: a builder of length 3 and a 4-character label give the range 3..7.
 */
private fun appendMentionRange(
    builder: StringBuilder,
    label: String,
    targetId: String,
    kind: MentionTargetKind,
    ranges: MutableList<MentionRange>,
) {
    val start = builder.length
    builder.append(label)
    ranges += MentionRange(start = start, end = builder.length, targetId = targetId, targetKind = kind)
}

/**
 * The only meta keys normalizeRichPrompt keeps on media blocks, so any other meta does not affect
 * equality comparisons.
 */
private val mentionMetaKeys = setOf("fileName", "mimeType", "isDigitalPersonMention", "personType")
private val mediaBlockTypes = setOf("image_url", "video_url", "audio_url")

/**
 * Produces a canonical form for comparing rich prompts. Types are lowercased, and blocks with a
 * blank type, blank text or a missing payload are dropped. File blocks are rebuilt from their
 * resolved name and MIME type, media meta is filtered, and unknown types pass through with only
 * the type lowercased. Adjacent text blocks are merged.
 */
fun normalizeRichPrompt(blocks: List<AigcRichPromptBlock>): List<AigcRichPromptBlock> {
    val normalized = mutableListOf<AigcRichPromptBlock>()
    blocks.forEach { block ->
        val type = block.type.lowercase()
        if (type.isBlank()) return@forEach
        val next = when (type) {
            "text" -> block.text.takeIf { it.isNotBlank() }?.let { AigcRichPromptBlock(type = type, text = it) }
            "file" -> block.file?.let {
                AigcRichPromptBlock(
                    type = type,
                    file = AigcRichPromptBlock.File(
                        fileName = it.resolvedFileName,
                        mimeType = it.resolvedMimeType,
                        url = it.url,
                    ),
                )
            }
            else -> if (type in mediaBlockTypes) {
                // mediaPair yields only IMAGE, VIDEO or AUDIO, so the FILE error branch of
                // blockForMediaKind cannot be reached from here.
                val (kind, media) = block.mediaPair() ?: return@forEach
                blockForMediaKind(kind, media.copy(meta = media.meta.filterKeys { it in mentionMetaKeys }))
            } else {
                block.copy(type = type)
            }
        } ?: return@forEach
        // Text goes through appendTextBlock so that text blocks left adjacent after dropping a
        // block between them are merged.
        if (next.type == "text") appendTextBlock(normalized, next.text) else normalized += next
    }
    return normalized
}

fun buildVideoSubmitRequest(
    model: AigcModel,
    policy: ReferenceMediaPolicy,
    params: LinkedHashMap<String, AigcModel.ParamValue>,
    state: CreationInputState,
    taskType: String,
    scene: String,
): DynamicVideoSubmitRequest? {
    // The blank check uses plainText, while the rich prompt below is built from prompt.text and
    // its mention offsets.
    val prompt = state.prompt.plainText
    // Both failures throw IllegalArgumentException with user-facing messages instead of returning
    // null.
    if (prompt.isBlank()) throw IllegalArgumentException("请输入创作提示词")
    val mid = model.id.toLongOrNull() ?: throw IllegalArgumentException("模型参数无效，请重新选择")
    // Only slot-occupying, uploadable, uploaded resources with a remote URL are sent. sortedBy is
    // stable, so the order is first frame, last frame, then general, and each role keeps its input
    // order.
    val readyItems = state.resources
        .filter { occupiesReferenceSlot(it) && it.kind.canUpload && it.status == ReferenceUploadStatus.UPLOADED && !it.remoteUrl.isNullOrBlank() }
        .sortedBy { item -> when (item.role) { ReferenceMediaRole.FIRST_FRAME -> 0; ReferenceMediaRole.LAST_FRAME -> 1; ReferenceMediaRole.GENERAL -> 2 } }
    // A digital person without an image is treated as absent everywhere below, including its
    // mentions.
    val digital = state.digitalPerson?.takeIf { it.image.isNotBlank() }
    // Reference resources list the ready media first and the digital person last, with fileType
    // "person".
    val resources = buildList {
        readyItems.forEach { add(AigcRefResource(fileType = it.kind.wireName, url = it.remoteUrl.orEmpty())) }
        digital?.let { add(AigcRefResource(fileName = it.name.trim(), fileType = "person", personType = it.type, url = it.image)) }
    }
    // Without mentions the rich prompt is one text block, or an empty list when the text is blank.
    // The whole result becomes null when policy.enableRemention is false.
    val richPrompt = when {
        state.prompt.mentions.isEmpty() -> listOfNotNull(state.prompt.text.takeIf { it.isNotBlank() }?.let { AigcRichPromptBlock(type = "text", text = it) })
        else -> {
            // The lookup does not require a slot or canUpload, so non-slot file resources can
            // still be mentioned and become file blocks.
            val readyResources = state.resources.filter { it.status == ReferenceUploadStatus.UPLOADED && !it.remoteUrl.isNullOrBlank() }.associateBy { it.id }
            val blocks = mutableListOf<AigcRichPromptBlock>()
            var cursor = 0
            // Mentions must be sorted by start and must not overlap, or substring throws. Example:
            // text "Use img1 now" with a mention at 4..8 yields text "Use ", the media block, then
            // text " now".
            state.prompt.mentions.forEach { mention ->
                appendTextBlock(blocks, state.prompt.text.substring(cursor, mention.start))
                val block = when (mention.targetKind) {
                    MentionTargetKind.RESOURCE -> readyResources[mention.targetId]?.let { item ->
                        val url = item.remoteUrl ?: return@let null
                        if (!occupiesReferenceSlot(item)) return@let AigcRichPromptBlock(type = "file", file = AigcRichPromptBlock.File(item.fileName, item.mimeType, url))
                        // The URL is always wrapped as ImageUrl, and blockForMediaKind places it
                        // in the field for its kind. The label is stored as fileName so
                        // restoreCreationState can match it back.
                        if (!item.kind.canUpload) null else blockForMediaKind(item.kind, AigcRichPromptBlock.ImageUrl(url, mapOf("fileName" to item.mentionLabel, "mimeType" to item.mimeType)))
                    }
                    // A digital-person mention resolves only when its id matches the current
                    // digital person.
                    MentionTargetKind.DIGITAL_PERSON -> digital?.takeIf { it.id == mention.targetId }?.let {
                        AigcRichPromptBlock(type = "image_url", imageUrl = AigcRichPromptBlock.ImageUrl(it.image, mapOf("fileName" to "数字人1", "mimeType" to "image/png", "isDigitalPersonMention" to true, "personType" to it.type)))
                    }
                }
                // An unresolved mention adds no block, and because the cursor still skips to its
                // end, its label text is dropped as well.
                block?.let { blocks += it }
                cursor = mention.end
            }
            appendTextBlock(blocks, state.prompt.text.substring(cursor))
            blocks
        }
    }.takeIf { policy.enableRemention }
    // ref_content is sent only when it is non-blank and the model's reference image type is
    // "digital-person-common".
    val detRefUrl = params["ref_content"]?.raw?.takeIf { it.isNotBlank() }?.takeIf { model.referenceImage?.type == "digital-person-common" }
    return DynamicVideoSubmitRequest(
        modelId = mid,
        tagCode = taskType,
        refPrompt = prompt,
        refImgUrl = readyItems.mapNotNull { item -> item.remoteUrl },
        fields = applyDynamicParams(model, params),
        contentId = scene,
        refContent = detRefUrl,
        richPrompt = richPrompt,
        refResources = resources,
        creationModeCode = model.creationModeCode.takeIf { it.isNotBlank() },
    )
}

/**
 * Throws IllegalArgumentException unless the draft's template is a motion template with a
 * non-blank id. The current request is copied with the template's tag and ids, its modelId set to
 * userId, and serialized with toBody.
 */
fun buildTemplateRequest(
    userId: Long,
    history: AigcCreationDraft,
    current: DynamicVideoSubmitRequest,
    preserveResources: Boolean,
): Map<String, Any?>? {
    val template = history.tpl
    if (!template.motion || template.id.isBlank()) throw IllegalArgumentException("团队 AI 视频模板配方无效")
    val historyResources = history.refResources
    val currentResources = current.refResources
    // Draft resources are reused only when preservation is requested and every position matches on
    // type and URL. For person types, personType and the trimmed fileName must match too.
    val resourcesMatch = preserveResources && historyResources.size == currentResources.size && historyResources.indices.all { index ->
        val old = historyResources[index]
        val final = currentResources[index]
        old.fileType == final.fileType && old.url == final.url && (!old.fileType.contains("person") || (old.personType == final.personType && old.fileName.trim() == final.fileName.trim()))
    }
    val historyRichPrompt = history.richPrompt
    val currentRichPrompt = current.richPrompt
    // The draft's rich prompt is kept only when the normalized forms are equal. Example: a draft
    // of [text "a", text "b"] matches a current [text "ab"], so the draft's blocks are sent
    // unchanged. A null current rich prompt stays null.
    val richPrompt = historyRichPrompt.takeIf { currentRichPrompt != null && preserveResources && normalizeRichPrompt(historyRichPrompt) == normalizeRichPrompt(currentRichPrompt) } ?: currentRichPrompt
    return current.copy(
        modelId = userId,
        tagCode = "ai_muban",
        contentId = template.id,
        creationType = template.type,
        refResources = if (resourcesMatch) historyResources else currentResources,
        richPrompt = richPrompt,
    ).toBody()
}

/**
 * Returns 1 when a digital person with a non-blank image is present, otherwise 0.
 */
fun hasDigitalPersonImage(state: CreationInputState): Int =
    if (state.digitalPerson?.image.isNullOrBlank()) 0 else 1

fun reconcileReferenceResources(state: CreationInputState, policy: ReferenceMediaPolicy): CreationInputState {
    // The digital person is kept only if it has an image and the policy supports it with a
    // positive total and image limit.
    val digital = state.digitalPerson?.takeUnless {
        it.image.isBlank() || !policy.supportsDigitalPerson ||
            policy.maxCount <= 0 || policy.digitalPersonImageLimit <= 0
    }
    val digitalPersonImageCount = if (digital == null) 0 else 1
    val initialCounts = mutableMapOf<ReferenceMediaKind, Int>()
    if (digitalPersonImageCount > 0) initialCounts[ReferenceMediaKind.IMAGE] = digitalPersonImageCount
    // A kept digital person uses one total slot and one IMAGE count. Example: with maxCount 3 and
    // an image cap of 2, the upload slots drop to 2 and only one more image can pass.
    val maxUploadSlots = (policy.maxCount - digitalPersonImageCount).coerceAtLeast(0)
    // The sequence is lazy and the validator is stateful, so take stops pulling, and counting,
    // once the upload slots are filled. Resources keep their input order, so the earlier ones win.
    val selected = state.resources.asSequence()
        .filter(::occupiesReferenceSlot)
        .filter(
            createSharedReferenceResourceValidator(
                policy = policy,
                initialCounts = initialCounts,
            ),
        )
        .take(maxUploadSlots)
        .toList()
    // The presentation decides the roles: a first-frame layout keeps one resource, and a
    // first/last layout keeps two in order.
    val updatedById = when (policy.presentation) {
        ReferencePresentation.COMMON -> selected.map { it.copy(role = ReferenceMediaRole.GENERAL) }
        ReferencePresentation.FIRST_FRAME -> selected.take(1).map { it.copy(role = ReferenceMediaRole.FIRST_FRAME) }
        ReferencePresentation.FIRST_LAST_FRAME -> selected.take(2).mapIndexed { index, item ->
            item.copy(role = if (index == 0) ReferenceMediaRole.FIRST_FRAME else ReferenceMediaRole.LAST_FRAME)
        }
    }.associateBy { it.id }
    // Non-slot items are kept with the GENERAL role, and slot items only if selected, in their
    // original order. With remention disabled, all non-slot items are removed.
    val reconciled = state.resources.mapNotNull { item ->
        if (!occupiesReferenceSlot(item)) item.copy(role = ReferenceMediaRole.GENERAL) else updatedById[item.id]
    }.let { items ->
        if (policy.enableRemention) items else items.filter(::occupiesReferenceSlot)
    }
    // With remention disabled, both targets are empty or null, so the predicate rejects every
    // mention.
    val validResources = reconciled.map { it.id }.toSet().takeIf { policy.enableRemention }.orEmpty()
    val validDigital = digital?.id.takeIf { policy.enableRemention }
    val promptLength = state.prompt.text.length
    // The text length is passed as both selection bounds, and the predicate accepts a mention only
    // when its target survived reconciliation.
    val prompt = PromptMentionEditor.retainMentions(state.prompt, promptLength, promptLength) { mention ->
        when (mention.targetKind) {
            MentionTargetKind.RESOURCE -> mention.targetId in validResources
            MentionTargetKind.DIGITAL_PERSON -> mention.targetId == validDigital
        }
    }.content
    return CreationInputState(
        prompt = prompt,
        resources = reconciled,
        digitalPerson = digital,
    )
}

/**
 * A predicate over resources that share one count per kind (starting from initialCounts): a
 * resource passes while its kind is allowed by the policy and under the kind's cap, and each pass
 * takes one place.
 */
fun createSharedReferenceResourceValidator(
    policy: ReferenceMediaPolicy,
    initialCounts: Map<ReferenceMediaKind, Int>,
): (ReferenceResource) -> Boolean {
    // The counts are copied, so initialCounts is not mutated, and every call of one returned
    // validator shares them. A kind the policy gives no limit is always rejected, and rejected
    // resources take no place.
    val counts = initialCounts.toMutableMap()
    return { resource ->
        val limit = policy.maxCountOf(resource.kind)
        val used = counts[resource.kind] ?: 0
        if (limit != null && resource.hasUsableSource() && used < limit) {
            counts[resource.kind] = used + 1
            true
        } else {
            false
        }
    }
}

/**
 * Works in order: first the digital person, then the plain resources from refResources (or
 * sourceImageUrls when none survive), then a walk over the rich-prompt blocks. That walk rebuilds
 * the text and mention ranges, reusing or adding resources as it goes.
 */
fun restoreCreationState(
    initialPrompt: String,
    refResources: List<AigcRefResource>,
    richPrompt: List<AigcRichPromptBlock>,
    digitalPerson: AigcCreationDigitalPerson?,
    sourceImageUrls: List<String>,
): CreationInputState {
    // The first person-type resource with a URL becomes the digital person, with its id falling
    // back to refDigitalPersonId.
    val refDigital = refResources.firstOrNull { it.fileType.contains("person") && !it.url.isNullOrBlank() }
        ?.let {
            AigcCreationDigitalPerson(
                id = it.id.ifBlank { it.refDigitalPersonId },
                image = it.url,
                name = it.fileName,
                type = it.personType,
            )
        }
    // Fields from the reference win, and blank ones are filled from the given digital person. With
    // no person reference, the given one is used as-is.
    val prompt = digitalPerson?.takeIf { it.image.isNotBlank() }
    val restoredDigital = refDigital?.let { item ->
        item.copy(
            id = item.id.ifBlank { prompt?.id.orEmpty() },
            image = item.image.ifBlank { prompt?.image.orEmpty() },
            name = item.name.ifBlank { prompt?.name.orEmpty() },
            type = item.type.ifBlank { prompt?.type.orEmpty() },
        )
    } ?: prompt
    // These URLs are excluded from ordinary resources so the digital person is never restored
    // twice as an image.
    val digitalUrls = refResources.filter { it.fileType.contains("person") }.map { it.url }.toHashSet()
        .apply { restoredDigital?.image?.let(::add) }
    val resources = mutableListOf<ReferenceResource>()
    // Unknown wire names, kinds that cannot be uploaded, and blank or digital URLs are skipped.
    // The index in the id still advances for skipped entries, which keeps the ids unique.
    refResources
        .filter { !it.fileType.contains("person") }
        .forEachIndexed { index, ref ->
            val kind = ReferenceMediaKind.fromWireName(ref.fileType) ?: return@forEachIndexed
            if (!kind.canUpload) return@forEachIndexed
            val url = ref.url.takeIf { it.isNotBlank() && it !in digitalUrls } ?: return@forEachIndexed
            resources += ReferenceResource(
                id = "restored:${kind.wireName}:ref:$index",
                kind = kind,
                mentionLabel = nextDefaultLabel(kind, resources),
                remoteUrl = url,
                fileName = ref.fileName.ifBlank { url.fileNameFromUrl(kind.wireName) },
                mimeType = inferReferenceMimeType(ref.fileName).ifBlank { inferReferenceMimeType(url) },
                status = ReferenceUploadStatus.UPLOADED,
            )
        }
    // Source image URLs are a fallback used only when no reference resource was restored.
    if (resources.isEmpty()) {
        sourceImageUrls.filter { it.isNotBlank() && it !in digitalUrls }.forEachIndexed { index, url ->
            resources += ReferenceResource(
                id = "restored:image:ref:$index",
                kind = ReferenceMediaKind.IMAGE,
                mentionLabel = nextDefaultLabel(ReferenceMediaKind.IMAGE, resources),
                remoteUrl = url,
                fileName = url.fileNameFromUrl("image"),
                mimeType = inferReferenceMimeType(url),
                status = ReferenceUploadStatus.UPLOADED,
            )
        }
    }
    val textBuilder = StringBuilder()
    val mentions = mutableListOf<MentionRange>()
    // Maps kind, URL and mention name to a resource id, so repeated mentions of the same media
    // resolve to the same resource.
    val resourcesByFingerprint = linkedMapOf<Triple<ReferenceMediaKind, String, String>, String>()
    var digitalMentioned = false
    // With no rich prompt, the initial prompt becomes a single text block with no mentions.
    val blocks = richPrompt.ifEmpty { listOfNotNull(initialPrompt.takeIf { it.isNotEmpty() }?.let { AigcRichPromptBlock(type = "text", text = it) }) }
    blocks.forEachIndexed { index, block ->
        val type = block.type.lowercase()
        when (type) {
            "text" -> textBuilder.append(block.text)
            "file" -> block.file?.let { file ->
                if (!file.url.isNullOrBlank()) {
                    // A file block reuses a non-slot resource with the same URL, name and MIME
                    // type, or else adds a FILE resource. Its fallback label is numbered by the
                    // existing non-slot count plus one, so with two files it ends in 3.
                    val item = resources.firstOrNull {
                        !occupiesReferenceSlot(it) && it.remoteUrl == file.url && it.fileName == file.resolvedFileName && it.mimeType == file.resolvedMimeType
                    } ?: ReferenceResource(
                        id = "restored:file:${resources.count { !occupiesReferenceSlot(it) }}:$index",
                        kind = ReferenceMediaKind.FILE,
                        mentionLabel = file.resolvedFileName.ifBlank { "文件${resources.count { !occupiesReferenceSlot(it) } + 1}" },
                        remoteUrl = file.url,
                        fileName = file.resolvedFileName,
                        mimeType = file.resolvedMimeType,
                        status = ReferenceUploadStatus.UPLOADED,
                    ).also(resources::add)
                    appendMentionRange(textBuilder, item.mentionLabel, item.id, MentionTargetKind.RESOURCE, mentions)
                }
            }
            else -> if (type in mediaBlockTypes) {
                val (kind, media) = block.mediaPair() ?: return@forEachIndexed
                val url = media.url.takeIf { it.isNotBlank() } ?: return@forEachIndexed
                // Meta values that are not strings are ignored.
                val mentionName = media.meta["fileName"] as? String ?: ""
                val mentionMimeType = media.meta["mimeType"] as? String ?: ""
                // The flag is accepted either as boolean true or as the string "true".
                val isDigital = media.meta["isDigitalPersonMention"].let { it == true || it == "true" }
                // A block counts as the digital person if it is flagged, uses the person's image
                // URL, or carries the person's name.
                val mentionedDigital = restoredDigital?.takeIf { isDigital || url == it.image || (mentionName.isNotBlank() && mentionName == it.name) }
                if (mentionedDigital != null) {
                    // Only the first digital-person mention is written, and later ones vanish from
                    // the text.
                    if (!digitalMentioned) {
                        appendMentionRange(textBuilder, digitalPersonMentionText(mentionedDigital), mentionedDigital.id, MentionTargetKind.DIGITAL_PERSON, mentions)
                        digitalMentioned = true
                    }
                } else if (!isDigital) {
                    val fingerprint = Triple(kind, url, mentionName)
                    // The lookup tries, in order: a resource already resolved for this
                    // fingerprint, then a same kind and URL whose label equals a non-blank mention
                    // name, then a same kind and URL not yet claimed, and finally, for blank names
                    // only, any same kind and URL.
                    val item = resourcesByFingerprint[fingerprint]?.let { id -> resources.indexOfFirst { it.id == id } }?.takeIf { it >= 0 }
                        ?: resources.indexOfFirst {
                            mentionName.isNotBlank() &&
                                it.kind == kind &&
                                it.remoteUrl == url &&
                                it.mentionLabel == mentionName
                        }
                            .takeIf { it >= 0 }
                        ?: resources.indexOfFirst {
                            it.kind == kind &&
                                it.remoteUrl == url &&
                                it.id !in resourcesByFingerprint.values
                        }
                            .takeIf { it >= 0 }
                        ?: resources.indexOfFirst { mentionName.isBlank() && it.kind == kind && it.remoteUrl == url }.takeIf { it >= 0 }
                    // A reused resource takes the block's label and MIME type when they are
                    // non-blank, and is replaced in the list.
                    val selectedResource = if (item != null) {
                        resources[item].copy(
                            mentionLabel = mentionName.ifBlank { resources[item].mentionLabel },
                            mimeType = mentionMimeType.ifBlank { resources[item].mimeType },
                        ).also { restored -> resources[item] = restored }
                    } else {
                        // Unmatched media becomes a new uploaded resource whose id includes the
                        // block index.
                        ReferenceResource(
                            id = "restored:${kind.wireName}:rich:$index",
                            kind = kind,
                            mentionLabel = mentionName.ifBlank { nextDefaultLabel(kind, resources) },
                            remoteUrl = url,
                            fileName = url.fileNameFromUrl(kind.wireName),
                            mimeType = mentionMimeType.ifBlank { inferReferenceMimeType(url) },
                            status = ReferenceUploadStatus.UPLOADED,
                        ).also(resources::add)
                    }
                    resourcesByFingerprint[fingerprint] = selectedResource.id
                    appendMentionRange(textBuilder, referenceMentionText(selectedResource), selectedResource.id, MentionTargetKind.RESOURCE, mentions)
                }
            }
        }
    }
    return CreationInputState(
        prompt = PromptContent(text = textBuilder.toString(), mentions = mentions),
        resources = resources,
        digitalPerson = restoredDigital,
    )
}

fun restoreCreationStateFromResources(initialPrompt: String, sourceImageUrls: List<String>): CreationInputState =
    restoreCreationState(
        initialPrompt = initialPrompt,
        refResources = emptyList(),
        richPrompt = emptyList(),
        digitalPerson = null,
        sourceImageUrls = sourceImageUrls,
    )

/**
 * Drops the query and fragment and keeps the last path segment, e.g. "/media/clip.mp4?t=1#f" gives
 * "clip.mp4". A trailing slash yields the fallback.
 */
private fun String.fileNameFromUrl(fallback: String): String =
    substringBefore('?').substringBefore('#').substringAfterLast('/').ifBlank { fallback }

/**
 * FILE throws IllegalStateException, so callers must route files to "file" blocks instead.
 */
private fun blockForMediaKind(kind: ReferenceMediaKind, media: AigcRichPromptBlock.ImageUrl): AigcRichPromptBlock? = when (kind) {
    ReferenceMediaKind.IMAGE -> AigcRichPromptBlock(type = "image_url", imageUrl = media)
    ReferenceMediaKind.VIDEO -> AigcRichPromptBlock(type = "video_url", videoUrl = media)
    ReferenceMediaKind.AUDIO -> AigcRichPromptBlock(type = "audio_url", audioUrl = media)
    ReferenceMediaKind.FILE -> error("Generic files do not have a media prompt block")
}

/**
 * Returns null for non-media types or when the matching payload field is missing.
 */
private fun AigcRichPromptBlock.mediaPair(): Pair<ReferenceMediaKind, AigcRichPromptBlock.ImageUrl>? = when (type.lowercase()) {
    "image_url" -> imageUrl?.let { ReferenceMediaKind.IMAGE to it }
    "video_url" -> videoUrl?.let { ReferenceMediaKind.VIDEO to it }
    "audio_url" -> audioUrl?.let { ReferenceMediaKind.AUDIO to it }
    else -> null
}

/**
 * Uses Locale.ROOT so the separator is always a dot, then strips a trailing ".0": 3.0 gives "3"
 * and 1.26 gives "1.3".
 */
fun formatOneDecimal(value: Double): String =
    String.format(Locale.ROOT, "%.1f", value).removeSuffix(".0")
