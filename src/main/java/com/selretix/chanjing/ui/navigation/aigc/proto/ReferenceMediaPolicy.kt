/*
 * Turns a model's reference-media settings into per-kind limits and checks a creation input's
 * resources and optional digital person against them, giving the first user-facing message or null
 * when nothing is wrong. fromModel builds an immutable policy, and the check methods read it
 * together with a CreationInputState. Counts include only resources with a usable source. A
 * digital person with a non-blank image counts as one reference, and also as one image wherever
 * image limits apply. validateSelection runs total, per-kind, per-resource and frame-role rules in
 * that order, then falls back to buildValidationResult, which admits resources one at a time in
 * list order and also checks total durations per kind.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import java.util.Locale

/**
 * maxCount caps all references together, digital person included, while each entry in kinds
 * carries its own per-kind cap and file rules; minCount is read only by validateSelection.
 */
class ReferenceMediaPolicy(
    val presentation: ReferencePresentation,
    private val minCount: Int,
    val maxCount: Int,
    val kinds: Map<ReferenceMediaKind, AigcModel.FileRestriction>,
    val enableRemention: Boolean,
    val digitalPersonSelect: Boolean,
    private val inputPlaceholder: String
) {
    /**
     * Order follows the kinds map; fromModel builds it as a linked map, so kinds keep their
     * configured order.
     */
    val allowedKinds: Set<ReferenceMediaKind>
        get() = kinds.keys
    /**
     * The disabled policy that fromModel returns has maxCount 0, so it is never enabled.
     */
    val enabled: Boolean
        get() = maxCount > 0 && (kinds.isNotEmpty() || supportsDigitalPerson)
    /**
     * A digital person can be offered only in COMMON presentation, whatever digitalPersonSelect
     * says.
     */
    val supportsDigitalPerson: Boolean
        get() = presentation == ReferencePresentation.COMMON && digitalPersonSelect
    /**
     * With no IMAGE kind configured, the overall maxCount also serves as the combined image and
     * digital-person limit.
     */
    val digitalPersonImageLimit: Int
        get() = maxCountOf(ReferenceMediaKind.IMAGE) ?: maxCount
    val promptPlaceholder: String
        get() = inputPlaceholder.ifBlank {
            if (enableRemention) "上传素材或主体，使用@进行调用" else "描述你的创作方向"
        }

    val uploadTitle: String
        get() = if (supportsDigitalPerson && allowedKinds.isEmpty()) "参考数字人" else if (supportsDigitalPerson) "参考素材" else suffixForAllowedKinds("参考", "图")
    val uploadAction: String
        get() = if (supportsDigitalPerson && allowedKinds.isEmpty()) "添加数字人" else if (supportsDigitalPerson) "上传素材" else suffixForAllowedKinds("上传", "图片")

    /**
     * Null means the kind is not configured, or its restriction has no maxCount; callers treat
     * null as unsupported. Negative caps become 0.
     */
    fun maxCountOf(kind: ReferenceMediaKind): Int? = kinds[kind]?.maxCount?.coerceAtLeast(0)

    /**
     * Asks whether a digital person may be added. The current digital person is cleared first, so
     * replacing one is not counted against itself. Example: image limit 3 with two usable images
     * gives 2 < 3, so only the overall total is checked next.
     */
    fun checkDigitalPersonCapacity(state: CreationInputState): String? {
        if (!supportsDigitalPerson) return "当前模型不支持数字人"
        val comparable = state.copy(digitalPerson = null)
        val imageCount = comparable.resources.count { it.hasUsableSource && it.kind == ReferenceMediaKind.IMAGE }
        return when {
            imageCount >= digitalPersonImageLimit -> "图片和数字人最多 $digitalPersonImageLimit 个"
            countReferences(comparable) >= maxCount -> "参考素材最多 $maxCount 个"
            else -> null
        }
    }

    /**
     * Asks whether one more resource of kind fits, so it uses >= against the limits; excludingId
     * leaves one resource out of the count, which lets a resource being replaced free its own
     * slot. Example: image limit 2, one image and a digital person gives 1 + 1 >= 2, so the
     * combined image message is returned.
     */
    fun checkKindCapacity(kind: ReferenceMediaKind, state: CreationInputState, excludingId: String? = null): String? {
        val limit = maxCountOf(kind) ?: return "当前模型不支持${kind.label}"
        val digitalPersonCount = countDigitalPersonReferences(state)
        val currentKind = state.resources.filter { it.hasUsableSource && it.id != excludingId }
        val kindCount = currentKind.count { it.kind == kind }
        val extraDigitalPersonCount = if (kind == ReferenceMediaKind.IMAGE) digitalPersonCount else 0
        if (kindCount + extraDigitalPersonCount >= limit) return limitMessage(kind, limit, digitalPersonCount > 0)
        if (currentKind.size + digitalPersonCount >= maxCount) return "参考素材最多 $maxCount 个"
        return null
    }

    /**
     * Checks a finished selection, so it uses > and not >=. Support for a digital person and the
     * overall total come first, then per-kind caps, then the combined image cap, then each
     * resource's own rules, and last the minimum count and frame roles.
     */
    fun validateSelection(state: CreationInputState): String? {
        val references = state.resources.filter { it.hasUsableSource }
        val digitalPersonCount = countDigitalPersonReferences(state)
        return when {
            digitalPersonCount > 0 && !supportsDigitalPerson -> "当前模型不支持数字人"
            references.size + digitalPersonCount > maxCount -> "参考素材最多 $maxCount 个"
            else -> {
                val counts = references.groupingBy { it.kind }.eachCount()
                // The first kind over its cap, in kinds order, wins. A restriction with null
                // maxCount counts as 0 here, so any resource of that kind fails.
                kinds.entries.firstNotNullOfOrNull { (kind, restriction) ->
                    val limit = restriction.maxCount ?: 0
                    val image = digitalPersonCount.takeIf { kind == ReferenceMediaKind.IMAGE } ?: 0
                    if ((counts[kind] ?: 0) + image > limit) limitMessage(kind, limit, image > 0) else null
                } ?: when {
                    // The combined image and digital-person cap applies only when a digital person
                    // is present.
                    digitalPersonCount > 0 && (counts[ReferenceMediaKind.IMAGE] ?: 0) + digitalPersonCount > digitalPersonImageLimit -> "图片和数字人最多 $digitalPersonImageLimit 个"
                    else -> references.firstNotNullOfOrNull { validateResource(it) }
                        ?: when {
                            // The minimum count is checked only once every resource has passed
                            // validateResource.
                            references.size + digitalPersonCount < minCount -> "参考素材至少上传 $minCount 个"
                            // In FIRST_FRAME mode a non-empty selection must include a resource in
                            // the first-frame role.
                            presentation == ReferencePresentation.FIRST_FRAME && references.isNotEmpty() && references.none { it.role == ReferenceMediaRole.FIRST_FRAME } -> "请上传首帧"
                            // A last frame needs a first frame before it
                            presentation == ReferencePresentation.FIRST_LAST_FRAME && references.any { it.role == ReferenceMediaRole.LAST_FRAME } && references.none { it.role == ReferenceMediaRole.FIRST_FRAME } -> "请先上传首帧"
                            // A first-and-last-frame selection with no last frame is not rejected
                            // for that; like the last branch, it returns the first value of
                            // buildValidationResult's aggregateErrorsByKind, or null.
                            presentation == ReferencePresentation.FIRST_LAST_FRAME && references.isNotEmpty() && references.none { it.role == ReferenceMediaRole.LAST_FRAME } -> buildValidationResult(state).aggregateErrorsByKind.values.firstOrNull()
                            else -> buildValidationResult(state).aggregateErrorsByKind.values.firstOrNull()
                        }
                }
            }
        }
    }

    /**
     * False whenever remention is off. Otherwise true if an uploaded resource has a non-blank
     * remote URL, or the digital person has a non-blank image.
     */
    fun hasRemoteSource(state: CreationInputState): Boolean =
        enableRemention && (
            state.resources.any { it.status == ReferenceUploadStatus.UPLOADED && !it.remoteUrl.isNullOrBlank() } ||
                state.digitalPerson?.image?.isNotBlank() == true
        )

    /**
     * Checks run in this order: kind supported, resolved MIME matches the declared kind, MIME
     * accepted, file size, width and height ranges, pixel and aspect ranges, then missing
     * dimensions. A source counts as local only if localUri is non-blank and not http or https.
     */
    fun validateResource(resource: ReferenceResource): String? {
        val restriction = kinds[resource.kind] ?: return "当前模型不支持${resource.kind.label}"
        val source = resource.localUri?.trim().orEmpty()
        val hasLocalSource = source.isNotEmpty() && !source.startsWith("http://", true) && !source.startsWith("https://", true)
        // Fall back from the declared MIME type to the file extension, then to the remote URL
        val resolvedMime = resolveMimeType(resource.mimeType, resource.fileName, resource.localUri)
            ?.takeUnless { it == "application/octet-stream" || it == "binary/octet-stream" }
            ?: (resource.detectedExtension.trim().removePrefix(".").lowercase(Locale.ROOT).takeIf { it.isNotEmpty() }
                ?: sequenceOf(resource.fileName, resource.localUri.orEmpty(), resource.remoteUrl.orEmpty()).map { it.knownExtension }.firstOrNull { it.isNotEmpty() })
                ?.let { inferReferenceMimeType("file.$it") }
            ?: inferReferenceMimeType(resource.remoteUrl.orEmpty())
        // An empty mime means no step could resolve a type.
        val mime = resolvedMime.orEmpty()
        // The kind comes from the MIME type when one resolves, and from the resource's
        // detectedKind otherwise. If neither gives a kind, the kind check is skipped.
        val detectedKind = mime.takeIf { it.isNotEmpty() }?.let { ReferenceMediaKind.fromMimeType(it) ?: resource.detectedKind } ?: resource.detectedKind
        if (detectedKind != null && detectedKind != resource.kind) return "请选择${resource.kind.label}"
        if (mime.isNotEmpty() && restriction.accept.none { accepted ->
                accepted.contains(mime) || (accepted.endsWith("/*") && mime.startsWith(accepted.substringBefore('/') + "/", true))
            }
        ) return "${resource.kind.label}格式不支持"
        // An unknown format is rejected only for local sources; a resource known only by a remote
        // URL goes on to the later checks.
        if (mime.isEmpty() && hasLocalSource) return "${resource.kind.label}格式无法识别"
        // A missing or non-positive maxSize means there is no size limit.
        val maxSize = restriction.maxSize?.takeIf { it > 0 }
        if (resource.sizeBytes?.let { size -> maxSize?.let { limit -> size > limit } } == true) {
            val limit = maxSize!!
            // Whole megabytes print as MB and whole kilobytes as KB, otherwise bytes. Example:
            // 10485760 gives "10MB", 2048 gives "2KB" and 1536 gives "1536B".
            val limitText = when {
                limit % 1048576L == 0L -> "${limit / 1024L / 1024L}MB"
                limit % 1024L == 0L -> "${limit / 1024L}KB"
                else -> "${limit}B"
            }
            return "${resource.kind.label}超过 $limitText"
        }
        // A local file whose size is unknown fails when a size limit exists, so an unread size
        // cannot slip past the limit.
        if (hasLocalSource && maxSize != null && resource.sizeBytes == null) return "${resource.kind.label}尺寸读取失败"
        val width = resource.width
        val height = resource.height
        // Range checks run only for known positive dimensions, and bounds of zero or less are
        // ignored.
        if (width != null && width > 0) {
            restriction.minWidth?.takeIf { it > 0 }?.let { if (width < it) return "宽度低于 ${it}px" }
            restriction.maxWidth?.takeIf { it > 0 }?.let { if (width > it) return "宽度超过 ${it}px" }
        }
        if (height != null && height > 0) {
            restriction.minHeight?.takeIf { it > 0 }?.let { if (height < it) return "高度低于 ${it}px" }
            restriction.maxHeight?.takeIf { it > 0 }?.let { if (height > it) return "高度超过 ${it}px" }
        }
        if (width != null && height != null && width > 0 && height > 0) {
            // Multiplying as Long keeps large width times height products from overflowing Int.
            val pixels = width.toLong() * height
            restriction.minPixels?.takeIf { it > 0 }?.let { if (pixels < it) return "分辨率过低" }
            restriction.maxPixels?.takeIf { it > 0 }?.let { if (pixels > it) return "分辨率过高" }
            val aspect = width.toDouble() / height
            restriction.minAspectRatio?.takeIf { it > 0 }?.let {
                // Whole-number ratios print without a decimal: 2.0 shows as "2", while 1.5 stays
                // "1.5".
                if (aspect < it) return "宽高比低于 ${if (it % 1.0 == 0.0) it.toLong().toString() else it.toString()}"
            }
            restriction.maxAspectRatio?.takeIf { it > 0 }?.let {
                if (aspect > it) return "宽高比超过 ${if (it % 1.0 == 0.0) it.toLong().toString() else it.toString()}"
            }
        }
        // If any width, height, pixel or aspect bound is configured, a local resource must report
        // positive dimensions; remote-only resources are exempt from this check.
        val requiredWidth = (restriction.minWidth ?: 0) > 0 || (restriction.maxWidth ?: 0) > 0
        val requiredHeight = (restriction.minHeight ?: 0) > 0 || (restriction.maxHeight ?: 0) > 0
        val requiredPixels = (restriction.minPixels ?: 0L) > 0L || (restriction.maxPixels ?: 0L) > 0L ||
            (restriction.minAspectRatio ?: 0.0) > 0.0 || (restriction.maxAspectRatio ?: 0.0) > 0.0
        val missingRequired = (requiredWidth && (resource.width ?: 0) <= 0) ||
            (requiredHeight && (resource.height ?: 0) <= 0) ||
            (requiredPixels && ((resource.width ?: 0) <= 0 || (resource.height ?: 0) <= 0))
        if (hasLocalSource && missingRequired) return "${resource.kind.label}尺寸读取失败"
        return null
    }

    /**
     * Walks the resources in list order. Resources without a usable source and ERROR ones are kept
     * only for counting. INSPECTING ones become candidates without a capacity check if their kind
     * is uploadable and configured. Every other resource is checked against the resources seen
     * before it plus itself.
     */
    fun buildValidationResult(state: CreationInputState): ReferenceValidationResult {
        val errors = linkedMapOf<String, String>()
        val states = state.resources
        val protectedStates = mutableListOf<ReferenceResource>()
        val candidates = mutableListOf<ReferenceResource>()

        for (resource in states) {
            if (!resource.hasUsableSource) {
                protectedStates += resource
                continue
            }
            if (resource.status == ReferenceUploadStatus.ERROR) {
                protectedStates += resource
                continue
            }
            if (resource.status == ReferenceUploadStatus.INSPECTING) {
                protectedStates += resource
                if (resource.kind.canUpload && kinds.containsKey(resource.kind)) {
                    candidates += resource
                }
                continue
            }

            // Only earlier resources and this one are counted, so a later resource never pushes
            // out an earlier one. Example: maxCount 2 with three usable images fails only the
            // third, since 3 > 2.
            val nextState = state.copy(resources = protectedStates + resource)
            val convertedReferences = nextState.resources
            val remoteDigitalPersonCount = countDigitalPersonReferences(nextState)
            val selectedCount = convertedReferences.count { it.hasUsableSource }
            val capacityError = when {
                selectedCount + remoteDigitalPersonCount > maxCount -> {
                    "参考素材最多 $maxCount 个"
                }
                resource.kind.canUpload -> {
                    // Only resources before the first one with this id are counted, so a duplicate
                    // id limits the count to the resources before its first use.
                    val previousIndex = convertedReferences.indexOfFirst { it.id == resource.id }
                    val previousReferences = convertedReferences.take(
                        if (previousIndex >= 0) previousIndex else convertedReferences.size
                    )
                    val kindRestriction = kinds[resource.kind]
                    var kindError: String? = null
                    if (kindRestriction != null) {
                        val kindLimit = kindRestriction.maxCount ?: 0
                        val previousKindCount = previousReferences.count {
                            it.hasUsableSource && it.kind == resource.kind
                        }
                        val imageExtra = if (resource.kind == ReferenceMediaKind.IMAGE) {
                            remoteDigitalPersonCount
                        } else {
                            0
                        }
                        // The + 1 counts the resource itself, and for images the digital person
                        // takes a slot too. Example: image cap 2, one earlier image and a digital
                        // person gives 1 + 1 + 1 > 2.
                        if (previousKindCount + 1 + imageExtra > kindLimit) {
                            kindError = limitMessage(
                                resource.kind,
                                kindLimit,
                                remoteDigitalPersonCount > 0
                            )
                        }
                    }
                    // A per-kind count error takes precedence over the file checks in
                    // validateResource.
                    kindError ?: validateResource(resource)
                }
                else -> {
                    "无法识别文件格式"
                }
            }

            // Rejected resources are still added here, so they keep counting toward the capacity
            // of the resources after them.
            protectedStates += resource
            if (capacityError == null) {
                candidates += resource
            } else {
                errors[resource.id] = capacityError
            }
        }

        // Known durations are summed per kind over accepted candidates. The maximum check fires
        // even when some durations are unknown. The minimum check needs at least one resource and
        // every duration known. Example: maximum 30 with videos of 20 and 15 seconds gives 35 >
        // 30, and the minimum check is skipped.
        val durationErrors = mutableMapOf<ReferenceMediaKind, String>()
        kinds.forEach { (kind, restriction) ->
            val kindResources = candidates.filter {
                it.hasUsableSource && it.kind == kind && it.status != ReferenceUploadStatus.ERROR
            }
            val totalDuration = kindResources.mapNotNull { it.durationSeconds }.sum()
            val hasUnknownDuration = kindResources.isNotEmpty() && kindResources.any { it.durationSeconds == null }
            val maxTotalDuration = restriction.maxTotalDuration
            if (maxTotalDuration != null && maxTotalDuration > 0 && totalDuration > maxTotalDuration) {
                durationErrors[kind] = "${kind.label}总时长 ${totalDuration.formatSeconds()} 秒，最多 ${maxTotalDuration.formatSeconds()} 秒"
                return@forEach
            }
            val minTotalDuration = restriction.minTotalDuration
            if (minTotalDuration != null && minTotalDuration > 0 && kindResources.isNotEmpty() && !hasUnknownDuration && totalDuration < minTotalDuration) {
                durationErrors[kind] = "${kind.label}总时长 ${totalDuration.formatSeconds()} 秒，至少 ${minTotalDuration.formatSeconds()} 秒"
            }
        }
        return ReferenceValidationResult(errors, durationErrors)
    }

    /**
     * Only a set of exactly one kind gets its own label; an empty set or several kinds get the
     * generic wording.
     */
    fun suffixForAllowedKinds(prefix: String, imageLabel: String): String = when (allowedKinds) {
        setOf(ReferenceMediaKind.IMAGE) -> "$prefix$imageLabel"
        setOf(ReferenceMediaKind.VIDEO) -> "${prefix}视频"
        setOf(ReferenceMediaKind.AUDIO) -> "${prefix}音频"
        else -> "${prefix}素材"
    }

    companion object {
        /**
         * A null model, a missing reference config or a non-positive maxCount gives a disabled
         * policy that still keeps the flags and the placeholder.
         */
        fun fromModel(model: AigcModel?): ReferenceMediaPolicy {
            val reference = model?.referenceImage
            val enableRemention = reference?.enableRemention == true
            val digitalPersonSelect = reference?.digitalPersonSelect == true
            if (reference == null || reference.maxCount <= 0) {
                return ReferenceMediaPolicy(
                    presentation = ReferencePresentation.COMMON,
                    minCount = 0,
                    maxCount = 0,
                    kinds = emptyMap(),
                    enableRemention = enableRemention,
                    digitalPersonSelect = digitalPersonSelect,
                    inputPlaceholder = model?.inputPlaceholder.orEmpty()
                )
            }
            // Accept types are trimmed, stripped of blanks, lowercased and de-duplicated, keeping
            // their order.
            val acceptTypes = reference.accept
                .asSequence()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .mapTo(linkedSetOf()) { it.lowercase(Locale.ROOT) }
            // Keys that fromWireName cannot map, or that map to a kind that cannot be uploaded,
            // are dropped.
            val restrictions = reference.fileRestrictions
                .mapNotNull { (wireName, restriction) ->
                    ReferenceMediaKind.fromWireName(wireName)?.takeIf { it.canUpload }?.let { kind -> kind to restriction }
                }
                .toMap(linkedMapOf())

            // Per-kind restrictions decide the kinds whenever any exist, even if all of them were
            // dropped, which leaves no kinds. Without restrictions the accept types decide, and
            // without either only IMAGE is allowed.
            val allowedKinds: Collection<ReferenceMediaKind> = when {
                reference.fileRestrictions.isNotEmpty() -> restrictions.keys
                acceptTypes.isNotEmpty() -> acceptTypes.mapNotNullTo(linkedSetOf()) { ReferenceMediaKind.fromMimeType(it)?.takeIf { kind -> kind.canUpload } }
                else -> setOf(ReferenceMediaKind.IMAGE)
            }
            val kinds = allowedKinds.associateWithTo(linkedMapOf()) { kind ->
                val restriction = restrictions[kind]
                val fallback = restriction ?: AigcModel.FileRestriction()
                val accept = acceptTypes
                    .filter { ReferenceMediaKind.fromMimeType(it) == kind }
                    .ifEmpty { listOf("${kind.wireName}/*") }
                AigcModel.FileRestriction(
                    maxCount = (restriction?.maxCount ?: reference.maxCount).coerceAtLeast(0),
                    maxSize = restriction?.maxSize ?: reference.maxSize.takeIf { it > 0 },
                    accept = accept,
                    maxTotalDuration = fallback.maxTotalDuration,
                    minTotalDuration = fallback.minTotalDuration,
                    minWidth = fallback.minWidth,
                    maxWidth = fallback.maxWidth,
                    minHeight = fallback.minHeight,
                    maxHeight = fallback.maxHeight,
                    minPixels = fallback.minPixels,
                    maxPixels = fallback.maxPixels,
                    minAspectRatio = fallback.minAspectRatio,
                    maxAspectRatio = fallback.maxAspectRatio
                )
            }
            // The type is compared trimmed and without regard to case; any unknown value means
            // COMMON.
            val presentation = when (reference.type.trim().lowercase(Locale.ROOT)) {
                "first-frame" -> ReferencePresentation.FIRST_FRAME
                "first-last-frame" -> ReferencePresentation.FIRST_LAST_FRAME
                else -> ReferencePresentation.COMMON
            }
            return ReferenceMediaPolicy(
                presentation = presentation,
                minCount = reference.minCount.coerceAtLeast(0),
                maxCount = reference.maxCount,
                kinds = kinds,
                enableRemention = enableRemention,
                digitalPersonSelect = digitalPersonSelect,
                inputPlaceholder = model!!.inputPlaceholder
            )
        }

        /**
         * Counts resources with a usable source, plus one for a digital person with an image.
         */
        fun countReferences(state: CreationInputState): Int =
            state.resources.count { it.hasUsableSource } + countDigitalPersonReferences(state)

        /**
         * Gives the smaller of the overall and per-kind room left, each clamped at 0, and 0 for an
         * unconfigured kind. Resources with a null id are not counted. Example: maxCount 5, image
         * cap 3, two images and a digital person give min(5 - 2 - 1, 3 - 2 - 1) = min(2, 0) = 0.
         */
        fun remainingQuota(policy: ReferenceMediaPolicy, kind: ReferenceMediaKind, state: CreationInputState): Int {
            val kindLimit = policy.maxCountOf(kind) ?: return 0
            val references = state.resources.filter { it.hasUsableSource && it.id != null }
            val digitalPersonCount = countDigitalPersonReferences(state)
            val totalRemaining = (policy.maxCount - references.size - digitalPersonCount).coerceAtLeast(0)
            val kindCount = references.count { it.kind == kind }
            val imageExtraCount = if (kind == ReferenceMediaKind.IMAGE) digitalPersonCount else 0
            return minOf(totalRemaining, (kindLimit - kindCount - imageExtraCount).coerceAtLeast(0))
        }
    }
}

/** A digital person with an image takes one image slot. */
private fun countDigitalPersonReferences(state: CreationInputState): Int =
    if (state.digitalPerson?.image.isNullOrBlank()) 0 else 1

private fun Double.formatSeconds(): String = formatOneDecimal(this)

/**
 * With a digital person present, the image limit uses the combined image and digital-person
 * wording; every other case names the kind alone.
 */
private fun limitMessage(
    kind: ReferenceMediaKind,
    limit: Int,
    hasDigitalPerson: Boolean
): String = when {
    kind == ReferenceMediaKind.IMAGE && hasDigitalPerson -> "图片和数字人最多 $limit 个"
    else -> "${kind.label}最多 $limit 个"
}
