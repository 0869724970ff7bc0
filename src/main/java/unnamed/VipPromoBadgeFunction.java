/*
 * Captures a badge's modifier, item list, duration, index and count. When invoked with a
 * LookaheadScope, a Composer and a boxed Integer, it passes all of them to
 * VipPromoBadgeKt.vipPromoBadgeContent and returns the result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LookaheadScope;

import com.selretix.chanjing.ui.components.VipPromoBadgeKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class VipPromoBadgeFunction implements Function3 {
    public final Modifier modifier;
    public final List items;
    public final long durationMillis;
    public final int index;
    public final int count;

    /**
     * The constructor takes index, count and durationMillis first, an order that differs from the
     * one used in the call to vipPromoBadgeContent.
     */
    public VipPromoBadgeFunction(int index, int count, long durationMillis, Modifier modifier, List items) {
        this.modifier = modifier;
        this.items = items;
        this.durationMillis = durationMillis;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return VipPromoBadgeKt.vipPromoBadgeContent(this.modifier, this.items, this.durationMillis, this.index, this.count, (LookaheadScope) p1, (Composer) p2, ((Integer) p3).intValue());
    }
}
