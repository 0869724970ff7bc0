/*
 * Maps one argument through a branch chosen by classId. Depending on the branch, it reports
 * exposure events for each ComfyApp, reads ids or URLs from media objects, sets a semantics
 * description, compares a view's tag, or disables a beauty filter effect. Casts are checked only
 * when invoke runs, so each caller must pair its classId with the argument type that branch casts
 * to.
 */
package unnamed

import android.view.View

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

import coil3.compose.AsyncImagePainter

import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.ComfyApp
import com.selretix.chanjing.db.pojo.common.ParentMediaTags
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.工具页面曝光
import com.selretix.chanjing.ui.navigation.comfyui.VideoWithPlayer
import com.selretix.component.dh.v.beauty.BeautyViewState
import com.selretix.component.dh.v.beauty.DisableFilterUIEffect
import com.selretix.lib_base.v2.utils.TAG_STATE_VIEW_ID

// Shared one-argument lambda; classId selects which body runs.
class DispatchFunction13(
    val classId: Int,
) : (Any?) -> Any? {
    override operator fun invoke(param: Any?): Any? {
        return when (classId) {
            0 -> {
                (param as List<ComfyApp>).map { app ->
                    val page = 工具页面曝光
                    // Only the app name and id differ from the base attributes.
                    page.copy(
                        page.component1(), page.component2(), page.component3(),
                        page.component4(), page.component5(), page.component6(),
                        app.name, app.id.toString(),
                    )
                }.forEach { attributes ->
                    reportEvent(attributes)
                }
                Unit
            }
            // Null when the item has no video.
            1 -> (param as VideoWithPlayer).video?.url
            // Returns the same object, typed as AsyncImagePainter.State.
            2 -> param as AsyncImagePainter.State
            3 -> {
                (param as SemanticsPropertyReceiver).contentDescription = "确认声音"
                Unit
            }
            4, 5, 6, 7 -> {
                // The cast only checks that param is a non-null Int. The value itself is ignored,
                // and every one of these ids returns "audio".
                param as Int
                "audio"
            }
            8 -> {
                // Accepts a String or null, fails on any other type, and returns Unit.
                param as String?
                Unit
            }
            9 -> (param as ParentMediaTags).id
            10 -> (param as AudioPojo).id
            // Uses equals rather than identity on the tag; ids 17 and 18 behave identically.
            17 -> (param as View).tag == TAG_STATE_VIEW_ID
            18 -> (param as View).tag == TAG_STATE_VIEW_ID
            else -> {
                // Reached by every classId not listed above, negatives included, so any unlisted id
                // must be given a BeautyViewState.
                val state = param as BeautyViewState
                // Keeps every field but the UI effect.
                state.copy(pendingUIEffect = DisableFilterUIEffect)
            }
        }
    }
}
