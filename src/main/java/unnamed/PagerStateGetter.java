/*
 * Reads one value from a PagerState each time it is invoked, with the type code picking which
 * value, so Compose code can pass the read as a Function0. Depending on type, the result is a
 * Boolean for scroll in progress, an Integer settled or current page, a settled page key or null,
 * or whatever a static pager helper returns.
 */
package unnamed;

import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PagerState;

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDetailDialogKt;

import kotlin.jvm.functions.Function0;

public final class PagerStateGetter implements Function0 {
    public final int type;
    public final PagerState state;

    public PagerStateGetter(PagerState pagerState, int i) {
        this.type = i;
        this.state = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        PagerState pagerState = this.state;
        // str stays null and is the value returned as the key while a scroll is in progress.
        String str = null;
        switch (i) {
            // Several codes return the same reading. Cases 0 to 3, 13 and 14 all report
            // isScrollInProgress.
            case 0:
                return Boolean.valueOf(pagerState.isScrollInProgress());
            case 1:
                return Boolean.valueOf(pagerState.isScrollInProgress());
            case 2:
                return Boolean.valueOf(pagerState.isScrollInProgress());
            case 3:
                return Boolean.valueOf(pagerState.isScrollInProgress());
            case 4:
                return Integer.valueOf(pagerState.getSettledPage());
            case 5:
                return Integer.valueOf(pagerState.getCurrentPage());
            // Types 6 and 7 give the key only after scrolling has stopped, so readers see null
            // mid-scroll rather than the key of a page passed on the way.
            case 6:
                float f = DigitalHumanDetailDialogKt.appearanceItemWidth;
                return !pagerState.isScrollInProgress() ? DigitalHumanDetailDialogKt.getSettledPageKey(pagerState) : str;
            case 7:
                return !pagerState.isScrollInProgress() ? DigitalHumanDetailDialogKt.getSettledPageKey(pagerState) : str;
            case 8:
                return Integer.valueOf(pagerState.getSettledPage());
            case 9:
                return Integer.valueOf(pagerState.getSettledPage());
            case 10:
                return Integer.valueOf(pagerState.getCurrentPage());
            // Types 11 to 17 return the static helpers' results unchanged. Any type above 17 uses
            // PagerState.a.
            case 11:
                return LazyLayoutPagerKt.b(pagerState);
            case 12:
                return LazyLayoutPagerKt.a(pagerState);
            case 13:
                return Boolean.valueOf(pagerState.isScrollInProgress());
            case 14:
                return Boolean.valueOf(pagerState.isScrollInProgress());
            case 15:
                return Integer.valueOf(pagerState.getCurrentPage());
            case 16:
                return PagerState.e(pagerState);
            case 17:
                return PagerState.c(pagerState);
            default:
                return PagerState.a(pagerState);
        }
    }
}
