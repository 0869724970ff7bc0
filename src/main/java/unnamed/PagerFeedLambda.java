/*
 * Function3 that serves two unrelated calls, selected by which constructor built it. The
 * HomeTemplateFeedRp constructor sets variant 0, which renders a template footer item in a lazy
 * list. The PagerState constructor sets variant 1, which forwards three floats to PagerDefaults.a.
 * primary and secondary are stored as Object and cast back according to the variant.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerDefaults;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.LayoutDirection;

import com.selretix.chanjing.ui.navigation.home.screen.HomeScreenKt;
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp;

import kotlin.jvm.functions.Function3;

public final class PagerFeedLambda implements Function3 {
    public final int variant;
    /**
     * HomeTemplateFeedRp for variant 0, PagerState for variant 1.
     */
    public final Object primary;
    public final float size;
    /**
     * State for variant 0, LayoutDirection for variant 1.
     */
    public final Object secondary;

    public PagerFeedLambda(HomeTemplateFeedRp homeTemplateFeedRp, float f, State state) {
        this.variant = 0;
        this.primary = homeTemplateFeedRp;
        this.size = f;
        this.secondary = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return HomeScreenKt.renderTemplateFooterItem((HomeTemplateFeedRp) this.primary, this.size, (State) this.secondary, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // The three Float arguments are unboxed in order and passed after the captured
                // size.
                return PagerDefaults.a((PagerState) this.primary, (LayoutDirection) this.secondary, this.size, ((Float) obj).floatValue(), ((Float) obj2).floatValue(), ((Float) obj3).floatValue());
        }
    }

    public PagerFeedLambda(PagerState pagerState, LayoutDirection layoutDirection, float f) {
        this.variant = 1;
        this.primary = pagerState;
        this.secondary = layoutDirection;
        this.size = f;
    }
}
