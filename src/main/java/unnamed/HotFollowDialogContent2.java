package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.SubtitleStrokePageKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Recomposition callback for SubtitleSliderRow that replays the captured title, buff, rules,
 * status and reason.
 */
public final class HotFollowDialogContent2 implements Function2 {
    public final int changed;
    public final float buff;
    public final int certStatus;
    public final Function1 onStatusChanged;
    public final String reason;
    public final ClosedFloatingPointRange rules;
    public final String title;

    public HotFollowDialogContent2(String title, float buff, ClosedFloatingPointRange rules, int certStatus, String reason, Function1 onStatusChanged, int changed) {
        this.title = title;
        this.buff = buff;
        this.rules = rules;
        this.certStatus = certStatus;
        this.reason = reason;
        this.onStatusChanged = onStatusChanged;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The incoming int is unboxed but ignored. The captured changed value (bit 0 forced) is
        // passed instead, so flags from the caller do not reach the row.
        SubtitleStrokePageKt.SubtitleSliderRow(this.title, this.buff, this.rules, this.certStatus, this.reason, this.onStatusChanged, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
