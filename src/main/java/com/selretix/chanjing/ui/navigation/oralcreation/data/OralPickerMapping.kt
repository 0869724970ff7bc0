package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.entity.editor.EditorBackgroundResourceModel
import com.selretix.chanjing.entity.editor.EditorBgModel
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorResourceModel
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import kotlin.math.ceil

/**
 * Builds the SCENE + RESOURCE(background) pair for a background selection.
 *
 * The scene holds a single "background" track with one background obj, scaled to
 * cover the [canvasWidth] x [canvasHeight] canvas (keeping its aspect ratio) and
 * centred on it. The resource holds the background in its `resourceMap`, keyed by id.
 */
fun buildBackgroundPair(model: EditorBgModel, canvasWidth: Int, canvasHeight: Int): Pair<EditorSceneModel, EditorResourceModel> {
    require(model.id.isNotBlank() && model.url.isNotBlank()) { "背景资源不可用" }
    require(canvasWidth > 0 && canvasHeight > 0)
    // Cover scale; without a known source size the background takes the canvas size.
    val scale = if (model.width > 0 && model.height > 0) {
        // Taking the larger ratio makes the background cover the canvas, overflowing on one axis.
        // For example, a 2000x1000 source on a 1000x2000 canvas gives scale 2, so the background
        // is 4000x2000.
        maxOf(canvasWidth.toDouble() / model.width, canvasHeight.toDouble() / model.height)
    } else {
        null
    }
    // Rounding up keeps the background from falling a pixel short of the canvas.
    val bgWidth = if (scale != null) ceil(model.width * scale).toInt() else canvasWidth
    val bgHeight = if (scale != null) ceil(model.height * scale).toInt() else canvasHeight
    val bgResourceModel: EditorBackgroundResourceModel
    // Offsets go negative when the background overflows, e.g. left = (1000 - 4000) / 2 = -1500.
    val bgObj = EditorObjModel(
        type = "background",
        type2 = model.type2,
        id = model.id,
        x = (canvasWidth - bgWidth) / 2,
        y = (canvasHeight - bgHeight) / 2,
        width = bgWidth,
        height = bgHeight,
        url = model.url,
        cover = model.cover,
        duration = model.duration.toDouble(),
        objId = model.id
    )
    bgResourceModel = EditorBackgroundResourceModel(
        cover = model.cover,
        duration = model.duration,
        id = model.id,
        name = model.name,
        url = model.url
    )
    val work = EditorSceneModel(
        tracks = listOf(
            EditorTrackModel(
                type = "background",
                obj = listOf(bgObj)
            )
        )
    )
    // The obj's objId matches this map key, which is why a blank id is rejected.
    val resource = EditorResourceModel(
        background = mapOf(model.id to bgResourceModel)
    )
    return Pair(work, resource)
}
