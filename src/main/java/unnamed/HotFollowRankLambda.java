/*
 * Replays one of two HotFollowRankScreenKt functions once Compose calls it with a Composer. Both
 * get the same captured modifier, view model, title, list state and interface object. The kind
 * value set at construction picks between recomposeSearchResults and recomposeSearchResultsScope,
 * and every other captured value is passed the same way to either.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowRankItf;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowRankRp;

import kotlin.jvm.functions.Function2;

public final class HotFollowRankLambda implements Function2 {
    public final int changedFlags;
    public final int kind;
    public final String title;
    public final LazyListState listState;
    public final Modifier modifier;
    public final HotFollowRankItf itf;
    public final HotFollowRankRp rankViewModel;


    /**
     * The last two ints are, in order, the flag word forwarded on each call and the kind selector.
     */
    public HotFollowRankLambda(Modifier modifier, HotFollowRankRp hotFollowRankRp, String str, LazyListState lazyListState, HotFollowRankItf hotFollowRankItf, int n, int n2) {
        super();
        this.kind = n2;
        this.modifier = modifier;
        this.rankViewModel = hotFollowRankRp;
        this.title = str;
        this.listState = lazyListState;
        this.itf = hotFollowRankItf;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object unit;
        // Only kind 0 reaches recomposeSearchResults; any other kind falls to the default branch.
        // In both branches the Integer argument is only cast and null-checked, and the chosen
        // call's result is returned as is.
        switch (kind) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                unit = HotFollowRankScreenKt.recomposeSearchResults(this.modifier, this.rankViewModel, this.title, this.listState, this.itf, composer, this.changedFlags);
                break;
            }
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                unit = HotFollowRankScreenKt.recomposeSearchResultsScope(this.modifier, this.rankViewModel, this.title, this.listState, this.itf, composer, this.changedFlags);
            }
        }
        return unit;
    }
}
