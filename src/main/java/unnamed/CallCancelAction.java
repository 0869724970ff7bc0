/*
 * No-argument action that cancels the stored OkHttp call and returns Unit; both branches of the
 * switch do the same, so the variant does not change the outcome.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

public final class CallCancelAction implements Function0 {
    public final int variant;
    public final Call call;

    public CallCancelAction(Call call, int variant) {
        this.variant = variant;
        this.call = call;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.call.cancel();
                return Unit.INSTANCE;
            default:
                this.call.cancel();
                return Unit.INSTANCE;
        }
    }
}
