/*
 * Dispatches a four-argument composable call to one of thirty rendering functions, chosen by an
 * integer variant fixed at construction. Each invoke() casts its untyped arguments to the shapes
 * the chosen target expects and returns whatever that target returns. The usual shape is a layout
 * or image scope, a per-item value or state, the Composer, and an Integer of change flags. The
 * variants cover several kinds of content: screen entries, grid and list items, placeholder items,
 * image loading and error slots, a video overlay, a pager page and navigation destinations. Apart
 * from the variant no state is kept, so one instance serves any number of calls.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.graphics.res.ComposableSingletons$AnimatedVectorPainterResources_androidKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.VectorGroup;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SubcomposeAsyncImageScope;

import com.selretix.chanjing.nav.AICreativeHome;
import com.selretix.chanjing.nav.ComposableSingletons$NavEntriesKt;
import com.selretix.chanjing.nav.OralCreation;
import com.selretix.chanjing.nav.PersonStyleExtension;
import com.selretix.chanjing.nav.TextImageCustomPerson;
import com.selretix.chanjing.ui.common.components.video.ComposableSingletons$LazyVideoKt;
import com.selretix.chanjing.ui.common.components.video.LazyVideoDecorationsState;
import com.selretix.chanjing.ui.navigation.aigc.components.output.ComposableSingletons$ContentTaskAreaKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.ComposableSingletons$DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.ComposableSingletons$FaceAuthorizationScreenKt;
import com.selretix.chanjing.ui.navigation.home.ComposableSingletons$HomeFeatureGridSectionKt;
import com.selretix.chanjing.ui.navigation.home.ComposableSingletons$HomeHotTopicsSectionKt;
import com.selretix.chanjing.ui.navigation.home.ComposableSingletons$HomeImmersiveBannerSectionKt;
import com.selretix.chanjing.ui.navigation.home.ComposableSingletons$HomeItemShimmerKt;
import com.selretix.chanjing.ui.navigation.home.ComposableSingletons$HomeMyDigitalHumansSectionKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ComposableSingletons$ImageCustomPersonStylePageKt;
import com.selretix.chanjing.ui.navigation.material.ComposableSingletons$MaterialScreenKt;
import com.selretix.chanjing.ui.navigation.mine.ComposableSingletons$MyAudioManSearchScreenKt;
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.ComposableSingletons$DigitalHumanPageScreenKt;
import com.selretix.chanjing.ui.script.positioning.ComposableSingletons$AccountPositioningEntryKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import org.koin.core.scope.Scope;

public final class ComposableRouter implements Function4 {
    /**
     * Fixed routing key. Values 0 to 28 map to their own targets, and any other value reaches the
     * default destination screen.
     */
    public final int variant;

    public ComposableRouter(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // None of the casts below are checked ahead of time. If a caller passes arguments that do
        // not match the variant's shape, the cast throws ClassCastException at call time, so each
        // variant must be paired with matching arguments.
        switch (this.variant) {
            case 0:
                // Variant 0 is the only one whose first two arguments are a String and a Function0
                // rather than a scope and a per-item value.
                return ComposableSingletons$AccountPositioningEntryKt.entryContent((String) obj, (Function0) obj2, (Composer) obj3, (Integer) obj4);
            case 1:
                // The second argument is cast to a raw Map, so its key and value types are not
                // checked here.
                return ComposableSingletons$AnimatedVectorPainterResources_androidKt.a((VectorGroup) obj, (Map) obj2, (Composer) obj3, (Integer) obj4);
            case 2:
                // AnimatedContent hands its content lambda the scope and the current target state,
                // which this variant expects to be an Integer.
                return ComposableSingletons$ContentTaskAreaKt.animatedContent((AnimatedContentScope) obj, (Integer) obj2, (Composer) obj3, (Integer) obj4);
            case 3:
                // Lazy grid items receive their item scope and the item index. Variants 3 and 4
                // share this shape but call different screens.
                return ComposableSingletons$DigitalHumanDialogKt.gridItemContent((LazyGridItemScope) obj, (Integer) obj2, (Composer) obj3, (Integer) obj4);
            case 4:
                return ComposableSingletons$DigitalHumanPageScreenKt.gridItemContent((LazyGridItemScope) obj, (Integer) obj2, (Composer) obj3, (Integer) obj4);
            case 5:
                // Variants 5 to 14 and 18 to 21 alternate between the loading slot and the error
                // slot of a subcompose async image. The two are told apart only by casting the
                // second argument to State.Loading or State.Error, and the wrong subtype throws.
                return ComposableSingletons$DigitalHumanPageScreenKt.loadingContent((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Loading) obj2, (Composer) obj3, (Integer) obj4);
            case 6:
                return ComposableSingletons$DigitalHumanPageScreenKt.errorContent((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Error) obj2, (Composer) obj3, (Integer) obj4);
            case 7:
                return ComposableSingletons$FaceAuthorizationScreenKt.loadingContent((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Loading) obj2, (Composer) obj3, (Integer) obj4);
            case 8:
                return ComposableSingletons$FaceAuthorizationScreenKt.errorContent((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Error) obj2, (Composer) obj3, (Integer) obj4);
            case 9:
                return ComposableSingletons$HomeFeatureGridSectionKt.loadingContent((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Loading) obj2, (Composer) obj3, (Integer) obj4);
            case 10:
                return ComposableSingletons$HomeFeatureGridSectionKt.errorContent((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Error) obj2, (Composer) obj3, (Integer) obj4);
            case 11:
                return ComposableSingletons$HomeHotTopicsSectionKt.loadingContent((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Loading) obj2, (Composer) obj3, (Integer) obj4);
            case 12:
                return ComposableSingletons$HomeHotTopicsSectionKt.errorContent((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Error) obj2, (Composer) obj3, (Integer) obj4);
            case 13:
                return ComposableSingletons$HomeImmersiveBannerSectionKt.loadingContent((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Loading) obj2, (Composer) obj3, (Integer) obj4);
            case 14:
                return ComposableSingletons$HomeImmersiveBannerSectionKt.errorContent((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Error) obj2, (Composer) obj3, (Integer) obj4);
            case 15:
                // Variants 15 to 17 take a lazy list item scope and the item index, and differ
                // only in which placeholder item they draw.
                return ComposableSingletons$HomeItemShimmerKt.shimmerItem((LazyItemScope) obj, (Integer) obj2, (Composer) obj3, (Integer) obj4);
            case 16:
                return ComposableSingletons$HomeItemShimmerKt.shimmerItemSecondary((LazyItemScope) obj, (Integer) obj2, (Composer) obj3, (Integer) obj4);
            case 17:
                return ComposableSingletons$HomeItemShimmerKt.shimmerItemTertiary((LazyItemScope) obj, (Integer) obj2, (Composer) obj3, (Integer) obj4);
            case 18:
                return ComposableSingletons$HomeMyDigitalHumansSectionKt.loadingContent((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Loading) obj2, (Composer) obj3, (Integer) obj4);
            case 19:
                return ComposableSingletons$HomeMyDigitalHumansSectionKt.errorContent((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Error) obj2, (Composer) obj3, (Integer) obj4);
            case 20:
                return ComposableSingletons$HomeMyDigitalHumansSectionKt.itemLoadingContent((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Loading) obj2, (Composer) obj3, (Integer) obj4);
            case 21:
                return ComposableSingletons$HomeMyDigitalHumansSectionKt.itemErrorContent((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Error) obj2, (Composer) obj3, (Integer) obj4);
            case 22:
                return ComposableSingletons$ImageCustomPersonStylePageKt.styleItemContent((LazyItemScope) obj, (Integer) obj2, (Composer) obj3, (Integer) obj4);
            case 23:
                // This is the only variant taking a BoxScope, and its second argument is a
                // decoration state object rather than an index.
                return ComposableSingletons$LazyVideoKt.decorationsContent((BoxScope) obj, (LazyVideoDecorationsState) obj2, (Composer) obj3, (Integer) obj4);
            case 24:
                // Pager content receives the PagerScope and the page index.
                return ComposableSingletons$MaterialScreenKt.pageContent((PagerScope) obj, (Integer) obj2, (Composer) obj3, (Integer) obj4);
            case 25:
                return ComposableSingletons$MyAudioManSearchScreenKt.searchItemContent((LazyItemScope) obj, (Integer) obj2, (Composer) obj3, (Integer) obj4);
            case 26:
                // Variants 26 to 28 and the default take a Koin Scope plus a route object of the
                // destination's own type, so each needs its matching route class as the second
                // argument.
                return ComposableSingletons$NavEntriesKt.aiCreativeHomeScreen((Scope) obj, (AICreativeHome) obj2, (Composer) obj3, (Integer) obj4);
            case 27:
                return ComposableSingletons$NavEntriesKt.oralCreationScreen((Scope) obj, (OralCreation) obj2, (Composer) obj3, (Integer) obj4);
            case 28:
                return ComposableSingletons$NavEntriesKt.styleExtensionScreen((Scope) obj, (PersonStyleExtension) obj2, (Composer) obj3, (Integer) obj4);
            default:
                // Every variant above 28 or below 0 renders this screen. The call fails unless the
                // second argument is a TextImageCustomPerson.
                return ComposableSingletons$NavEntriesKt.textImageCustomPersonScreen((Scope) obj, (TextImageCustomPerson) obj2, (Composer) obj3, (Integer) obj4);
        }
    }
}
