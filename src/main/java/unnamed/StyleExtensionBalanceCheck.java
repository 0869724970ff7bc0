/*
 * Callbacks for the outcome of a balance check on a style extension submission, each keyed by the
 * attempt id carried in a CheckBalance effect. Variant 0 asks the repository to cancel the
 * submission if that attempt is still current. Variants 1 and 2 reset the submission as FAIL, with
 * the reasons "balance_check_failed" and "insufficient_balance", but only when the attempt id
 * equals the repository's current submit sequence. Every branch returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAnalyticsResult;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionEffect;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StyleExtensionBalanceCheck implements Function0 {
    public final int variant;
    /**
     * This field is typed as the base effect but is cast to CheckBalance in every branch, so any
     * other subtype throws ClassCastException.
     */
    public final StyleExtensionEffect effect;
    public final StyleExtensionRp repository;

    public StyleExtensionBalanceCheck(StyleExtensionRp styleExtensionRp, StyleExtensionEffect styleExtensionEffect, int i) {
        this.variant = i;
        this.repository = styleExtensionRp;
        this.effect = styleExtensionEffect;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StyleExtensionRp styleExtensionRp = this.repository;
        StyleExtensionEffect styleExtensionEffect = this.effect;
        switch (this.variant) {
            case 0:
                styleExtensionRp.cancelSubmitIfCurrent(((StyleExtensionEffect.CheckBalance) styleExtensionEffect).getAttemptId());
                return Unit.INSTANCE;
            case 1:
                long attemptId = ((StyleExtensionEffect.CheckBalance) styleExtensionEffect).getAttemptId();
                // An older attempt, for example id 4 once the sequence has reached 5, is ignored,
                // so a stale result cannot reset a newer submission.
                if (attemptId == styleExtensionRp.getSubmitSeq().get()) {
                    styleExtensionRp.resetSubmit(attemptId, StyleExtensionAnalyticsResult.FAIL, "balance_check_failed");
                }
                return Unit.INSTANCE;
            // Every variant above 1 lands here, and the same current-attempt guard applies.
            default:
                long attemptId2 = ((StyleExtensionEffect.CheckBalance) styleExtensionEffect).getAttemptId();
                if (attemptId2 == styleExtensionRp.getSubmitSeq().get()) {
                    styleExtensionRp.resetSubmit(attemptId2, StyleExtensionAnalyticsResult.FAIL, "insufficient_balance");
                }
                return Unit.INSTANCE;
        }
    }
}
