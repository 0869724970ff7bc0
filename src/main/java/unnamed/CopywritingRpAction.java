/*
 * Wraps a one-argument action and a CopywritingRp into a no-argument Function0. When invoked, it
 * hands the stored CopywritingRp to the action and returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ext.rp.CopywritingRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CopywritingRpAction implements Function0 {
    public final int id;
    public final Function1 action;
    public final CopywritingRp copywritingRp;

    public CopywritingRpAction(int id, CopywritingRp copywritingRp, Function1 action) {
        this.id = id;
        this.action = action;
        this.copywritingRp = copywritingRp;
    }

    @Override
    public final Object invoke() {
        // Every id value, including values outside 0 and 1, makes the same call, so id does not
        // change the result.
        switch (this.id) {
            case 0:
                this.action.invoke(this.copywritingRp);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke(this.copywritingRp);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.copywritingRp);
                return Unit.INSTANCE;
        }
    }
}
