/*
 * Re-runs a list-with-selection composable. The captured items, selected key and select callback
 * go to the hot-follow rank filter chip grid for variant 0, or to the oral background categories
 * for any other variant. The int passed to invoke is unboxed but dropped, and the stored changed
 * mask is what reaches the callee.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralBackgroundContentKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RankListLambda implements Function2 {
    public final int variant;
    public final List items;
    public final String selected;
    public final Function1 onSelect;
    public final int changed;

    /**
     * The mask is the fourth argument and variant is the fifth, so swapping the two ints silently
     * picks a different target.
     */
    public RankListLambda(List list, String str, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.items = list;
        this.selected = str;
        this.onSelect = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = this.items;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The callee's result is returned as is rather than replaced with Unit.
                return HotFollowRankScreenKt.renderFilterChipGrid(list, this.selected, this.onSelect, composer, this.changed);
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                return OralBackgroundContentKt.OralBackgroundCategoriesRecompose(list, this.selected, this.onSelect, composer2, this.changed);
        }
    }
}
