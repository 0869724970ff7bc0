/*
 * Dispatches a fixed index to one of many two-argument bodies. These forward Compose composer and
 * layout-node calls, merge coroutine context elements, compare Doubles, build Media3 caching and
 * download objects from a Koin scope, and run saver members. The Koin branches resolve their
 * dependencies through scope.get, so DatabaseProvider, SimpleCache, DataSource.Factory and
 * CacheDataSource.Factory must all be defined in the same Koin graph before those branches run.
 * Any index outside 0 to 28, including negative ones, falls through to the DragToResizeState saver
 * branch instead of throwing.
 */
package unnamed

import androidx.compose.material.DismissState
import androidx.compose.material3.`ComposableSingletons$TabRowKt`
import androidx.compose.material3.`ComposableSingletons$WideNavigationRail_androidKt`
import androidx.compose.material3.adaptive.layout.`ComposableSingletons$ThreePaneScaffoldKt`
import androidx.compose.material3.adaptive.layout.DragToResizeState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.`ComposableSingletons$Wrapper_androidKt`
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.selretix.chanjing.common.di.`DataModuleKt$dataModule$1$6$1`
import com.selretix.chanjing.ui.navigation.dialog.template.`ComposableSingletons$TemplateDialogKt`
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.`ComposableSingletons$TextImageCustomPersonScreenKt`
import java.io.File
import java.util.concurrent.Executors
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Groups several two-argument lambdas; [index] selects which body runs.
 */
class LambdaDispatchFunction2(val index: Int) : (Any?, Any?) -> Any? {
    /**
     * Each branch casts its arguments, so a null or mismatched type throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? =
        when (index) {
            // Indices 0 to 6 pass the Composer and the Int unchanged to the named singleton member
            // and return its result.
            0 -> {
                `ComposableSingletons$TabRowKt`.d(first as Composer, second as Int)
            }

            1 -> {
                `ComposableSingletons$TemplateDialogKt`.c(first as Composer, second as Int)
            }

            2 -> {
                `ComposableSingletons$TextImageCustomPersonScreenKt`.b(first as Composer, second as Int)
            }

            3 -> {
                `ComposableSingletons$TextImageCustomPersonScreenKt`.a(first as Composer, second as Int)
            }

            4 -> {
                `ComposableSingletons$ThreePaneScaffoldKt`.a(first as Composer, second as Int)
            }

            5 -> {
                `ComposableSingletons$WideNavigationRail_androidKt`.a(first as Composer, second as Int)
            }

            6 -> {
                `ComposableSingletons$Wrapper_androidKt`.a(first as Composer, second as Int)
            }

            7 -> {
                // Indices 7 to 13 pass a layout node plus one value to a companion member. The
                // branch fixes which type the second argument must have.
                ComposeUiNode.Companion.e(first as ComposeUiNode, second as Modifier)
            }

            8 -> {
                ComposeUiNode.Companion.f(first as ComposeUiNode, second as Density)
            }

            9 -> {
                ComposeUiNode.Companion.g(first as ComposeUiNode, second as CompositionLocalMap)
            }

            10 -> {
                ComposeUiNode.Companion.i(first as ComposeUiNode, second as MeasurePolicy)
            }

            11 -> {
                ComposeUiNode.Companion.d(first as ComposeUiNode, second as LayoutDirection)
            }

            12 -> {
                ComposeUiNode.Companion.h(first as ComposeUiNode, second as ViewConfiguration)
            }

            13 -> {
                ComposeUiNode.Companion.a(first as ComposeUiNode, second as Int)
            }

            // Returns the first argument unchanged and ignores the second.
            14 -> {
                first
            }

            15 -> {
                // Adds the element while keeping the continuation interceptor last in the context
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Removes any element with the same key, so the new element replaces it instead of
                // appearing twice.
                val remaining = context.minusKey(element.key)
                // If nothing else is left, the element alone becomes the whole context.
                if (remaining === EmptyCoroutineContext) {
                    element
                } else {
                    val interceptor = remaining[ContinuationInterceptor]
                    // With no interceptor present, the element is simply appended after what
                    // remains.
                    if (interceptor == null) {
                        CombinedContext(remaining, element)
                    } else {
                        // For example, remaining Job + Dispatcher plus element Name gives
                        // CombinedContext(CombinedContext(Job, Name), Dispatcher). The interceptor
                        // stays the outermost entry.
                        val rest = remaining.minusKey(ContinuationInterceptor)
                        if (rest === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(rest, element), interceptor)
                        }
                    }
                }
            }

            // Shaped as a fold step of (accumulator, element). Once the accumulator is true it
            // stays true, so folding from false reports whether any CopyableThreadContextElement
            // is present.
            16 -> {
                (first as Boolean) || (second as CoroutineContext.Element) is CopyableThreadContextElement<*>
            }

            // A fold step in which copyable elements are added through copyForChild, giving the
            // child its own instance, while all other elements are added as they are.
            17 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                if (element is CopyableThreadContextElement<*>) {
                    context.plus(element.copyForChild())
                } else {
                    context.plus(element)
                }
            }

            // Indices 18 to 21 compare two boxed Doubles. An Int or Float argument fails the cast
            // rather than being converted.
            18 -> {
                (first as Double) > (second as Double)
            }

            19 -> {
                (first as Double) >= (second as Double)
            }

            20 -> {
                (first as Double) < (second as Double)
            }

            21 -> {
                (first as Double) <= (second as Double)
            }

            22 -> {
                // Koin factories 22 to 27 use only the first argument as the scope and ignore the
                // second.
                val scope = first as Scope
                StandaloneDatabaseProvider(scope.androidContext())
            }

            23 -> {
                val scope = first as Scope
                DefaultDataSource.Factory(scope.androidContext())
            }

            24 -> {
                val scope = first as Scope
                // Each call creates a new fixed pool of six threads for the download manager.
                DownloadManager(
                    scope.androidContext(),
                    scope.get<DatabaseProvider>(),
                    scope.get<SimpleCache>(),
                    scope.get<DataSource.Factory>(),
                    Executors.newFixedThreadPool(6)
                )
            }

            25 -> {
                val scope = first as Scope
                val context = scope.androidContext()
                // Stores data under exo_cache in the app cache directory and evicts least recently
                // used content above 1073741824 bytes (1 GiB). Media3 allows only one open
                // SimpleCache per folder at a time.
                SimpleCache(
                    File(context.cacheDir, "exo_cache"),
                    LeastRecentlyUsedCacheEvictor(1073741824L),
                    scope.get<DatabaseProvider>()
                )
            }

            26 -> {
                val scope = first as Scope
                // Reads go to the shared cache and misses go to the upstream factory.
                // FLAG_IGNORE_CACHE_ON_ERROR makes reads bypass the cache and use upstream when a
                // cache error occurs.
                CacheDataSource.Factory()
                    .setCache(scope.get<SimpleCache>())
                    .setUpstreamDataSourceFactory(scope.get<DataSource.Factory>())
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            }

            27 -> {
                val scope = first as Scope
                // Media sources read through the cached factory and use the data module's load
                // error handling policy class.
                DefaultMediaSourceFactory(scope.get<CacheDataSource.Factory>())
                    .setLoadErrorHandlingPolicy(`DataModuleKt$dataModule$1$6$1`())
            }

            28 -> {
                // Passes the saver scope and the dismiss state to the companion member and returns
                // its result.
                DismissState.Companion.b(first as SaverScope, second as DismissState)
            }

            else -> {
                // Every index without its own branch lands here, so its arguments must be a
                // SaverScope and a DragToResizeState or the cast throws.
                DragToResizeState.Companion.b(first as SaverScope, second as DragToResizeState)
            }
        }
}
