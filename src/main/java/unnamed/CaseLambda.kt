package unnamed

import com.selretix.chanjing.entity.editor.EditorAudioManModel
import com.selretix.chanjing.entity.editor.EditorSceneModel

/** Gives the scene's text-to-speech audio the voice of audioMan; nothing else changes. */
class CaseLambda(private val audioMan: EditorAudioManModel, private val kind: Int) :
    (EditorSceneModel) -> EditorSceneModel {
    override fun invoke(scene: EditorSceneModel): EditorSceneModel =
        scene.copy(audio = scene.audio.copy(tts = scene.audio.tts.copy(audioMan = audioMan.id)))
}
