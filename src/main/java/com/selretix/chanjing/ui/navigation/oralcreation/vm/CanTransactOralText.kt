/*
 * Checks whether a text track can be handled as oral text. It rejects tracks with no object, a
 * track key or object key that is duplicated or blank, or an object whose parent key differs.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextProps

internal fun canTransactOralText(
    model: EditorTrackModel,
    allTracks: List<EditorTrackModel>,
): Boolean {
    val obj = model.obj.firstOrNull() ?: return false
    if (model.type != "text") return false
    if (allTracks.count { track -> track.key == model.key } != 1) return false
    if (obj.key.isBlank()) return false
    // Counts matches in every object of every track, so an object key reused in another track also
    // fails.
    if (allTracks.sumOf { track -> track.obj.count { it.key == obj.key } } != 1) return false
    return obj.fatherKey == model.key && OralTextProps.isPlainTextModel(obj)
}
