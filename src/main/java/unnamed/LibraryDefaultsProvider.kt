/*
 * Returns a value chosen by caseIndex and recomputes it on every invoke. Most values are results
 * of Compose, Coil and shimmer top-level functions. The rest are a Moshi instance, an enum
 * serializer, a state holder, and Unit or null for some cases, and any unlisted index falls
 * through to SurfaceKt.g.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionRegistrarKt
import androidx.compose.foundation.text.selection.SelectionStateKt
import androidx.compose.material.SnackbarHostKt
import androidx.compose.material3.ScrimKt
import androidx.compose.material3.ScrollFieldKt
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.adaptive.navigation3.SupportingPaneSceneScopeKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsConfigurationKt
import androidx.compose.ui.semantics.SemanticsSortKt
import androidx.compose.ui.text.SpanStyleKt
import coil3.util.Collections_jvmCommonKt
import coil3.util.DecoderServiceLoaderTarget
import coil3.util.FetcherServiceLoaderTarget
import com.selretix.chanjing.nav.StyleExtensionSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valentinilk.shimmer.ShimmerThemeKt
import kotlinx.serialization.internal.EnumSerializer
import java.util.ServiceLoader
import kotlin.sequences.SequencesKt

class LibraryDefaultsProvider(
    private val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> ScrimKt.d()
        1 -> ScrimKt.e()
        2 -> ScrollFieldKt.b()
        3 -> SearchBarDefaults.k()
        4 -> SearchBarDefaults.d()
        5 -> SelectionContainerKt.m()
        6 -> SelectionRegistrarKt.a()
        7 -> SelectionStateKt.a()
        8 -> SemanticsConfigurationKt.a()
        9 -> SemanticsSortKt.b()
        10 -> SemanticsSortKt.d()
        11 -> SemanticsSortKt.c()
        // Discovers FetcherServiceLoaderTarget providers through ServiceLoader with that class's
        // own class loader; the iterator loads providers lazily, and a malformed provider entry
        // makes iteration throw ServiceConfigurationError.
        12 -> Collections_jvmCommonKt.a(
            SequencesKt.q(
                ServiceLoader.load(
                    FetcherServiceLoaderTarget::class.java,
                    FetcherServiceLoaderTarget::class.java.classLoader,
                ).iterator().asSequence()
            )
        )
        // Same discovery as case 12, for DecoderServiceLoaderTarget providers.
        13 -> Collections_jvmCommonKt.a(
            SequencesKt.q(
                ServiceLoader.load(
                    DecoderServiceLoaderTarget::class.java,
                    DecoderServiceLoaderTarget::class.java.classLoader,
                ).iterator().asSequence()
            )
        )
        14 -> Unit
        // Builds a new Moshi each time; KotlinJsonAdapterFactory uses reflection to create
        // adapters for Kotlin classes.
        15 -> Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        16 -> ShapesKt.a()
        // Fully qualified to reach the Material 2 ShapesKt, since the imported name refers to
        // Material 3; cases 20 and 22 qualify names the same way.
        17 -> androidx.compose.material.ShapesKt.a()
        // Case 18 returns null, while cases 14, 24 and 26 return Unit.
        18 -> null
        19 -> ShimmerThemeKt.a
        20 -> com.selretix.chanjing.ui.components.ShimmerThemeKt.defaultShimmerTheme
        21 -> SnackbarHostKt.g()
        22 -> androidx.compose.material3.SnackbarHostKt.d()
        23 -> SpanStyleKt.a()
        24 -> Unit
        25 -> mutableStateOf(true)
        26 -> Unit
        // The serializer is keyed by that serial name and uses the constants from values().
        27 -> EnumSerializer("com.selretix.chanjing.nav.StyleExtensionSource", StyleExtensionSource.values())
        28 -> SupportingPaneSceneScopeKt.a()
        else -> SurfaceKt.g()
    }
}
