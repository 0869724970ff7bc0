/*
 * Defers a call on a Fetch download manager. It stores the FetchImpl, a group id and a Func
 * callback, and when invoked passes all three to one of three static FetchImpl methods picked by
 * mode.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

import kotlin.jvm.functions.Function0;

public final class FetchImplTask implements Function0 {
    public final int mode;
    public final FetchImpl impl;
    public final int groupId;
    public final Func func;

    public FetchImplTask(final FetchImpl impl, final int groupId, final Func func, final int mode) {
        this.mode = mode;
        this.impl = impl;
        this.groupId = groupId;
        this.func = func;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 each select their own method; every other mode uses the third.
        switch (this.mode) {
            case 0:
                return FetchImpl.A(this.impl, this.groupId, this.func);
            case 1:
                return FetchImpl.m0(this.impl, this.groupId, this.func);
            default:
                return FetchImpl.q0(this.impl, this.groupId, this.func);
        }
    }
}
