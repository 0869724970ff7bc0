package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.net.dto.CommonFilesInfo
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference

/**
 * Fills a remote reference's media info from the server's file lookup. Without a lookup result,
 * or for a value the lookup left out, the reference keeps what it already had.
 */
internal fun mergeRemoteMetadata(reference: CreativeReference, info: CommonFilesInfo.Item?): CreativeReference {
    if (info == null) return reference
    return reference.copy(
        sizeBytes = info.fileSize ?: reference.sizeBytes,
        durationSeconds = info.duration ?: reference.durationSeconds,
        width = info.width ?: reference.width,
        height = info.height ?: reference.height,
    )
}
