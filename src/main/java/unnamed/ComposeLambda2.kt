/*
 * Packs many small one-argument functions into one class and picks the body by the id fixed at
 * construction. Each call casts its untyped argument to the type its branch expects, so a caller
 * must pair an id with the matching argument type or the cast throws. Most branches return a value
 * for Compose layout, lazy-grid spans, graphics layers or menu positioning. One branch registers
 * ExoPlayer definitions in a Koin module, and several others set a property on their argument and
 * return Unit. No state is kept between calls besides the id.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorPosition
import androidx.compose.material3.MenuPositionScope
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LookaheadScopeKt
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LookaheadPassDelegate
import androidx.compose.ui.node.MeasurePassDelegate
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.selretix.chanjing.common.nav.NavOptionsBuilder
import com.selretix.chanjing.db.pojo.common.MediaTag
import com.selretix.chanjing.di.audioPlayer
import com.selretix.chanjing.di.softVideoPlayer
import com.selretix.chanjing.ext.点击分享
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * The id is the only field and is never reassigned, so one instance always runs the same branch.
 * Ids 0 to 28 each have their own branch, and every other value, negative ones included, goes to
 * the else branch.
 */
class ComposeLambda2(@JvmField val id: Int) :
    Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? {
        when (this.id) {
            // Ids 0, 1 and 9 to 11 only cast the argument, forward it to the named static call and
            // return that result unchanged.
            0 -> return LookaheadPassDelegate.c(arg as AlignmentLinesOwner)
            1 -> return LookaheadScopeKt.b(arg as LayoutNode)
            // Ids 2 to 4 always take two cells in a row, whatever the grid's column count; the
            // scope is cast but never read.
            2 -> {
                val scope = arg as LazyGridItemSpanScope
                return GridItemSpan(2)
            }

            3 -> {
                val scope = arg as LazyGridItemSpanScope
                return GridItemSpan(2)
            }

            4 -> {
                val scope = arg as LazyGridItemSpanScope
                return GridItemSpan(2)
            }

            5 -> {
                val scope = arg as LazyGridItemSpanScope
                // maxLineSpan is the full row width, so with 3 columns this spans 3 cells, where a
                // fixed span of 2 would leave one cell free.
                return GridItemSpan(scope.maxLineSpan)
            }

            6 -> {
                val it = arg as MediaTag
                return it.id
            }

            7 -> {
                val layerScope = arg as GraphicsLayerScope
                // An alpha of 1f keeps the layer fully opaque.
                layerScope.alpha = 1f
                return Unit
            }

            8 -> {
                val accessorScope = arg as CompositionLocalAccessorScope
                return MaterialTheme.a(accessorScope)
            }

            9 -> return MeasurePassDelegate.b(arg as AlignmentLinesOwner)
            10 -> return MeasurePassDelegate.c(arg as AlignmentLinesOwner)
            11 -> return MeasurePassDelegate.a(arg as AlignmentLinesOwner)
            12 -> {
                // Registers three ExoPlayer definitions in the given module, all in the root scope
                // and with an empty secondary-type list, so each is bound only to
                // ExoPlayer::class. Because all three share that type, a request with the
                // audioPlayer or softVideoPlayer qualifier gets a fresh factory instance each
                // time. An unqualified request gets the one shared singleton.
                val module = arg as Module
                val registry = ScopeRegistry.Companion
                val noSecondaryTypes = emptyList<KClass<*>>()

                // Factory bound to the audio player qualifier
                val audioFactory = UiHelpers.createFactoryInstance(
                    BeanDefinition(
                        registry.rootScopeQualifier,
                        ExoPlayer::class,
                        audioPlayer,
                        DefinitionLambda(5),
                        Kind.Factory,
                        noSecondaryTypes
                    ),
                    module
                )
                KoinDefinition(module, audioFactory)

                // Factory bound to the soft video player qualifier
                val softVideoFactory = UiHelpers.createFactoryInstance(
                    BeanDefinition(
                        registry.rootScopeQualifier,
                        ExoPlayer::class,
                        softVideoPlayer,
                        DefinitionLambda(6),
                        Kind.Factory,
                        noSecondaryTypes
                    ),
                    module
                )
                KoinDefinition(module, softVideoFactory)

                // Unqualified singleton player
                val singleFactory = ModuleHelpers.createSingleInstance(
                    BeanDefinition(
                        registry.rootScopeQualifier,
                        ExoPlayer::class,
                        null,
                        DefinitionLambda(7),
                        Kind.Singleton,
                        noSecondaryTypes
                    ),
                    module
                )
                // The singleton instance is also passed to module.b only when the module's
                // _createdAtStart flag is set. Neither factory instance is ever passed there.
                if (module._createdAtStart) {
                    module.b(singleFactory)
                }
                KoinDefinition(module, singleFactory)
                return Unit
            }

            13 -> {
                // Clearing player detaches it from the view; this branch does not release the
                // ExoPlayer.
                val playerView = arg as PlayerView
                playerView.player = null
                return Unit
            }

            14 -> {
                val navOptions = arg as NavOptionsBuilder
                navOptions.launchSingleTop = true
                return Unit
            }

            15 -> {
                if (arg as Boolean) {
                    val copy = 点击分享.copy(source = "抖音")
                }
                return Unit
            }

            16 -> {
                val it = arg as Int
                return Unit
            }

            17 -> {
                val it = arg as Boolean
                return Unit
            }

            18 -> {
                if (arg as Boolean) {
                    val copy = 点击分享.copy(source = "快手")
                }
                return Unit
            }

            19 -> {
                val it = arg as Int
                return Unit
            }

            20 -> {
                val updated = arg as Boolean
                return Unit
            }

            21 -> {
                // Ids 21 to 28 cast to MenuPositionScope and return the matching
                // MenuAnchorPosition call's result unchanged.
                val scope = arg as MenuPositionScope
                return MenuAnchorPosition.i(scope)
            }

            22 -> {
                val scope = arg as MenuPositionScope
                return MenuAnchorPosition.e(scope)
            }

            23 -> {
                val scope = arg as MenuPositionScope
                return MenuAnchorPosition.b(scope)
            }

            24 -> {
                val scope = arg as MenuPositionScope
                return MenuAnchorPosition.a(scope)
            }

            25 -> {
                val scope = arg as MenuPositionScope
                return MenuAnchorPosition.d(scope)
            }

            26 -> {
                val scope = arg as MenuPositionScope
                return MenuAnchorPosition.h(scope)
            }

            27 -> {
                val scope = arg as MenuPositionScope
                return MenuAnchorPosition.f(scope)
            }

            28 -> {
                val scope = arg as MenuPositionScope
                return MenuAnchorPosition.g(scope)
            }

            else -> {
                // Any id outside 0 to 28 reaches this branch. An instance built with an unexpected
                // id therefore still needs a MenuPositionScope argument and throws on anything
                // else.
                val scope = arg as MenuPositionScope
                return MenuAnchorPosition.j(scope)
            }
        }
    }
}
