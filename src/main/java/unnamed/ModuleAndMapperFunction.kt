/*
 * One-argument lambda whose behaviour is chosen only by variant. Each branch casts the argument to
 * the type it expects, so an argument of another type throws. Most branches forward the cast value
 * to a library function. Variants 6, 13 and 14 return the ImageRequest.Builder unchanged. The rest
 * carry their own logic: a keyframe spec, a nav option, an Activity lookup and a Koin module
 * setup. No state is held besides variant, so calls need no order.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.lazy.LazyListMeasureKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyGridStateKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.adaptive.layout.LevitatedPaneScrimKt
import androidx.compose.material3.adaptive.navigation3.ListDetailSceneStrategy
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LookaheadPassDelegate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation3.runtime.NavEntry
import coil3.request.ImageRequest
import com.selretix.chanjing.common.nav.NavOptionsBuilder
import com.selretix.chanjing.ext.lib.LiteAdapter
import com.selretix.chanjing.ui.vm.login.UserAccountViewModel
import com.selretix.chanjing.ui.vm.login.rp.UserAccountRp
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import androidx.compose.material.ListItemKt as MaterialListItemKt

/**
 * 按 [variant] 分派的单参数回调：Compose 布局/状态恢复回调、
 * 从 LocalContext 查找 Activity、登录模块的 Koin 定义等。
 */
class ModuleAndMapperFunction(val variant: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = when (variant) {
        0 -> LayoutKt.c(o as LayoutNode)
        1 -> LazyGridIntervalContent.g(o as LazyGridItemSpanScope)
        2 -> LazyGridMeasureKt.c(o as Placeable.PlacementScope)
        3 -> LazyGridState.d(o as List<Any?>)
        4 -> LazyGridStateKt.d(o as Int)
        5 -> LazyGridStateKt.b(o as Int)
        // The builder is returned as is, with no options applied, and variants 13 and 14 do the
        // same.
        6 -> o as ImageRequest.Builder
        7 -> LazyListMeasureKt.c(o as Placeable.PlacementScope)
        8 -> LazyListScope.a(o as Int)
        9 -> LazyListState.a(o as List<Any?>)
        // Float keyframes for a 500 ms animation whose only keyframe is at 500 ms. The value
        // therefore reaches 360f exactly at the end.
        10 -> {
            val config = o as KeyframesSpec.KeyframesSpecConfig<Float>
            config.durationMillis = 500
            with(config) { 360f at 500 }
            Unit
        }
        11 -> LazyStaggeredGridMeasureKt.b(o as Placeable.PlacementScope)
        12 -> LazyStaggeredGridState.b(o as List<Any?>)
        13 -> o as ImageRequest.Builder
        14 -> o as ImageRequest.Builder
        15 -> LegacyTextFieldState.d(o as TextFieldValue)
        16 -> LegacyTextInputMethodRequest.c(o as List<Any?>)
        17 -> LegacyTextInputMethodRequest.b(o as ImeAction)
        18 -> LevitatedPaneScrimKt.b(o as SemanticsPropertyReceiver)
        19 -> ListDetailSceneStrategy.a(o as NavEntry<*>)
        20 -> ListItemKt.t(o as SemanticsPropertyReceiver)
        21 -> ListItemKt.T(o as SemanticsPropertyReceiver)
        22 -> MaterialListItemKt.f(o as SemanticsPropertyReceiver)
        23 -> ListItemKt.e(o as SemanticsPropertyReceiver)
        24 -> LiteAdapter.defaultKey(o)
        25 -> {
            (o as NavOptionsBuilder).launchSingleTop = true
            Unit
        }
        26 -> {
            // 沿 ContextWrapper 链向上查找 Activity，找不到时为 null
            val scope = o as CompositionLocalAccessorScope
            // The walk starts from the LocalContext value as read through the accessor scope.
            var context: Context? = with(scope) { LocalContext.currentValue }
            var activity: Activity? = null
            // Activity is itself a ContextWrapper, so it is matched inside the loop before
            // unwrapping. A context that is not a wrapper, or a null baseContext, ends the loop
            // with activity still null.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    activity = context
                    break
                }
                context = context.baseContext
            }
            activity
        }
        27 -> {
            // 登录模块：UserAccountViewModel 为 factory，UserAccountRp 为 single
            val module = o as Module
            // The factory definition in the root scope, with no qualifier, has its instance built
            // by LoginDiDefinition(1). Koin creates a new UserAccountViewModel on every request.
            val factory = FactoryRegistration.register(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    UserAccountViewModel::class,
                    null,
                    LoginDiDefinition(1),
                    Kind.Factory,
                    emptyList()
                ),
                module
            )
            KoinDefinition(module, factory)
            // The singleton UserAccountRp is built by LoginDiDefinition(2), and Koin keeps one
            // instance.
            val singleFactory = SingleRegistration.register(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    UserAccountRp::class,
                    null,
                    LoginDiDefinition(2),
                    Kind.Singleton,
                    emptyList()
                ),
                module
            )
            // Eager creation is requested only for the singleton, and only if the module was
            // declared createdAtStart. Factories are built per request, so they have nothing to
            // prepare.
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(singleFactory)
            }
            KoinDefinition(module, singleFactory)
            Unit
        }
        28 -> LookaheadPassDelegate.b(o as AlignmentLinesOwner)
        else -> LookaheadPassDelegate.f(o as AlignmentLinesOwner)
    }
}
