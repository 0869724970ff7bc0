/*
 * Holds the arguments for one of two composable calls and replays them when given a Composer. The
 * payload field is typed Object because each constructor puts a different type there: a String or
 * a Modifier. Each constructor also fixes the variant, so the cast in invoke always matches what
 * was stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.mine.ResourceScreenKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OralResultOrFilterContent implements Function2 {
    // 0 renders the oral AI result, 1 renders the filter popup.
    public final int variant;
    public final Object payload;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;
    public final Function0 action;
    public final int extraFlags;

    /**
     * This constructor always sets variant 1 and stores the Modifier in payload.
     */
    public OralResultOrFilterContent(boolean z, boolean z2, Function0 function0, Modifier modifier, int i, int i2) {
        this.variant = 1;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.action = function0;
        this.payload = modifier;
        this.changed = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument of invoke is never read; both branches use the stored ints instead.
        switch (this.variant) {
            case 0:
                // The argument order here is payload, both flags, changed, action, Composer, then
                // extraFlags.
                return OralAiResultKt.e((String) this.payload, this.firstFlag, this.secondFlag, this.changed, this.action, (Composer) obj, this.extraFlags);
            default:
                // The stored changed mask gets its lowest bit set before updateChangedFlags, so 6
                // becomes 7, while extraFlags passes through unchanged.
                ResourceScreenKt.FilterPopup(this.firstFlag, this.secondFlag, this.action, (Modifier) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.extraFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor always sets variant 0 and stores the String in payload; its arguments come
     * in a different order from the other constructor.
     */
    public OralResultOrFilterContent(String str, boolean z, boolean z2, int i, Function0 function0, int i2) {
        this.variant = 0;
        this.payload = str;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.changed = i;
        this.action = function0;
        this.extraFlags = i2;
    }
}
