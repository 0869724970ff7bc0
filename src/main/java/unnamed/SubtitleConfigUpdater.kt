package unnamed

import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.editor.EditorSubtitleConfigModel

/**
 * Holds the four subtitle margins to apply to a scene.
 */
class SubtitleConfigUpdater(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        run {
            val model = value as EditorSceneModel
            val subtitleConfig: EditorSubtitleConfigModel =
                model.subtitleConfig.copy(
                    left = this.left,
                    top = this.top,
                    right = this.right,
                    bottom = this.bottom,
                )
            // Returns a new scene model. Only the four margins change; the rest of the subtitle
            // config and scene is carried over.
            model.copy(subtitleConfig = subtitleConfig)
        }
}
