/*
 * A zero-argument function that forwards its stored target to one of two static handlers by kind.
 * Kind 0 treats the target as a kotlin Lazy, and any other kind treats it as a VoiceCloneActivity.
 * The target must match the branch, or the cast throws.
 */
package com.selretix.chanjing.ext.ui;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SpeechLazyFunction implements Function0 {
    public final int kind;
    public final Object target;

    public SpeechLazyFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                return SpeechSynthesisActivity$bind$2$onSynthesizeClicked$1.onSynthesizeSubmitted((Lazy)obj);
            default:
                return VoiceCloneActivity$bind$2$onSaveClicked$1.onSaveRecordAction((VoiceCloneActivity)obj);
        }
    }
}
