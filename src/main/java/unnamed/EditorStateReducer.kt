/*
 * Closes over one nullable string and a kind selector, and applies that string to the argument in
 * a way chosen by kind. Kinds 0 to 2 return an edited copy of an EditorSceneModel, kind 3 sets up
 * a Coil ImageRequest.Builder, and kinds 4 to 6 return a copied VipSubscribeViewState; any other
 * kind throws. Most branches turn a null value into an empty string, but kind 5 keeps null, and
 * kind 2 compares it directly with track keys.
 */
package unnamed

import coil3.request.ImageRequest
import coil3.video.videoFrameMillis

import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.editor.EditorSliceModel
import com.selretix.chanjing.ui.activity.vip.PayFail
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewState

class EditorStateReducer(
    private val value: String?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            // Kinds 0 and 1 behave identically: all TTS slices are replaced by a single slice
            // whose text is value.
            0 -> (arg as EditorSceneModel).let { it.copy(audio = it.audio.copy(tts = it.audio.tts.copy(slice = listOf(EditorSliceModel(text = value.orEmpty()))))) }

            1 -> (arg as EditorSceneModel).let { it.copy(audio = it.audio.copy(tts = it.audio.tts.copy(slice = listOf(EditorSliceModel(text = value.orEmpty()))))) }

            // Only tracks whose key equals value are changed; null tracks stay null.
            2 ->
                (arg as EditorSceneModel).let { sceneModel ->
                    sceneModel.copy(
                        tracks = sceneModel.tracks?.map { track ->
                            if (track.key == value) {
                                // The flip of every object in the track toggles: l2r becomes none,
                                // and any other value, none included, becomes l2r.
                                track.copy(
                                    obj = track.obj.map { obj ->
                                        obj.copy(flip = if (obj.flip == "l2r") "none" else "l2r")
                                    },
                                )
                            } else {
                                track
                            }
                        },
                    )
                }

            // The frame time is set only for a non-blank value; apply returns the same builder,
            // whether or not it was changed.
            3 -> (arg as ImageRequest.Builder).apply { if (!value.isNullOrBlank()) videoFrameMillis(0L) }

            4 -> (arg as VipSubscribeViewState).copy(recommendName = value.orEmpty())

            // Unlike kinds 4 and 6, a null value is stored as null here, not as an empty string.
            5 -> (arg as VipSubscribeViewState).copy(userInviteCode = value)

            // The failure effect carries value as its text, with an empty string when value is
            // null.
            6 -> (arg as VipSubscribeViewState).copy(uiEffect = PayFail(value.orEmpty()))

            else -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
        }
}
