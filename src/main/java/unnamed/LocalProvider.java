/*
 * Supplies default values and factories for composition locals and Koin lookups as zero-argument
 * functions, selected by kind. Most kinds return a value at once: a static result, the Koin
 * instance held by KoinPlatform, Unit or null. Kinds 8, 9, 22 and 26 throw IllegalStateException
 * with a message instead of returning. Kinds 10 and 11 build a ComposeContextWrapper whose second
 * argument is another LocalProvider, so one instance of this class is nested inside another.
 */
package unnamed;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.compose.LocalFullyDrawnReporterOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.material3.adaptive.layout.LevitatedPaneScrimDefaults;
import androidx.compose.material3.adaptive.navigation3.ListDetailSceneScopeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.ui.layout.LookaheadScopeKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation3.runtime.result.LocalResultEventBus;
import androidx.navigation3.ui.LocalNavAnimatedContentScopeKt;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import coil3.compose.AsyncImageModelEqualityDelegate;
import coil3.compose.AsyncImagePreviewHandler;
import coil3.compose.LocalAsyncImageModelEqualityDelegateKt;
import coil3.compose.LocalAsyncImagePreviewHandlerKt;

import com.selretix.chanjing.nav.Login;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import org.koin.compose.ComposeContextWrapper;
import org.koin.compose.KoinApplicationKt;
import org.koin.mp.KoinPlatform;

public final class LocalProvider implements Function0 {
    // Selects which default value or factory this instance provides.
    public final int kind;

    /**
     * The int is not validated. Any value is accepted, and values outside 0 to 28 fall through to
     * the last branch.
     */
    public LocalProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return KoinApplicationKt.a();
            case 1:
                ProvidableCompositionLocal compositionLocal = KoinApplicationKt.a_5;
                // Kinds 1, 3 and 7 have identical bodies, as do kinds 0, 2, 4, 5 and 6. Editing
                // one of these cases does not change its twins.
                return KoinPlatform.INSTANCE.getKoin();
            case 2:
                return KoinApplicationKt.a();
            case 3:
                ProvidableCompositionLocal compositionLocal2 = KoinApplicationKt.a_5;
                return KoinPlatform.INSTANCE.getKoin();
            case 4:
                return KoinApplicationKt.a();
            case 5:
                return KoinApplicationKt.a();
            case 6:
                return KoinApplicationKt.a();
            case 7:
                ProvidableCompositionLocal compositionLocal3 = KoinApplicationKt.a_5;
                return KoinPlatform.INSTANCE.getKoin();
            case 8:
                ProvidableCompositionLocal compositionLocal4 = KoinApplicationKt.a_5;
                // Kinds 8 and 9 always fail. Their messages point callers to LocalKoinScopeContext
                // and getKoin() respectively.
                throw new IllegalStateException("should not be used in favor of LocalKoinScopeContext");
            case 9:
                ProvidableCompositionLocal compositionLocal5 = KoinApplicationKt.a_5;
                throw new IllegalStateException("should not be used in favor of getKoin()");
            case 10:
                // Wraps the result of KoinApplicationKt.a() together with a LocalProvider(6), and
                // that inner provider returns KoinApplicationKt.a() again whenever it is invoked.
                return new ComposeContextWrapper(KoinApplicationKt.a(), new LocalProvider(6));
            case 11:
                ProvidableCompositionLocal compositionLocal6 = KoinApplicationKt.a_5;
                // Follows the same pattern as kind 10 but starts from the global Koin instance.
                // Its inner LocalProvider(7) returns that global instance again.
                return new ComposeContextWrapper(KoinPlatform.INSTANCE.getKoin(), new LocalProvider(7));
            case 12:
                return LayoutNode.a();
            case 13:
                return LazyLayoutItemAnimation.a();
            case 14:
                return LevitatedPaneScrimDefaults.a();
            case 15:
                return ListDetailSceneScopeKt.a();
            case 16:
                // Returns Unit, a non-null placeholder, instead of null.
                return Unit.INSTANCE;
            case 17:
                LocalActivityResultRegistryOwner localActivityResultRegistryOwner = LocalActivityResultRegistryOwner.INSTANCE;
                // Kinds 17, 20, 23 and 24 all return null, so anything that consumes these values
                // must handle null.
                return null;
            case 18:
                ProvidableCompositionLocal compositionLocal7 = LocalAsyncImageModelEqualityDelegateKt.a;
                return AsyncImageModelEqualityDelegate.a;
            case 19:
                ProvidableCompositionLocal compositionLocal8 = LocalAsyncImagePreviewHandlerKt.a;
                return AsyncImagePreviewHandler.a_5;
            case 20:
                LocalFullyDrawnReporterOwner localFullyDrawnReporterOwner = LocalFullyDrawnReporterOwner.INSTANCE;
                return null;
            case 21:
                return LocalLifecycleOwnerKt.a();
            case 22:
                ProvidableCompositionLocal compositionLocal9 = LocalNavAnimatedContentScopeKt.a;
                // Always throws. According to the message, this value is valid only inside a
                // NavEntry passed to NavDisplay.
                throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. AnimatedContentScope in OverlayScenes are no-op.");
            case 23:
                LocalOnBackPressedDispatcherOwner localOnBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.INSTANCE;
                return null;
            case 24:
                LocalResultEventBus localResultEventBus = LocalResultEventBus.INSTANCE;
                return null;
            case 25:
                return LocalRetainedValuesStoreKt.b();
            case 26:
                ProvidableCompositionLocal compositionLocal10 = LocalSavedStateRegistryOwnerKt.a;
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 27:
                return LocalViewModelStoreOwner.a();
            case 28:
                // Builds a new ObjectSerializer on every call, for the Login singleton under its
                // fully qualified class name and with an empty annotation array.
                return new ObjectSerializer("com.selretix.chanjing.nav.Login", Login.INSTANCE, new Annotation[0]);
            default:
                // Kind 29 and every other unmatched value, including negative values, end up here.
                return LookaheadScopeKt.a();
        }
    }
}
