/*
 * A no-argument action that hands a stored Player.Listener, together with a screen object, to one
 * of eight static handlers chosen by kind. Each branch casts the target to a specific screen type
 * and the listener to that screen's listener type, forwards both, and returns the handler's
 * result. All three fields are final, so every invocation of one instance reaches the same handler
 * with the same pair.
 */
package com.selretix.chanjing.ext.ui;

import androidx.media3.common.Player;

import kotlin.jvm.functions.Function0;

public final class PlayerListenerAction implements Function0 {
    public final int kind;
    public final Object target;
    /**
     * Must be the concrete listener type that the kind's branch expects, or the cast in invoke
     * throws ClassCastException.
     */
    public final Player.Listener listener;

    public PlayerListenerAction(Object obj, Player.Listener listener, int i) {
        this.kind = i;
        this.target = obj;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Player.Listener listener = this.listener;
        Object obj = target;
        // Kinds 0 through 6 each map to their own screen. Any value outside that range reaches the
        // default branch, so kind 7 and kind -1 both run the voice-clone handler.
        switch (i) {
            case 0:
                return DigitalHumanDetailActivity$bind$3.invokeRemoveListenerAndStop((DigitalHumanDetailActivity)obj, (DigitalHumanDetailActivity$bind$3$listener$1)listener);
            case 1:
                return MyAudioFragment$bind$5.removePlayerListener((MyAudioFragment)obj, (MyAudioFragment$bind$5$listener$1)listener);
            case 2:
                return PageDialogAudioFragment$bind$5.removePlayerListener((PageDialogAudioFragment)obj, (PageDialogAudioFragment$bind$5$listener$1)listener);
            case 3:
                return PreviewEditVideoActivity$bind$3.invokeRemoveListenerAndPause((PreviewEditVideoActivity)obj, (PreviewEditVideoActivity$bind$3$listener$1)listener);
            case 4:
                return PublicAudioFragment$bind$6.removePlayerListener((PublicAudioFragment)obj, (PublicAudioFragment$bind$6$listener$1)listener);
            case 5:
                return SpeechHistoryActivity$bind$6.removePlayerListener((SpeechHistoryActivity)obj, (SpeechHistoryActivity$bind$6$listener$1)listener);
            case 6:
                return SpeechSynthesisActivity$bind$5.removePlayerListener((SpeechSynthesisActivity)obj, (SpeechSynthesisActivity$bind$5$listener$1)listener);
            default:
                return VoiceCloneActivity$bind$4.removePlayerListener((VoiceCloneActivity)obj, (VoiceCloneActivity$bind$4$listener$1)listener);
        }
    }
}
