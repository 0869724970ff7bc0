/*
 * Forwards an integer progress value to the loading dialog, scaled by a factor the variant picks.
 */
package unnamed;

import com.selretix.chanjing.compliance.dialog.ComplianceLoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressSetter implements Function1 {
    public final ComplianceLoadingDialog $dialog;

    public ProgressSetter(final ComplianceLoadingDialog $dialog, final int variant) {
        this.$dialog = $dialog;
        this.variant = variant;
    }

    @Override
    public final Object invoke(final Object o) {
        // Variant 0 passes the value as is, 1 scales by 0.9 and any other by 0.5: an input of 80
        // sets 80, 72 or 40.
        switch (this.variant) {
            default: {
                // The argument is unboxed as an Integer; any other type throws ClassCastException.
                this.$dialog.setProgressValue(((int) o) * 0.5f);
                return Unit.INSTANCE;
            }
            case 1: {
                this.$dialog.setProgressValue(((int) o) * 0.9f);
                return Unit.INSTANCE;
            }
            case 0: {
                this.$dialog.setProgressValue((int) o);
                return Unit.INSTANCE;
            }
        }
    }

    public final int variant;
}
