package unnamed

import com.selretix.chanjing.entity.editor.EditorSceneModel

/** Sets the layer order of the track keyed trackKey. A null track list stays null. */
class TrackZIndexUpdater(private val trackKey: String, private val zIndex: Int, private val kind: Int) :
    (EditorSceneModel) -> EditorSceneModel {
    override fun invoke(scene: EditorSceneModel): EditorSceneModel =
        scene.copy(tracks = scene.tracks?.map { track ->
            if (track.key == trackKey) track.copy(zIndex = zIndex) else track
        })
}
