@file:JvmName("OralStickerTransactionKt")

package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorTrackModel

// A track the sticker panel may edit: a uniquely keyed picture track holding exactly one complete material object.
internal fun EditorTrackModel.isSingleMaterialTrack(tracks: List<EditorTrackModel>): Boolean {
    // A blank key is never editable.
    if (key.isBlank()) return false
    if (tracks.count { it.key == key } != 1 || obj.size != 1) return false
    val material = obj.first()
    // Flip must be "none" or "l2r", and NaN or infinite alpha is rejected.
    return type == "picture" && material.type == "material" && material.key == key && material.fatherKey == key &&
        material.id.isNotBlank() && material.objId == material.id && material.url.isNotBlank() &&
        material.width > 0 && material.height > 0 && material.transition == null && material.lockBespread &&
        material.flip in setOf("none", "l2r") && material.alpha.isFinite()
}
