/*
 * Applies one of thirty operations to a single untyped argument, and caseIndex picks which one on
 * each call. Most cases cast the argument to a Compose, Android view or semantics type and pass it
 * to a helper. Others configure a constraint set, a JSON builder or navigation options, or read an
 * id. Cases 12 to 14 work together: case 12 builds references and gives new instances of this
 * class, set to cases 13 and 14, to the constraint scope as its constrain blocks.
 */
package unnamed

import android.content.Context
import android.view.SurfaceView
import android.view.TextureView
import android.view.View

import androidx.compose.animation.core.AnimationKt
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.AndroidExternalSurface_androidKt
import androidx.compose.material3.AppBarKt
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedStringKt
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.compose.ui.tooling.data.Group
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.compose.ui.viewinterop.`AndroidViewHolder$layoutNode$1$5`
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.compose.ui.window.AndroidDialog_androidKt
import androidx.compose.ui.window.AndroidPopup_androidKt
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintSetScope

import com.selretix.chanjing.common.nav.NavOptionsBuilder
import com.selretix.chanjing.db.pojo.comfy.ComfyApp

import kotlin.Unit

import kotlinx.serialization.json.JsonBuilder

class ViewSetupFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(v: Any?): Any? {
        return when (caseIndex) {
            0 -> AndroidCompositionLocals_androidKt.f(v as CompositionLocalAccessorScope)
            1 -> AndroidContentCaptureManager.d(v as SemanticsNode)
            2 -> AndroidDialog_androidKt.c(v as SemanticsPropertyReceiver)
            3 -> AndroidExternalSurface_androidKt.f(v as SurfaceView)
            4 -> AndroidExternalSurface_androidKt.c(v as Context)
            5 -> AndroidExternalSurface_androidKt.a(v as TextureView)
            6 -> AndroidPopup_androidKt.j(v as SemanticsPropertyReceiver)
            7 -> AndroidViewHolder.p(v as AndroidViewHolder)
            8 -> AndroidViewHolder.j(v as SemanticsPropertyReceiver)
            9 -> `AndroidViewHolder$layoutNode$1$5`.a(v as Placeable.PlacementScope)
            10 -> AndroidView_androidKt.c(v as View)
            11 -> {
                // Only checks that the argument is an Int, then discards it.
                v as Int
                Unit
            }
            12 -> {
                val scope = v as ConstraintSetScope
                val title = scope.createRefFor("title")
                val indicator = scope.createRefFor("indicator")
                // The divider reference is created but gets no constraints here.
                scope.createRefFor("divider")
                // The cast works because this class implements Function1, so its invoke receives
                // the ConstrainScope as its argument. The cast is unchecked, hence the
                // suppression.
                scope.constrain(title, ViewSetupFunction(13) as ConstrainScope.() -> Unit)
                scope.constrain(indicator, ViewSetupFunction(14) as ConstrainScope.() -> Unit)
                Unit
            }
            13 -> {
                val scope = v as ConstrainScope
                // Linking all four edges to the parent centres the title in both directions.
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                Unit
            }
            14 -> {
                val scope = v as ConstrainScope
                // With no top link, the indicator sits at the parent's bottom, centred
                // horizontally.
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                Unit
            }
            15 -> AnimationKt.b(v as AnimationVector)
            16 -> AnimationKt.a(v as AnimationVector)
            17 -> AnimationSearch.l(v as Group)
            18 -> AnimationSearch.i(v as Group)
            19 -> AnimationSearch.AnimateContentSizeSearch.a(v as Modifier.Element)
            // The only case that passes the argument on without a cast.
            20 -> AnimationSearch.TriggerSearch.a(v)
            21 -> AnnotatedStringKt.e(v as AnnotatedString.Annotation)
            22 -> AppBarKt.j(v as SemanticsPropertyReceiver)
            23 -> AppBarKt.K(v as SemanticsPropertyReceiver)
            24 -> AppBarKt.Y(v as SemanticsPropertyReceiver)
            25 -> AppBarKt.o(v as SemanticsPropertyReceiver)
            26 -> {
                val builder = v as JsonBuilder
                // Properties equal to their defaults are still written out, and unknown keys in
                // incoming JSON are skipped instead of failing decoding.
                builder.encodeDefaults = true
                builder.ignoreUnknownKeys = true
                Unit
            }
            // Cases 27 and 28 both return the app's id. Every higher caseIndex falls to the
            // navigation branch, which turns on single-top launching.
            27 -> (v as ComfyApp).id
            28 -> (v as ComfyApp).id
            else -> {
                (v as NavOptionsBuilder).launchSingleTop = true
                Unit
            }
        }
    }
}
