/*
 * Adapts an AigcInputItf to a no-argument Kotlin function that calls onReset on the wrapped
 * interface and returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aigc.itf.AigcInputItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AigcInputCallback2 implements Function0 {
    public final int caseId;
    public final AigcInputItf inputItf;

    public AigcInputCallback2(AigcInputItf aigcInputItf, int caseId) {
        this.caseId = caseId;
        this.inputItf = aigcInputItf;
    }

    @Override
    public final Object invoke() {
        AigcInputItf aigcInputItf = this.inputItf;
        // The 0 branch and the default make the same call, so every caseId value resets the input,
        // negative ones included.
        switch (this.caseId) {
            case 0:
                aigcInputItf.onReset();
                return Unit.INSTANCE;
            default:
                aigcInputItf.onReset();
                return Unit.INSTANCE;
        }
    }
}
