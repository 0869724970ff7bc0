/*
 * Adapts a one-argument function call to one of two static handlers, chosen by an integer kind
 * fixed at construction. The stored target and the call's argument are cast to the types the
 * chosen handler takes, and that handler's result is returned.
 */
package com.selretix.chanjing.ext.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BindingDispatchFunction implements Function1 {
    public final int kind;
    public final Object target;

    public BindingDispatchFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        Object obj2 = target;
        // Kind 0 selects the play-or-pause handler, and every other value, not only 1, falls to
        // the default branch. Either cast throws ClassCastException if the object is not of the
        // expected type.
        switch (i) {
            case 0:
                return DigitalHumanDetailActivity$bind$6.invokePlayOrPause((DigitalHumanDetailActivity)obj2, (Boolean)obj);
            default:
                return MyAudioFragment$bind$2$onCreate$1$onVoiceMoreClicked$1$1$1$onAvatarDeleteClicked$1.submitAvatars((MyAudioFragment$bind$2$onCreate$1$onVoiceMoreClicked$1$1$1$onAvatarDeleteClicked$1$2$1$6)obj2, (List)obj);
        }
    }
}
