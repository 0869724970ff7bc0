package unnamed

import com.selretix.chanjing.entity.editor.EditorSceneModel

/**
 * Moves, sizes and turns every object keyed objKey inside every track keyed trackKey. A null
 * track list stays null.
 */
class SubtitleTransformUpdater(
    private val trackKey: String,
    private val objKey: String,
    private val rotation: Int,
    private val x: Int,
    private val y: Int,
    private val width: Int,
    private val height: Int,
) : (EditorSceneModel) -> EditorSceneModel {
    override fun invoke(scene: EditorSceneModel): EditorSceneModel =
        scene.copy(tracks = scene.tracks?.map { track ->
            if (track.key == trackKey) {
                track.copy(obj = track.obj.map { obj ->
                    if (obj.key == objKey) obj.copy(r = rotation, x = x, y = y, width = width, height = height) else obj
                })
            } else {
                track
            }
        })
}
