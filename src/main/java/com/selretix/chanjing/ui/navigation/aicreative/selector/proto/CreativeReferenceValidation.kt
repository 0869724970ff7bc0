/*
 * Checks a list of creative references against a capability and returns the first failing message,
 * or null when every check passes. It runs whole-list checks first: duplicates, total count,
 * whether each kind is supported, and per-kind quotas. Then it checks each reference in turn for
 * preview, person id, format, size, duration and dimensions, and finally checks the total video
 * duration. PERSON references share the image config and quota. When local files may be read and a
 * reference has a uri, missing metadata gives a "retry" message rather than being skipped.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.proto

import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceCapability
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceKind

/**
 * 校验参考素材列表，返回第一条错误信息；全部通过时返回 null。
 */
fun validateReferences(
    references: List<CreativeReference>,
    limits: CreativeReferenceCapability,
    requireMinimum: Boolean = true,
    localBytesAvailable: Boolean = true
): String? {
    // Identity duplicates shrink the set, e.g. three references with two sharing an identity give
    // a set of 2 against a list of 3.
    if (references.map { it.identity }.toSet().size != references.size) {
        return "不能重复添加同一素材"
    }
    if (references.size > limits.maxCount) {
        return "当前模型最多支持 ${limits.maxCount} 个参考素材"
    }
    // With requireMinimum false, a list below minCount passes, as it does for the total-duration
    // minimum later.
    if (requireMinimum && references.size < limits.minCount) {
        return "请至少添加 ${limits.minCount} 个参考素材"
    }

    // 按媒体类型统计数量
    // 数字人素材（PERSON）与图片共用 image 配额
    val imageLikeRefs = references.filter { it.kind != CreativeReferenceKind.VIDEO }
    val videoRefs = references.filter { it.kind == CreativeReferenceKind.VIDEO }
    // A null image config rejects both IMAGE and PERSON references, because imageLikeRefs includes
    // both.
    if (imageLikeRefs.isNotEmpty() && limits.image == null) {
        return "当前模型不支持图片素材"
    }
    // acceptsImages blocks only the IMAGE kind; PERSON references are not affected by this flag.
    if (!limits.acceptsImages && references.any { it.kind == CreativeReferenceKind.IMAGE }) {
        return "当前槽位不支持图片素材"
    }
    if (videoRefs.isNotEmpty() && limits.video == null) {
        return "当前模型不支持视频素材"
    }
    if (!limits.allowsDigitalHuman && references.any { it.kind == CreativeReferenceKind.PERSON }) {
        return "当前模型不支持数字人参考"
    }
    // 数字人计入图片配额
    if (imageLikeRefs.size > (limits.image?.maxCount ?: 0)) {
        return "图片和数字人合计最多 ${limits.image?.maxCount ?: 0} 个"
    }
    // A null config counts as a quota of 0, but the support checks above have already returned
    // whenever references of that kind exist.
    if (videoRefs.size > (limits.video?.maxCount ?: 0)) {
        return "最多添加 ${limits.video?.maxCount ?: 0} 个视频"
    }

    // The loop returns at the first failing reference, so the message names only that one.
    references.forEach { reference ->
        // 视频素材与图片素材用不同 limits
        val oneLimit = if (reference.kind == CreativeReferenceKind.VIDEO) limits.video else limits.image
        if (reference.preview.isBlank()) {
            return "${reference.name} 的素材地址无效"
        }
        // A PERSON reference needs a non-blank personId, whatever the limits say.
        if (reference.kind == CreativeReferenceKind.PERSON && reference.personId.isNullOrBlank()) {
            return "${reference.name} 的数字人身份无效"
        }
        // 允许读取本地文件且素材有 uri 时，要求本地元数据（大小/时长/尺寸）已读取
        val canReadLocal = localBytesAvailable && !reference.uri.isNullOrBlank()

        // 格式、大小、时长与尺寸限制
        oneLimit?.let { it ->
            val name = reference.name.ifBlank { "所选素材" }
            // 格式白名单
            if (it.accept.isNotEmpty() && (canReadLocal || reference.mimeType.isNotBlank())) {
                // MIME is lowercased and its parameters dropped, e.g. "Image/PNG; x=1" becomes
                // "image/png".
                val mime = reference.mimeType.lowercase().substringBefore(';')
                // The extension comes from the preview with query and fragment removed, e.g.
                // "a/b.JPG?v=2#t" gives "jpg"; no dot gives "".
                val ext = reference.preview.substringBefore('?').substringBefore('#')
                    .substringAfterLast('.', "").lowercase()
                val match = it.accept.any { raw ->
                    val token = raw.lowercase().trim()
                    // Tokens such as ".mov" or "mov" both become "mov", which maps to
                    // "video/quicktime" so extension tokens can match by MIME.
                    val tokenExt = token.removePrefix(".")
                    val tokenMime = when (tokenExt) {
                        "jpg", "jpe", "jpeg" -> "image/jpeg"
                        "png" -> "image/png"
                        "gif" -> "image/gif"
                        "webp" -> "image/webp"
                        "heic" -> "image/heic"
                        "heif" -> "image/heif"
                        "avif" -> "image/avif"
                        "mp4" -> "video/mp4"
                        "webm" -> "video/webm"
                        "mov" -> "video/quicktime"
                        else -> null
                    }
                    token == "*/*" || token == mime ||
                        (token.endsWith("/*") && mime.startsWith(token.substringBefore('/') + "/")) ||
                        (tokenMime != null && mime == tokenMime) ||
                        (mime.isBlank() && tokenExt == ext) ||
                        (token == "image" && reference.kind != CreativeReferenceKind.VIDEO) ||
                        (token == "video" && reference.kind == CreativeReferenceKind.VIDEO)
                }
                // The format check runs only with a non-empty accept list and either a local read
                // or a known MIME type; otherwise it is skipped.
                if (!match) return "$name 的格式不受当前模型支持"
            }
            // A maxBytes of 0 or less means no size limit.
            if (it.maxBytes > 0) {
                // Without a local read, an unknown size counts as 0 and passes.
                if (canReadLocal && reference.sizeBytes == null) return "$name 的文件大小尚未读取完成，请重试"
                if ((reference.sizeBytes ?: 0L) > it.maxBytes) {
                    return "$name 超过文件大小限制"
                }
            }
            if (reference.kind == CreativeReferenceKind.VIDEO) {
                // A present duration that is NaN, infinite or not positive fails even without a
                // local read.
                val duration = reference.durationSeconds
                // 时长非有限值或不为正，或需读取本地文件却仍为 null，均视为读取失败
                if (duration != null && (!duration.isFinite() || duration <= 0.0)) {
                    return "$name 的视频时长读取失败，请重试"
                }
                // A null duration fails only when the local file could be read; otherwise the
                // duration checks are skipped.
                if (canReadLocal && duration == null) {
                    return "$name 的视频时长读取失败，请重试"
                }
                if (duration != null && it.minDuration != null && duration < it.minDuration) {
                    return "$name 的时长不能少于 ${it.minDuration} 秒"
                }
                // A maxDuration of 0.0 means no upper limit.
                if (duration != null && (it.maxDuration != null && it.maxDuration != 0.0)
                        && duration > it.maxDuration) {
                    return "$name 的时长不能超过 ${it.maxDuration} 秒"
                }
            }
            // 图片/视频分辨率校验（宽/高/像素数/宽高比）
            val hasDimLimits = listOf(
                it.minWidth, it.maxWidth,
                it.minHeight, it.maxHeight,
                it.minPixels, it.maxPixels,
                it.minAspectRatio, it.maxAspectRatio
            ).any { v -> v != null && v.toDouble() != 0.0 }
            val w = reference.width
            val h = reference.height
            // A missing or non-positive size blocks only when some dimension limit is non-zero and
            // the local file is readable.
            if (canReadLocal && hasDimLimits && (w == null || h == null || w <= 0 || h <= 0)) {
                return "$name 的尺寸尚未读取完成，请重试"
            }
            // Without a valid size, all dimension checks are skipped.
            if (w != null && h != null && w > 0 && h > 0) {
                // The multiplication uses Long, since 50000 × 50000 = 2.5e9 would overflow Int.
                val px = w.toLong() * h.toLong()
                // The ratio is width over height, e.g. 1920×1080 gives about 1.78.
                val ratio = w.toDouble() / h.toDouble()
                it.minWidth?.let { v -> if (w < v) return "$name 的尺寸不符合当前模型要求" }
                // The max limits treat 0 as unlimited. A min limit of 0 never fails, because both
                // sides are already positive.
                it.maxWidth?.let { v -> if (v != 0 && w > v) return "$name 的尺寸不符合当前模型要求" }
                it.minHeight?.let { v -> if (h < v) return "$name 的尺寸不符合当前模型要求" }
                it.maxHeight?.let { v -> if (v != 0 && h > v) return "$name 的尺寸不符合当前模型要求" }
                it.minPixels?.let { v -> if (px < v) return "$name 的尺寸不符合当前模型要求" }
                it.maxPixels?.let { v -> if (v != 0L && px > v) return "$name 的尺寸不符合当前模型要求" }
                it.minAspectRatio?.let { v -> if (ratio < v) return "$name 的尺寸不符合当前模型要求" }
                it.maxAspectRatio?.let { v -> if (v != 0.0 && ratio > v) return "$name 的尺寸不符合当前模型要求" }
            }
        }
    }

    // 视频总时长
    if (videoRefs.isNotEmpty() && limits.video != null) {
        val vl = limits.video
        if (localBytesAvailable && videoRefs.isNotEmpty()) {
            // A video with a uri but no duration blocks only when a non-zero total-duration limit
            // exists.
            val anyPending = videoRefs.any { !it.uri.isNullOrBlank() && it.durationSeconds == null }
            if (anyPending && ((vl.minTotalDuration != null && vl.minTotalDuration != 0.0) ||
                    (vl.maxTotalDuration != null && vl.maxTotalDuration != 0.0))) {
                return "视频时长尚未读取完成，请重试"
            }
        }
        // 有视频时长未知时跳过总时长校验
        val anyMissingDuration = videoRefs.any { it.durationSeconds == null }
        // Every earlier check has passed, so the unknown total duration ends validation
        // successfully.
        if (anyMissingDuration) return null
        // The total is the sum of all video durations, e.g. 3.5 + 4.0 = 7.5 seconds.
        val total = videoRefs.sumOf { it.durationSeconds ?: 0.0 }
        if (requireMinimum && vl.minTotalDuration != null && total < vl.minTotalDuration) {
            return "参考视频总时长不能少于 ${vl.minTotalDuration} 秒"
        }
        // A maxTotalDuration of 0.0 means no upper limit.
        if (vl.maxTotalDuration != null && vl.maxTotalDuration != 0.0 && total > vl.maxTotalDuration) {
            return "参考视频总时长不能超过 ${vl.maxTotalDuration} 秒"
        }
    }
    return null
}

/** validateReferences with its defaults: the minimum is required and local metadata is read. */
fun validateReferencesWithDefaults(
    references: List<CreativeReference>,
    capability: CreativeReferenceCapability,
): String? = validateReferences(references, capability)
