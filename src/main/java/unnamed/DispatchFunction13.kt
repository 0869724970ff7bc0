package unnamed

import android.content.Context
import android.view.View

import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextLayoutResult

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

import kotlin.reflect.KClass

// Shared one-argument lambda; classId selects which body runs.
class DispatchFunction13(
    val classId: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts param to the type it expects, so a classId paired with the wrong argument
     * type throws ClassCastException.
     */
    override operator fun invoke(param: Any?): Any? {
        return when (classId) {
            // Reports one exposure event per app, in list order. An empty list reports nothing and
            // still returns Unit.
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
                // Returns Unit so every branch yields a value of the shared (Any?) -> Any? type.
                Unit
            }
            // Yields null when the video or its url is null.
            1 -> (param as VideoWithPlayer).video?.url
            // Returns the state unchanged. The cast only enforces the type.
            2 -> param as AsyncImagePainter.State
            3 -> {
                (param as SemanticsPropertyReceiver).contentDescription = "确认声音"
                Unit
            }
            // Ids 4 to 7 all yield "audio". The argument is not used, but a null or non-Int value
            // still throws at the cast.
            4, 5, 6, 7 -> {
                param as Int
                "audio"
            }
            // Accepts a String or null. Any other type throws. The value itself is ignored.
            8 -> {
                param as String?
                Unit
            }
            // Ids 9 and 10 return the object's id as it is stored.
            9 -> (param as ParentMediaTags).id
            10 -> (param as AudioPojo).id
            // Ids 11 to 28 only cast and forward, so the cast fixes which argument type each id
            // accepts.
            11 -> androidx.compose.material.d(param as BackdropValue)
            12 -> androidx.compose.material.j(param as BackdropValue)
            13 -> BackdropScaffoldState.a(param as BackdropValue)
            14 -> androidx.compose.ui.node.b(param as BackwardsCompatNode)
            15 -> androidx.compose.ui.node.a(param as BackwardsCompatNode)
            16 -> androidx.compose.material3.f(param as RulerScope)
            // True only when the view's tag equals TAG_STATE_VIEW_ID. Ids 17 and 18 behave
            // identically.
            17 -> (param as View).tag == TAG_STATE_VIEW_ID
            18 -> (param as View).tag == TAG_STATE_VIEW_ID
            19 -> androidx.compose.material3.internal.c(param as SemanticsPropertyReceiver)
            20 -> androidx.compose.foundation.text.b(param as SemanticsPropertyReceiver)
            21 -> androidx.compose.foundation.text.e(param as Context)
            22 -> androidx.compose.foundation.text.c(param as Context)
            23 -> androidx.compose.foundation.text.e(param as TextLayoutResult)
            24 -> androidx.compose.foundation.text.v(param as TextLayoutResult)
            25 -> androidx.compose.foundation.text.p(param as TextLayoutResult)
            26 -> androidx.compose.foundation.text.w(param as TextLayoutResult)
            27 -> androidx.compose.foundation.text.d(param as Long)
            28 -> org.koin.ext.a(param as KClass<*>)
            else -> {
                // Reached by every classId outside 0..28, negatives included, so any unlisted id
                // must be given a BeautyViewState.
                val state = param as BeautyViewState
                // Keeps every field but the UI effect.
                state.copy(
                    state.component1(), state.component2(), state.component3(),
                    state.component4(), state.component5(), state.component6(),
                    state.component7(), state.component8(), state.component9(),
                    state.component10(), state.component11(), state.component12(),
                    state.component13(), state.component14(), state.component15(),
                    DisableFilterUIEffect,
                )
            }
        }
    }
}
