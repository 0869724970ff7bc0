/*
 * Builds a state reducer. Given the current state object, it returns a copy with the captured
 * enabled flag written into one field. caseIndex is fixed at construction and chooses which state
 * type p1 is cast to and which field changes. A p1 of the wrong type throws ClassCastException.
 */
package unnamed

import com.airbnb.mvrx.Loading
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.editor.helper.EditorSubtitleConfigHelper
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewState
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewState
import com.selretix.chanjing.ui.profile.FormatIllegal
import com.selretix.chanjing.ui.profile.UserProfileViewState
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState

class SmartScriptStateUpdater(
    val enabled: Boolean,
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Cases 0 and 1 both set the sixth field, and every other field is carried over.
            0, 1 -> {
                val state = p1 as SmartScriptPrepareViewState
                state.copy(state.component1(), state.component2(), state.component3(), state.component4(), state.component5(), enabled)
            }
            2 -> {
                val state = p1 as TeamAssetAudioViewState
                // The second and third fields take enabled and the fourth takes its inverse, so
                // enabled true yields true, true, false. The last field is reset to a fresh
                // Loading.
                state.copy(
                    state.component1(),
                    enabled,
                    enabled,
                    !enabled,
                    state.component5(),
                    state.component6(),
                    state.component7(),
                    state.component8(),
                    state.component9(),
                    state.component10(),
                    state.component11(),
                    Loading()
                )
            }
            5 -> {
                val state = p1 as UserProfileViewState
                // Only the eighth field changes, to a FormatIllegal holding one of two fixed
                // messages chosen by enabled.
                state.copy(
                    state.component1(),
                    state.component2(),
                    state.component3(),
                    state.component4(),
                    state.component5(),
                    state.component6(),
                    state.component7(),
                    FormatIllegal(if (enabled) "上传超过20M的头像图片，请重新选择" else "头像仅支持png、jpg、jpeg格式")
                )
            }
            6 -> {
                val scene = p1 as EditorSceneModel
                val config = scene.subtitleConfig
                // The sixth subtitle field takes enabled. The whole config then gets its default
                // prop filled in before scene is stored back.
                val updatedConfig = config.copy(
                    config.component1(),
                    config.component2(),
                    config.component3(),
                    config.component4(),
                    config.component5(),
                    enabled
                )
                // Only subtitleConfig is replaced, and the other scene fields are kept.
                scene.copy(subtitleConfig = EditorSubtitleConfigHelper.withDefaultProp(updatedConfig))
            }
            else -> {
                // caseIndex 3 and 4, and any value below 0 or above 6, land here and set the ninth
                // field.
                val it = p1 as VipSubscribeViewState
                it.copy(
                    it.component1(),
                    it.component2(),
                    it.component3(),
                    it.component4(),
                    it.component5(),
                    it.component6(),
                    it.component7(),
                    it.component8(),
                    enabled
                )
            }
        }
    }

}
