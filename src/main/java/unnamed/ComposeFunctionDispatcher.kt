package unnamed

import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.BottomSheetScaffoldKt
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.ButtonGroupKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.SheetValue
import androidx.compose.material3.carousel.CarouselKt
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.internal.ChildParentSemanticsKt
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.`ChainedPlatformTextInputInterceptor$textInputSession$2$scope$1`
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.selretix.chanjing.ui.widget.editor.BaseCanvasView
import com.selretix.chanjing.ui.widget.editor.SubtitleElement
import com.selretix.component.dh.v.beauty.BeautyViewState
import com.selretix.component.dh.v.beauty.DisableBeautyUIEffect
import com.selretix.component.dh.v.effect.EffectDataManager
import com.selretix.component.dh.v.effect.EffectFilterDataManager

import dev.chrisbanes.haze.HazeEffectScope
import dev.chrisbanes.haze.HazeTint

import java.util.Collections

import kotlinx.coroutines.CoroutineScope

/**
 * Each kind selects one branch, and each branch casts input to the type it expects. Passing the
 * wrong type for a kind throws ClassCastException instead of returning a value.
 */
class ComposeFunctionDispatcher(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kinds 0 to 28 have their own branch. Any other value, including a negative one, falls
     * through to the last branch.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> (input as BeautyViewState).copy(disableBeautyEffect = null)
        // Choosing the "none" beauty entry also clears the sub-selection and sets the disable
        // effect. Kind 0 is the branch that clears that effect again.
        1 -> (input as BeautyViewState).copy(beautySelect = EffectDataManager.NONE_BEAUTY_NONE, beautySubSelect = null, disableBeautyEffect = DisableBeautyUIEffect)
        2 -> (input as BeautyViewState).copy(beautySelect = null, beautySubSelect = null)
        3 -> (input as BeautyViewState).copy(featureIntelligentSkin = Loading())
        // Marks intelligent skin as done and resets the filter to none in the same copy, so both
        // change together.
        4 -> (input as BeautyViewState).copy(featureIntelligentSkin = Success(true), filterSelect = EffectFilterDataManager.NONE_FILTER_NONE)
        5 -> (input as BeautyViewState).copy(featureBigEye = Loading())
        6 -> BorderKt.b(input as ContentDrawScope)
        7 -> BottomAppBarState.Companion.b(input as List<*>)
        8 -> BottomDrawerState.a(input as BottomDrawerValue)
        9 -> BottomSheetScaffoldKt.b(input as BottomSheetValue)
        10 -> androidx.compose.material3.BottomSheetScaffoldKt.e(input as SheetValue)
        // Ignores input and always returns true.
        11 -> true
        12 -> BottomSheetState.c(input as BottomSheetValue)
        13 -> {
            val scope = input as HazeEffectScope
            // Sets a 32 dp blur with one white tint at 8% alpha. singletonList gives an immutable
            // one-element list.
            scope.blurRadius = 32.0f.dp
            scope.tints = Collections.singletonList(HazeTint(Color.White.copy(alpha = 0.08f)))
            Unit
        }
        14 -> BringIntoViewSpec_androidKt.a(input as CompositionLocalAccessorScope)
        15 -> ButtonGroupKt.d(input as Long)
        16 -> ButtonGroupKt.a(input as Long)
        17 -> ButtonKt.p(input as SemanticsPropertyReceiver)
        18 -> androidx.compose.material.ButtonKt.a(input as SemanticsPropertyReceiver)
        19 -> ButtonKt.j(input as SemanticsPropertyReceiver)
        20 -> CacheDrawScopeDragShadowCallback.a(input as ContentDrawScope)
        // Returns true only for a SubtitleElement. Input that is not a BaseCanvasView throws at
        // the cast instead of giving false.
        21 -> (input as BaseCanvasView) is SubtitleElement
        22 -> CarouselKt.e(input as SemanticsPropertyReceiver)
        23 -> CarouselKt.f(input as SemanticsPropertyReceiver)
        24 -> CarouselKt.b(input as Placeable.PlacementScope)
        25 -> CarouselPagerState.g(input as List<*>)
        26 -> CarouselState.a(input as List<*>)
        27 -> `ChainedPlatformTextInputInterceptor$textInputSession$2$scope$1`.a(input as CoroutineScope)
        // Prints the stack trace and returns Unit, so the throwable is not rethrown.
        28 -> {
            (input as Throwable).printStackTrace()
            Unit
        }
        else -> ChildParentSemanticsKt.a(input as SemanticsPropertyReceiver)
    }
}
