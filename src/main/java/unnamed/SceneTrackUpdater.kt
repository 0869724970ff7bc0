/*
 * Returns a copy of an editor scene in which the object found by track key, then object key, gets
 * the new x, y, z, scale and alpha. Other tracks and objects are reused unchanged, a null track
 * list stays null, and with no match the result equals the input but is still a new copy.
 */
package unnamed

import com.selretix.chanjing.entity.editor.EditorSceneModel

class SceneTrackUpdater(
    private val trackKey: String,
    private val objKey: String,
    private val x: Int,
    private val y: Int,
    private val z: Int,
    private val scale: Int,
    private val alpha: Int,
) : Function1<EditorSceneModel, EditorSceneModel> {
    override fun invoke(parentModel: EditorSceneModel): EditorSceneModel {
        val parentTracks = parentModel.tracks
        val mappedTracks = if (parentTracks != null) {
            parentTracks.map { track ->
                if (track.key == trackKey) {
                    // Every object with a matching key is updated, so duplicate keys all receive
                    // the same values.
                    track.copy(obj = track.obj.map { obj ->
                        if (obj.key == objKey) {
                            obj.copy(x = x, y = y, z = z, scale = scale, alpha = alpha)
                        } else {
                            obj
                        }
                    })
                } else {
                    track
                }
            }
        } else null
        return parentModel.copy(tracks = mappedTracks)
    }
}
