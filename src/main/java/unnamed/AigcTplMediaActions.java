/*
 * A no-argument callback whose action is fixed by the kind given to the constructor: each call
 * makes one call on the held AigcTplMediaItf and returns Unit. Kind 2 turns loading on, kinds 0,
 * 1, 3 and 6 turn it off, and kinds 4 and 5 call onBackClick.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aigc.itf.AigcTplMediaItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AigcTplMediaActions implements Function0 {
    /**
     * Several kind values lead to the same call, so editing one case does not change the cases
     * that look the same.
     */
    public final int kind;
    public final AigcTplMediaItf itf;

    public AigcTplMediaActions(AigcTplMediaItf aigcTplMediaItf, int kind) {
        this.kind = kind;
        this.itf = aigcTplMediaItf;
    }

    @Override
    public final Object invoke() {
        AigcTplMediaItf aigcTplMediaItf = this.itf;
        switch (this.kind) {
            case 0:
                aigcTplMediaItf.showLoading(false);
                return Unit.INSTANCE;
            case 1:
                aigcTplMediaItf.showLoading(false);
                return Unit.INSTANCE;
            case 2:
                aigcTplMediaItf.showLoading(true);
                return Unit.INSTANCE;
            case 3:
                aigcTplMediaItf.showLoading(false);
                return Unit.INSTANCE;
            case 4:
                aigcTplMediaItf.onBackClick();
                return Unit.INSTANCE;
            case 5:
                aigcTplMediaItf.onBackClick();
                return Unit.INSTANCE;
            case 6:
                aigcTplMediaItf.showLoading(false);
                return Unit.INSTANCE;
            // The default branch also catches values that have no case, such as -1 or 7, and shows
            // loading just as kind 2 does.
            default:
                aigcTplMediaItf.showLoading(true);
                return Unit.INSTANCE;
        }
    }
}
