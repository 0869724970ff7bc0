/*
 * Click handler for the guide dialog's video that reads the dialog's player on each click and
 * toggles it. It fades the play button in when pausing and out when starting playback. Kind 0 and
 * every other kind run the same toggle.
 */
package unnamed;

import android.view.View;

import androidx.media3.common.Player;

import com.selretix.chanjing.databinding.DialogUserGuideBinding;
import com.selretix.chanjing.ui.dialog.UserGuideDialog;
import com.selretix.component.dh.utils.SlideAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Toggles the guide video between playing and paused and animates the play button. */
public final class PlayPauseClickListener implements Function1 {
    public final int kind;
    public final UserGuideDialog dialog;

    public PlayPauseClickListener(final int kind, final UserGuideDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(final Object p1) {
        final int kind = this.kind;
        final UserGuideDialog dialog = this.dialog;
        final View view = (View)p1;
        switch (kind) {
            default: {
                final Player player = dialog.player;
                // A null player counts as not playing, so the else branch runs and fades the
                // button out even though there is no player to start.
                if (player != null && player.isPlaying()) {
                    SlideAnimator.INSTANCE.fadeIn(dialog.getBinding().btnPlayer);
                    // The player field is read again before the call instead of reusing the
                    // checked local, so a player cleared in between is skipped by the null check.
                    final Player current = dialog.player;
                    if (current != null) {
                        current.pause();
                    }
                }
                else {
                    // Fading out before play and fading in on pause means the button is shown only
                    // while the video is paused.
                    SlideAnimator.INSTANCE.fadeOut(dialog.getBinding().btnPlayer);
                    final Player current = dialog.player;
                    if (current != null) {
                        current.play();
                    }
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Player player = dialog.player;
                if (player != null && player.isPlaying()) {
                    SlideAnimator.INSTANCE.fadeIn(dialog.getBinding().btnPlayer);
                    final Player current = dialog.player;
                    if (current != null) {
                        current.pause();
                    }
                }
                else {
                    SlideAnimator.INSTANCE.fadeOut(dialog.getBinding().btnPlayer);
                    final Player current = dialog.player;
                    if (current != null) {
                        current.play();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
