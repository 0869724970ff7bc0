/*
 * Combines two untyped arguments into one result, and caseIndex picks the operation on each call.
 * The cases fall into groups. Some are null-tolerant equality checks on user ids or audio items.
 * Some take a SaverScope and a state object, in the order a Compose saver's save step uses. Some
 * pass a LayoutNode together with one property value, and some take a Composer and an Int. The
 * rest build a string for a context description or a modifier. The argument types must fit the
 * chosen case, because each cast is unconditional and a mismatch throws.
 */
package unnamed

import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomSheetState
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.BottomSheetKt
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

import com.selretix.chanjing.common.nav.BottomSheetScene
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.net.AudiomanListDto

import kotlin.coroutines.CoroutineContext

class PairSelectorFunction(val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(v: Any?, v2: Any?): Any? {
        return when (caseIndex) {
            // Cases 0 to 3 are identical. Either side may be null: two null users compare equal. A
            // null user also equals a non-null user whose userId is null, because both sides
            // reduce to null.
            0 -> (v as UserInfoData?)?.userId == (v2 as UserInfoData?)?.userId
            1 -> (v as UserInfoData?)?.userId == (v2 as UserInfoData?)?.userId
            2 -> (v as UserInfoData?)?.userId == (v2 as UserInfoData?)?.userId
            3 -> (v as UserInfoData?)?.userId == (v2 as UserInfoData?)?.userId
            4 -> AnchoredDraggableState.Companion.a(v as SaverScope, v2 as AnchoredDraggableState<*>)
            5 -> androidx.compose.foundation.gestures.AnchoredDraggableState.Companion.a(v as SaverScope, v2 as androidx.compose.foundation.gestures.AnchoredDraggableState<*>)
            6 -> androidx.compose.foundation.gestures.AnchoredDraggableState.Companion.b(v as SaverScope, v2 as androidx.compose.foundation.gestures.AnchoredDraggableState<*>)
            7 -> androidx.compose.foundation.gestures.AnchoredDraggableState.Companion.d(v as SaverScope, v2 as androidx.compose.foundation.gestures.AnchoredDraggableState<*>)
            8 -> AndroidView_androidKt.e(v as LayoutNode, v2 as Function1<*, *>)
            9 -> AndroidView_androidKt.j(v as LayoutNode, v2 as Function1<*, *>)
            10 -> AndroidView_androidKt.i(v as LayoutNode, v2 as Function1<*, *>)
            11 -> AndroidView_androidKt.l(v as LayoutNode, v2 as Modifier)
            12 -> AndroidView_androidKt.h(v as LayoutNode, v2 as Density)
            13 -> AndroidView_androidKt.n(v as LayoutNode, v2 as LifecycleOwner)
            14 -> AndroidView_androidKt.m(v as LayoutNode, v2 as SavedStateRegistryOwner)
            15 -> AndroidView_androidKt.k(v as LayoutNode, v2 as LayoutDirection)
            16 -> AndroidView_androidKt.d(v as LayoutNode, v2 as Function1<*, *>)
            17 -> AndroidView_androidKt.a(v as LayoutNode, v2 as Function1<*, *>)
            // Uses the item class's equals, so the result depends on how that type defines
            // equality; two nulls give true.
            18 -> (v as AudiomanListDto.Response.AudiomanItem?) == (v2 as AudiomanListDto.Response.AudiomanItem?)
            19 -> BackdropScaffoldState.Companion.a(v as SaverScope, v2 as BackdropScaffoldState)
            20 -> BottomAppBarState.Companion.a(v as SaverScope, v2 as BottomAppBarState)
            21 -> BottomDrawerState.Companion.a(v as SaverScope, v2 as BottomDrawerState)
            // The Int must be non-null: a null second argument throws on the cast, while a null
            // Composer passes.
            22 -> BottomSheetKt.b(v as Composer?, v2 as Int)
            23 -> BottomSheetKt.s(v as Composer?, v2 as Int)
            24 -> BottomSheetScene.zeroInsets(v as Composer?, v2 as Int)
            25 -> BottomSheetState.Companion.a(v as SaverScope, v2 as BottomSheetState)
            26 -> CarouselPagerState.h(v as SaverScope, v2 as CarouselPagerState)
            27 -> CarouselState.c(v as SaverScope, v2 as CarouselState)
            28 -> {
                val text = v as String
                val element = v2 as CoroutineContext.Element
                // Joins the accumulated text with the next element: empty text with element A
                // yields A, then text A with element B yields A, B.
                if (text.length == 0) element.toString() else text + ", " + element
            }
            else -> CombinedModifier.a(v as StringBuilder, v2 as Modifier.Element)
        }
    }
}
