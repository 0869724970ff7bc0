/*
 * Wraps an input interface as a no-argument function that calls its onReset method and returns
 * Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aigc.itf.AigcInputItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AigcInputCallback implements Function0 {
    public final AigcInputItf $callback;
    public final int $kind;

    @Override
    public final Object invoke() {
        // The branch depends on kind, but either one calls onReset once and returns Unit.INSTANCE.
        switch (this.$kind) {
            case 0:
                this.$callback.onReset();
                return Unit.INSTANCE;
            default:
                this.$callback.onReset();
                return Unit.INSTANCE;
        }
    }

    /**
     * The callback is stored as given, and invoke calls it without a null check, so a null
     * callback fails only when the function runs.
     */
    public AigcInputCallback(AigcInputItf aigcHistoryScreenKt$AigcHistoryScreen$aigcInputItf$1, int kind) {
        this.$kind = kind;
        this.$callback = aigcHistoryScreenKt$AigcHistoryScreen$aigcInputItf$1;
    }
}
