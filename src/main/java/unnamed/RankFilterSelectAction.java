/*
 * No-argument action that passes a rank filter option's value to an onSelect callback and returns
 * Unit; both variant values do exactly the same thing.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterOption;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RankFilterSelectAction implements Function0 {
    public final int variant;
    public final Function1 onSelect;
    public final RankFilterOption option;

    public RankFilterSelectAction(Function1 function1, RankFilterOption rankFilterOption, int i) {
        this.variant = i;
        this.onSelect = function1;
        this.option = rankFilterOption;
    }

    @Override
    public final Object invoke() {
        RankFilterOption rankFilterOption = this.option;
        Function1 function1 = this.onSelect;
        switch (this.variant) {
            case 0:
                // The static emptyStateLazy field is read but its value goes unused. The read
                // still makes the JVM initialize HotFollowRankScreenKt before the callback runs,
                // if that has not already happened.
                Lazy lazy = HotFollowRankScreenKt.emptyStateLazy;
                function1.invoke(rankFilterOption.getValue());
                break;
            default:
                Lazy lazy2 = HotFollowRankScreenKt.emptyStateLazy;
                function1.invoke(rankFilterOption.getValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
