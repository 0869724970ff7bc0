/*
 * Supplies the page content for a pager as a four-argument function of a PagerScope, a page index,
 * a Composer and an int flag word. Kind 0 forwards to HotFollowFlowScreenKt.renderPagerPage, and
 * kind 1 forwards to MaterialDHSectionKt.renderPagerPage. The generic fields hold different types
 * depending on kind. Each constructor sets kind itself, so the stored types always match the casts
 * in invoke.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.common.vm.CommonVM;
import com.selretix.chanjing.nav.HotFollowScript;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowFlowScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowScriptRp;
import com.selretix.chanjing.ui.navigation.material.human.MaterialDHSectionKt;
import com.selretix.chanjing.ui.navigation.vm.LikeUnLikeViewModel;

import java.util.List;

import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

public final class HotFollowPageContent implements Function4 {
    // Selects which pager page composable this instance forwards to.
    public final int kind;
    /**
     * Holds a String for kind 0 and a List for kind 1, and is always the first argument passed to
     * the target.
     */
    public final Object subject;
    /**
     * Holds a HotFollowScriptRp for kind 0 and a DigitalHumanRp for kind 1. Both are assigned to a
     * CommonVM field, so the code compiles only if both types extend it.
     */
    public final CommonVM viewModel;
    /**
     * Holds a HotFollowConfigRp for kind 0 and a FragmentActivity for kind 1.
     */
    public final Object secondModel;
    /**
     * Holds a LikeUnLikeViewModel for kind 0 and a State for kind 1.
     */
    public final Object thirdModel;
    public final PagerState pagerState;
    public final CoroutineScope scope;
    public final Navigator navigator;
    /**
     * Holds a HotFollowScript for kind 0 and a MutableState for kind 1.
     */
    public final Object extra;

    public HotFollowPageContent(String str, HotFollowScriptRp hotFollowScriptRp, HotFollowConfigRp hotFollowConfigRp, LikeUnLikeViewModel likeUnLikeViewModel, PagerState pagerState, CoroutineScope coroutineScope, Navigator navigator, HotFollowScript hotFollowScript) {
        this.kind = 0;
        this.subject = str;
        this.viewModel = hotFollowScriptRp;
        this.secondModel = hotFollowConfigRp;
        this.thirdModel = likeUnLikeViewModel;
        this.pagerState = pagerState;
        this.scope = coroutineScope;
        this.navigator = navigator;
        this.extra = hotFollowScript;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                // obj2 is the page index supplied by the pager. It is unboxed and passed right
                // after the PagerScope, ahead of the Composer and the flag word.
                return HotFollowFlowScreenKt.renderPagerPage((String) this.subject, (HotFollowScriptRp) this.viewModel, (HotFollowConfigRp) this.secondModel, (LikeUnLikeViewModel) this.thirdModel, this.pagerState, this.scope, this.navigator, (HotFollowScript) this.extra, (PagerScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            default:
                // Kind 1 passes its arguments in a different order: the pager state and scope come
                // before the view model and the navigator.
                return MaterialDHSectionKt.renderPagerPage((List) this.subject, this.pagerState, this.scope, (DigitalHumanRp) this.viewModel, this.navigator, (FragmentActivity) this.secondModel, (State) this.thirdModel, (MutableState) this.extra, (PagerScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
        }
    }

    /**
     * This constructor sets kind to 1 itself, so instances built with it always take the
     * MaterialDHSectionKt branch.
     */
    public HotFollowPageContent(List list, PagerState pagerState, CoroutineScope coroutineScope, DigitalHumanRp digitalHumanRp, Navigator navigator, FragmentActivity fragmentActivity, State state, MutableState mutableState) {
        this.kind = 1;
        this.subject = list;
        this.pagerState = pagerState;
        this.scope = coroutineScope;
        this.viewModel = digitalHumanRp;
        this.navigator = navigator;
        this.secondModel = fragmentActivity;
        this.thirdModel = state;
        this.extra = mutableState;
    }
}
