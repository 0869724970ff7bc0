/*
 * Routes a four-argument Compose lambda call to a composable chosen by an int fixed at
 * construction. Invoke casts the four untyped arguments to the parameter types of that target,
 * unboxes the trailing Integer, and returns whatever the target returns. Variants 0 to 18 take a
 * Koin Scope and a navigation key. Variants 20 to 26 take a lazy-list, lazy-grid or
 * animated-content scope and an int. Variants 19, 27, 28 and the default take a Coil
 * SubcomposeAsyncImageScope and a painter state. Calls share no state beyond the final variant.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SubcomposeAsyncImageScope;

import com.selretix.chanjing.nav.AigcAvatarInstructionCheck;
import com.selretix.chanjing.nav.AigcClt;
import com.selretix.chanjing.nav.AigcDialog1;
import com.selretix.chanjing.nav.AigcDialog2;
import com.selretix.chanjing.nav.AigcDialog3;
import com.selretix.chanjing.nav.AigcDialog4;
import com.selretix.chanjing.nav.AigcDisclaimerCheck;
import com.selretix.chanjing.nav.AigcHistory;
import com.selretix.chanjing.nav.AigcModelCheck;
import com.selretix.chanjing.nav.ComfyuiMedia;
import com.selretix.chanjing.nav.ComposableSingletons$NavEntriesKt;
import com.selretix.chanjing.nav.HotFollow;
import com.selretix.chanjing.nav.HotFollowLinkParseCheck;
import com.selretix.chanjing.nav.HotFollowOptionSelectCheck;
import com.selretix.chanjing.nav.HotFollowRank;
import com.selretix.chanjing.nav.HotFollowScript;
import com.selretix.chanjing.nav.ImageCustomPersonConfig;
import com.selretix.chanjing.nav.ImageCustomPersonFlow;
import com.selretix.chanjing.nav.MineCenter;
import com.selretix.chanjing.nav.OralAi;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.ComposableSingletons$StateContentKt;
import com.selretix.chanjing.ui.navigation.dialog.template.ComposableSingletons$TemplateDialogKt;
import com.selretix.chanjing.ui.navigation.home.ComposableSingletons$VideoTemplatesSectionKt;
import com.selretix.chanjing.ui.navigation.material.human.ComposableSingletons$PubHumanShimmerUIKt;
import com.selretix.chanjing.ui.navigation.material.template.ComposableSingletons$PubTemplateListPagerKt;
import com.selretix.chanjing.ui.navigation.mine.script.ComposableSingletons$ScriptScreenKt;
import com.selretix.chanjing.ui.navigation.mine.script.ComposableSingletons$TeamScriptScreenKt;
import com.selretix.chanjing.ui.navigation.mine.video.ComposableSingletons$VideoPageScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.ComposableSingletons$OralPackingPanelKt;

import kotlin.jvm.functions.Function4;

import org.koin.core.scope.Scope;

/**
 * One class serves thirty targets: 29 numbered cases plus the default. Which target an instance
 * reaches depends only on the int given to its constructor.
 */
public final class ComposableEntryInvoker implements Function4 {
    // selects which composable the call is routed to
    public final int variant;

    /**
     * The variant is stored as given, with no range check. Any value outside 0 to 28, including
     * negatives, falls through to the default branch in invoke, so a wrong variant composes the
     * template image error slot instead of failing.
     */
    public ComposableEntryInvoker(int i) {
        this.variant = i;
    }

    /**
     * The arguments' runtime types must match the chosen case, or the cast throws
     * ClassCastException. A null fourth argument throws NullPointerException on unboxing, as does
     * a null second argument in the index-taking cases.
     */
    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Object result;
        // Because the variant is final, every call on one instance reaches the same target; for
        // example, an instance built with 13 always calls mineCenterEntry.
        switch (this.variant) {
            case 0:
                // The navigation-entry cases pass the Koin Scope and the typed destination key
                // straight through. The last int is the changed-flags value Compose hands to a
                // composable lambda, and it is forwarded unchanged.
                result = ComposableSingletons$NavEntriesKt.aigcModelCheckEntry((Scope) obj, (AigcModelCheck) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 1:
                result = ComposableSingletons$NavEntriesKt.aigcDialog1Entry((Scope) obj, (AigcDialog1) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 2:
                result = ComposableSingletons$NavEntriesKt.aigcDialog2Entry((Scope) obj, (AigcDialog2) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 3:
                result = ComposableSingletons$NavEntriesKt.aigcDialog3Entry((Scope) obj, (AigcDialog3) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 4:
                result = ComposableSingletons$NavEntriesKt.aigcAvatarInstructionCheckEntry((Scope) obj, (AigcAvatarInstructionCheck) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 5:
                result = ComposableSingletons$NavEntriesKt.aigcDisclaimerCheckEntry((Scope) obj, (AigcDisclaimerCheck) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 6:
                result = ComposableSingletons$NavEntriesKt.hotFollowOptionSelectCheckEntry((Scope) obj, (HotFollowOptionSelectCheck) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 7:
                result = ComposableSingletons$NavEntriesKt.aigcDialog4Entry((Scope) obj, (AigcDialog4) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 8:
                result = ComposableSingletons$NavEntriesKt.hotFollowEntry((Scope) obj, (HotFollow) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 9:
                result = ComposableSingletons$NavEntriesKt.hotFollowRankEntry((Scope) obj, (HotFollowRank) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 10:
                result = ComposableSingletons$NavEntriesKt.comfyuiMediaEntry((Scope) obj, (ComfyuiMedia) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 11:
                result = ComposableSingletons$NavEntriesKt.hotFollowLinkParseCheckEntry((Scope) obj, (HotFollowLinkParseCheck) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 12:
                result = ComposableSingletons$NavEntriesKt.hotFollowScriptEntry((Scope) obj, (HotFollowScript) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 13:
                result = ComposableSingletons$NavEntriesKt.mineCenterEntry((Scope) obj, (MineCenter) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 14:
                result = ComposableSingletons$NavEntriesKt.aigcCltEntry((Scope) obj, (AigcClt) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 15:
                result = ComposableSingletons$NavEntriesKt.aigcHistoryEntry((Scope) obj, (AigcHistory) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 16:
                result = ComposableSingletons$NavEntriesKt.imageCustomPersonFlowEntry((Scope) obj, (ImageCustomPersonFlow) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 17:
                result = ComposableSingletons$NavEntriesKt.imageCustomPersonConfigEntry((Scope) obj, (ImageCustomPersonConfig) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 18:
                result = ComposableSingletons$NavEntriesKt.oralAiEntry((Scope) obj, (OralAi) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 19:
                // In the image-state cases the first argument must be the
                // SubcomposeAsyncImageScope and the second the painter state. Cases 19 and 27
                // require a Loading state and case 28 and the default require an Error state, so
                // any other state throws ClassCastException.
                result = ComposableSingletons$OralPackingPanelKt.packingImageLoading((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Loading) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 20:
                // Here the second argument is a boxed Integer, the index that lazy grid item
                // content receives. It is unboxed before the call, so a null index fails with
                // NullPointerException.
                result = ComposableSingletons$PubHumanShimmerUIKt.shimmerGridItem((LazyGridItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 21:
                result = ComposableSingletons$PubTemplateListPagerKt.templateListGridItem((LazyGridItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 22:
                result = ComposableSingletons$ScriptScreenKt.scriptListItem((LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 23:
                // Unlike the neighbouring list and grid cases, this one takes an
                // AnimatedContentScope, so the int it passes on is the animated target value
                // rather than an item index.
                result = ComposableSingletons$StateContentKt.stateContent((AnimatedContentScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 24:
                result = ComposableSingletons$TeamScriptScreenKt.teamScriptListItem((LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 25:
                result = ComposableSingletons$TemplateDialogKt.templateDialogGridItem((LazyGridItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 26:
                result = ComposableSingletons$VideoPageScreenKt.videoGridItem((LazyGridItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 27:
                // Cases 26 to 28 all reach the same video page singletons but take different
                // argument shapes: 26 takes a grid index, 27 a Loading state and 28 an Error
                // state.
                result = ComposableSingletons$VideoPageScreenKt.videoImageLoading((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Loading) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            case 28:
                result = ComposableSingletons$VideoPageScreenKt.videoImageError((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Error) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
            // The default covers every variant not listed above, not only 29. It reaches a
            // different singleton from case 28, even though both take an Error state.
            default:
                result = ComposableSingletons$VideoTemplatesSectionKt.templateImageError((SubcomposeAsyncImageScope) obj, (AsyncImagePainter.State.Error) obj2, (Composer) obj3, ((Integer) obj4).intValue());
                return result;
        }
    }
}
