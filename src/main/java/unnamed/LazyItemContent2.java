/*
 * Captures everything a tab item needs and hands it to AigcListScreenKt.TabItemContent each time a
 * lazy list calls it as item content. The captured values are a pager state, a lookahead scope, a
 * bounds transform, two flags, a list interface and two State holders.
 */
package unnamed;

import androidx.compose.animation.BoundsTransform;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.LookaheadScope;

import com.selretix.chanjing.ui.navigation.aigc.screen.AigcListScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcListScreenKt$AigcListScreen$aigcListItf$1;

import kotlin.jvm.functions.Function4;

public final class LazyItemContent2 implements Function4 {
    public final PagerState pagerState;
    public final LookaheadScope lookaheadScope;
    public final BoundsTransform boundsTransform;
    public final boolean enabled;
    public final AigcListScreenKt$AigcListScreen$aigcListItf$1 listItf;
    public final State state;
    public final boolean selected;
    public final State extraState;

    /**
     * The parameter order differs from the field and call order. The two State arguments come
     * third and fourth and become state and extraState. The booleans come last: z becomes enabled
     * and z2 becomes selected.
     */
    public LazyItemContent2(BoundsTransform boundsTransform, PagerState pagerState, State state, State state2, LookaheadScope lookaheadScope, AigcListScreenKt$AigcListScreen$aigcListItf$1 aigcListScreenKt$AigcListScreen$aigcListItf$1, boolean z, boolean z2) {
        this.pagerState = pagerState;
        this.lookaheadScope = lookaheadScope;
        this.boundsTransform = boundsTransform;
        this.enabled = z;
        this.listItf = aigcListScreenKt$AigcListScreen$aigcListItf$1;
        this.state = state;
        this.selected = z2;
        this.extraState = state2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return AigcListScreenKt.TabItemContent(this.pagerState, this.lookaheadScope, this.boundsTransform, this.enabled, this.listItf, this.state, this.selected, this.extraState, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
    }
}
