/*
 * Captures every argument of one AnimatedCustomTabRowKt.AnimatedCustomTabRow_GQ4lYao call in final
 * fields, so the call can be replayed later as a two-argument function that takes a Composer and
 * an Integer. Each invoke reads the stored values and rebuilds the first two changed masks with
 * RecomposeScopeImplKt.updateChangedFlags. It then makes the call with the supplied Composer and
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.mine.widget.AnimatedCustomTabRowKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Instances never change after construction, so invoking one twice repeats the same call with the
 * same values and masks.
 */
public final class AnimatedTabRowLambda implements Function2 {
    public final List tabs;
    public final int selectedTab;
    public final Function1 onTabSelected;
    public final Modifier modifier;
    public final boolean enabled;
    public final long contentColor;
    public final long selectedColor;
    public final long unselectedColor;
    public final int edgePadding;
    public final boolean fixedWidth;
    public final int indicatorCount;
    public final int dividerHeight;
    public final boolean scrollable;
    /**
     * The two masks are stored raw and adjusted only inside invoke; flags is passed through
     * untouched.
     */
    public final int changed;
    public final int changed2;
    public final int flags;

    public AnimatedTabRowLambda(List list, int i2, Function1 function1, Modifier modifier, boolean z, long j2, long j3, long j4, int i3, boolean z2, int i4, int i5, boolean z3, int i6, int i7, int i8) {
        this.tabs = list;
        this.selectedTab = i2;
        this.onTabSelected = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.contentColor = j2;
        this.selectedColor = j3;
        this.unselectedColor = j4;
        this.edgePadding = i3;
        this.fixedWidth = z2;
        this.indicatorCount = i4;
        this.dividerHeight = i5;
        this.scrollable = z3;
        this.changed = i6;
        this.changed2 = i7;
        this.flags = i8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type throws ClassCastException here,
        // before the tab row call is made.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        List list = this.tabs;
        int i2 = this.selectedTab;
        Function1 function1 = this.onTabSelected;
        Modifier modifier = this.modifier;
        boolean z = this.enabled;
        long j2 = this.contentColor;
        long j3 = this.selectedColor;
        long j4 = this.unselectedColor;
        int i3 = this.edgePadding;
        boolean z2 = this.fixedWidth;
        int i4 = this.indicatorCount;
        int i5 = this.dividerHeight;
        boolean z3 = this.scrollable;
        int i6 = this.changed;
        // Bit 0 is set on the first mask before it is updated, so 0b100 becomes 0b101. The second
        // mask goes through updateChangedFlags without that bit added.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i6 | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        int i7 = this.flags;
        // Arguments keep the constructor's order, with the Composer placed between the last stored
        // value and the three masks.
        AnimatedCustomTabRowKt.AnimatedCustomTabRow_GQ4lYao(list, i2, function1, modifier, z, j2, j3, j4, i3, z2, i4, i5, z3, composer, updateChangedFlags, updateChangedFlags2, i7);
        return Unit.INSTANCE;
    }
}
