/*
 * Maps a stored draft snapshot to a list row, titled and covered from its first scene or the
 * selected person's resource.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralLocalDraftRow
import com.selretix.chanjing.ui.navigation.oralcreation.vm.personObj

internal fun OralDraftSnapshot.toLocalDraftRow(): OralLocalDraftRow {
    // An absent or empty scene list throws, so no row is built.
    val scene = requireNotNull(workspace.scene?.firstOrNull()) { "本机草稿场景无效" }
    val selection = person
    val resource = selection?.personId?.let { this.resource.person?.get(it) }

    // Joined slice text is trimmed and cut to 40 characters; if blank, the resource name, then a
    // placeholder, is used.
    val title = scene.audio.tts.slice
        .orEmpty()
        .joinToString("") { it.plainText }
        .trim()
        .take(40)
        .ifBlank { resource?.name.orEmpty().ifBlank { "未命名草稿" } }

    // Tries the scene person URL, then the resource webp, then the resource URL; if all are blank,
    // the cover is null.
    val previewUrl = scene.personObj?.url.orEmpty().ifBlank {
        resource?.webpUrl.orEmpty().ifBlank {
            resource?.url.orEmpty()
        }
    }.ifBlank { null }

    return OralLocalDraftRow(
        owner = owner,
        draftId = draftId,
        revision = revision,
        updatedAt = updatedAt,
        step = step,
        title = title,
        cover = previewUrl,
    )
}
