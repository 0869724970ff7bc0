/*
 * Maps an integer kind to one fixed action on a single argument. Kinds 0 to 22 cast the argument
 * and pass it to a library or app function, returning whatever that call returns. The higher kinds
 * build or decorate views, report a fixed grid span, or add a preset number of items to a lazy
 * grid. invoke keeps no state between calls, so the same kind always does the same thing, and a
 * wrong argument type throws ClassCastException at the cast.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.ProgressSemanticsKt
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.adaptive.layout.PaneExpansionStateKt
import androidx.compose.material3.adaptive.layout.PaneKt
import androidx.compose.material3.adaptive.layout.PaneMotionKt
import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.PlaceableKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.window.PopupLayout
import androidx.media3.ui.PlayerView
import com.selretix.chanjing.ui.navigation.material.human.`ComposableSingletons$PubHumanShimmerUIKt`
import com.selretix.chanjing.ui.navigation.material.template.`ComposableSingletons$PubTemplateListPagerKt`
import com.selretix.chanjing.utils.CheckerboardDrawableUtils

/**
 * kind alone decides the behaviour, and it cannot change after construction.
 */
class UiFactoryLambda(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(
        p1: Any?,
    ): Any? {
        // Kinds 0 to 22 only cast p1 to the type each callee expects and return that call's result
        // unchanged.
        when (kind) {
            0 -> return PaneExpansionStateKt.b(p1 as List<*>)
            1 -> return PaneKt.g(p1 as SemanticsPropertyReceiver)
            2 -> return PaneKt.c(p1 as FocusEnterExitScope)
            3 -> return PaneMotionKt.j(p1 as IntRect)
            4 -> return PaneMotionKt.g(p1 as AnimationVector4D)
            5 -> return PlaceableKt.a(p1 as GraphicsLayerScope)
            6 -> return PopupLayout.d(p1 as PopupLayout)
            // This kind ignores p1 and returns the field directly.
            7 -> return ProcessCameraProvider.c
            8 -> return ProcessTextApi23Impl.a(p1 as Context)
            9 -> return ProgressIndicatorKt.s(p1 as KeyframesSpec.KeyframesSpecConfig<*>)
            10 -> return androidx.compose.material.ProgressIndicatorKt.p(p1 as KeyframesSpec.KeyframesSpecConfig<*>)
            11 -> return androidx.compose.material.ProgressIndicatorKt.t(p1 as KeyframesSpec.KeyframesSpecConfig<*>)
            12 -> return androidx.compose.material.ProgressIndicatorKt.f(p1 as KeyframesSpec.KeyframesSpecConfig<*>)
            13 -> return androidx.compose.material.ProgressIndicatorKt.l(p1 as KeyframesSpec.KeyframesSpecConfig<*>)
            14 -> return ProgressIndicatorKt.f(p1 as KeyframesSpec.KeyframesSpecConfig<*>)
            15 -> return androidx.compose.material.ProgressIndicatorKt.i(p1 as KeyframesSpec.KeyframesSpecConfig<*>)
            16 -> return ProgressIndicatorKt.c(p1 as KeyframesSpec.KeyframesSpecConfig<*>)
            17 -> return ProgressIndicatorKt.D(p1 as KeyframesSpec.KeyframesSpecConfig<*>)
            18 -> return ProgressIndicatorKt.B(p1 as KeyframesSpec.KeyframesSpecConfig<*>)
            19 -> return ProgressIndicatorKt.A(p1 as KeyframesSpec.KeyframesSpecConfig<*>)
            20 -> return androidx.compose.material.ProgressIndicatorKt.m(p1 as KeyframesSpec.KeyframesSpecConfig<*>)
            21 -> return androidx.compose.material.ProgressIndicatorKt.g(p1 as SemanticsPropertyReceiver)
            22 -> return ProgressSemanticsKt.b(p1 as SemanticsPropertyReceiver)
            23 -> {
                val context = p1 as Context
                // Returns a new empty View created with the given Context. No layout parameters
                // are set on it.
                return View(context)
            }
            24 -> {
                val view = p1 as View
                // The same shared drawable instance is assigned to every view passed here.
                view.setBackgroundDrawable(CheckerboardDrawableUtils.mCheckerboardDrawable)
                return Unit
            }
            25 -> {
                val spanScope = p1 as LazyGridItemSpanScope
                // The scope is never read, so each item spans 2 lines whatever the grid's width.
                return GridItemSpan(2)
            }
            26 -> {
                val spanScope = p1 as LazyGridItemSpanScope
                // This does the same as kind 25, so either kind yields a span of 2.
                return GridItemSpan(2)
            }
            27 -> {
                val scope = p1 as LazyGridScope
                // Adds six items with no key, no span override and no content type, and each item
                // is drawn by the same prebuilt composable lambda.
                scope.items(6, null, null, null, `ComposableSingletons$PubHumanShimmerUIKt`.`lambda$_1756028005`)
                return Unit
            }
            28 -> {
                // p1 is only cast. A non-PlayerView argument throws, and otherwise nothing
                // changes.
                val playerView = p1 as PlayerView
                return Unit
            }
            else -> {
                // Any kind not matched above, including negative values and values from 29 up,
                // takes this path and needs a LazyGridScope.
                val scope = p1 as LazyGridScope
                // This is the same six-item layout as kind 27, but each item uses a different
                // prebuilt composable.
                scope.items(6, null, null, null, `ComposableSingletons$PubTemplateListPagerKt`.`lambda$610558908`)
                return Unit
            }
        }
    }
}
