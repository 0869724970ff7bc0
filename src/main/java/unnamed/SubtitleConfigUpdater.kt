package unnamed

import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.editor.EditorSubtitleConfigModel

/**
 * Holds the subtitle position and size to apply to a scene.
 */
class SubtitleConfigUpdater(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        run {
            val model = value as EditorSceneModel
            val subtitleConfig: EditorSubtitleConfigModel =
                model.subtitleConfig.copy(
                    x = this.x,
                    y = this.y,
                    width = this.width,
                    height = this.height,
                )
            // Returns a new scene model. Only these four fields change; the rest of the subtitle
            // config and scene is carried over.
            model.copy(subtitleConfig = subtitleConfig)
        }
}
