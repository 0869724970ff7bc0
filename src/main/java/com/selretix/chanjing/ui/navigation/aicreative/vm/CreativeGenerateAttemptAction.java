package com.selretix.chanjing.ui.navigation.aicreative.vm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves two callbacks chosen by mode: 0 validates the attempt and returns Unit; any
 * other value returns isAttemptValid's result.
 */
public final class CreativeGenerateAttemptAction implements Function0 {

    public final int mode;
    public final AICreativeRp creativeRp;
    public final CreativeGenerateAttempt attempt;

    public CreativeGenerateAttemptAction(AICreativeRp aICreativeRp, CreativeGenerateAttempt creativeGenerateAttempt, int mode) {
        this.mode = mode;
        this.creativeRp = aICreativeRp;
        this.attempt = creativeGenerateAttempt;
    }

    /**
     * Called once the server has accepted the attempt's task: the attempt must still be the
     * current one, or a CancellationException ends it without an error shown.
     */
    public final void onAccepted(String taskId) {
        creativeRp.validateAttempt(attempt);
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        CreativeGenerateAttempt attempt = this.attempt;
        AICreativeRp creativeRp = this.creativeRp;
        switch (mode) {
            case 0:
                creativeRp.validateAttempt(attempt);
                return Unit.INSTANCE;
            // Every mode other than 0 lands here.
            default:
                return creativeRp.isAttemptValid(attempt);
        }
    }
}
