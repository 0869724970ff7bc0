/*
 * Applies a captured target and int to the argument in one of five ways chosen by caseId. It can
 * report a layout's root position and size to a callback, set a content description, pass an error
 * to a preview controller, or return a modified copy of a film config or a scene model. The int
 * serves as a passed-through index, a selector between two descriptions, a session id or a volume,
 * depending on the branch.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.entity.editor.EditorBgMusicModel
import com.selretix.chanjing.entity.editor.EditorMusicModel
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeMention
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowFilmConfig
import com.selretix.chanjing.ui.widget.editor.preview.EditorPersonPreviewController

/**
 * Single-argument lambda capturing one object and one int; [caseId] selects which body runs.
 */
class MiscDispatchLambda(
    val target: Any?,
    val index: Int,
    val caseId: Int,
) : Function1<Any?, Any?> {
    /**
     * Takes index before target and stores them in the primary order.
     */
    constructor(index: Int, target: Any?, caseId: Int) : this(target, index, caseId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any caseId not listed runs the music-model branch.
        when (caseId) {
            1 -> {
                val callback = target as (Int, Offset, Size) -> Any?
                val coordinates = p1 as LayoutCoordinates
                // The offset is taken relative to the root layout, and the integer pixel size is
                // converted to floats. For example, a 100 by 40 node gives Size(100f, 40f), passed
                // to the callback with index.
                val offset = coordinates.positionInRoot()
                val width = coordinates.size.width.toFloat()
                val height = coordinates.size.height.toFloat()
                callback(index, offset, Size(width, height))
                return Unit
            }
            2 -> {
                val mention = target as CreativeMention
                val receiver = p1 as SemanticsPropertyReceiver
                // When index is 0, one of two prefixes is chosen depending on whether referenceId
                // is null, and the label is appended to it. Any other index gives the label
                // followed by a fixed suffix.
                receiver.contentDescription = if (index == 0) {
                    (if (mention.referenceId == null) "\u9009\u62e9" else "\u9884\u89c8") + mention.label
                } else {
                    mention.label + "\u5f15\u7528"
                }
                return Unit
            }
            3 -> {
                val controller = target as EditorPersonPreviewController
                val message = p1 as String
                // Ignore errors of preview sessions that are no longer the current one.
                if (index == controller.sessionId) {
                    controller.fail(message)
                }
                return Unit
            }
            5 -> {
                val pojo = target as MusicPojo?
                val config = p1 as HotFollowFilmConfig
                // A null pojo yields bgmMode "none" with empty id and url. Null fields of a
                // present pojo also become empty strings. index becomes the volume.
                val bgmMode = if (pojo == null) "none" else "user"
                val id = pojo?.id
                val url = pojo?.url
                return config.copy(
                    bgmMode = bgmMode,
                    musicId = id ?: "",
                    musicUrl = url ?: "",
                    musicVolume = index
                )
            }
            else -> {
                // Replaces only bgMusic. It uses the model's id and url, with index as the third
                // value, and copy keeps every other scene field.
                val model = target as EditorMusicModel
                return (p1 as EditorSceneModel).copy(
                    bgMusic = EditorBgMusicModel(model.id, model.url, index)
                )
            }
        }
    }
}
