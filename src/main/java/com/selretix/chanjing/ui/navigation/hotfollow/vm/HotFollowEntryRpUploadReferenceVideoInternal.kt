/*
 * Pairs a content URI's media info with its duration in milliseconds, which is read through
 * MediaMetadataRetriever.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import android.media.MediaMetadataRetriever
import android.net.Uri
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.ui.common.ext.getUriMediaInfo
import com.selretix.chanjing.ui.common.proto.UriMediaInfo

suspend fun HotFollowEntryRp.uploadReferenceVideoInternalBody(
    uri: Uri
): Pair<UriMediaInfo, Long>{
    val uriMediaInfo = AppContext.context.contentResolver.getUriMediaInfo(uri)
    val retri = MediaMetadataRetriever()
    val duration = try {
        retri.setDataSource(AppContext.context, uri)
        // A missing or non-numeric duration falls back to 0.
        retri.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
    } finally {
        // Release errors are swallowed, so they cannot replace the result or an exception thrown
        // by setDataSource.
        retri.runCatching {
            release()
        }
    }
    return Pair(uriMediaInfo, duration)
}
