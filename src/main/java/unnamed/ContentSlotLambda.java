/*
 * Recomposition lambda that re-invokes one of three composables with captured arguments, taking a
 * Composer and an Integer: TopicHotEmptyView, HotFollowFlowTopBar or RightArrowIcon. The first
 * constructor fixes variant 1, and the second takes the variant as its last parameter. The two int
 * fields play different roles depending on the variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.components.outputs.RightArrowIconKt;
import com.selretix.chanjing.ui.navigation.home.HomeHotTopicsSectionKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowFlowTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda implements Function2 {
    public final int variant;
    /**
     * Variants 0 and 2 pass it, with its lowest bit set, as the changed mask. Variant 1 passes it
     * as the composable's first argument.
     */
    public final int argument;
    public final Function0 action;
    /**
     * Variant 1 passes it, with its lowest bit set, as the changed mask. Variants 0 and 2 pass it
     * unchanged as the last argument.
     */
    public final int flags;

    public ContentSlotLambda(int i, int i2, Function0 function0) {
        this.variant = 1;
        this.argument = i;
        this.action = function0;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (this.variant) {
            case 0:
                // The incoming Integer is unboxed but not forwarded. The mask comes from the
                // captured fields instead.
                integer.intValue();
                // The lowest bit is set before updateChangedFlags, so an argument of 6 becomes 7.
                HomeHotTopicsSectionKt.TopicHotEmptyView(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1), this.flags);
                return Unit.INSTANCE;
            case 1:
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HotFollowFlowTopBarKt.HotFollowFlowTopBar(this.argument, this.action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                integer.intValue();
                RightArrowIconKt.RightArrowIcon(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1), this.flags);
                return Unit.INSTANCE;
        }
    }

    public ContentSlotLambda(Function0 function0, int i, int i2, int i3) {
        this.variant = i3;
        this.action = function0;
        this.argument = i;
        this.flags = i2;
    }
}
