/*
 * Re-runs AccountPositioningEntry with the rp object, the content lambda and the changed and
 * defaults masks captured at construction, once invoke is given a Composer. The variant picks a
 * branch, but both branches make the identical call, so the variant has no effect on the result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.script.positioning.AccountPositioningEntryKt;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class AccountPositioningContent implements Function2 {
    public final int variant;
    public final AccountPositioningRp rp;
    public final Function4 content;
    /**
     * Changed mask captured from the original call; invoke ORs 1 into it and normalizes it with
     * updateChangedFlags before passing it back.
     */
    public final int changed;
    public final int defaults;

    public AccountPositioningContent(AccountPositioningRp accountPositioningRp, Function4 content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.rp = accountPositioningRp;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AccountPositioningRp accountPositioningRp = this.rp;
        Function4 content = this.content;
        int changed = this.changed;
        int defaults = this.defaults;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                AccountPositioningEntryKt.AccountPositioningEntry(accountPositioningRp, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            default:
                AccountPositioningEntryKt.AccountPositioningEntry(accountPositioningRp, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }
}
