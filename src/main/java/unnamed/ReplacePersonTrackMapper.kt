/*
 * Returns a copy of a scene in which a person track is replaced, with the other thirteen
 * components passed through unchanged. A track matches only when its type is "person" and its key
 * matches, so a track of another type with the same key is kept. When scene.tracks is null, the
 * new track list stays null.
 */
package unnamed

import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.editor.EditorTrackModel

class ReplacePersonTrackMapper(
   val personTrack: EditorTrackModel,
   val replacementTrack: EditorTrackModel,
   val sceneCase: Int
) : (EditorSceneModel) -> EditorSceneModel {
   override operator fun invoke(scene: EditorSceneModel): EditorSceneModel {
      // Swaps the "person" track that has personTrack's key for replacementTrack.
      val tracks = scene.tracks?.map { track ->
         if (track.type == "person" && track.key == personTrack.key) replacementTrack else track
      }

      // Every matching track is replaced, so duplicate entries with the same key all become
      // replacementTrack.
      return scene.copy(
         scene.component1(), scene.component2(), tracks, scene.component4(), scene.component5(),
         scene.component6(), scene.component7(), scene.component8(), scene.component9(), scene.component10(),
         scene.component11(), scene.component12(), scene.component13(), scene.component14()
      )
   }
}
