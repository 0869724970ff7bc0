/*
 * Runs one of two actions on a stored LegacyPlayerControlView, so that either action can be posted
 * to run later.
 */
package unnamed;

import androidx.media3.ui.LegacyPlayerControlView;

public final class PlayerControlRunnable implements Runnable {
    public final int variant;
    public final LegacyPlayerControlView view;

    public PlayerControlRunnable(LegacyPlayerControlView legacyPlayerControlView, int i) {
        this.variant = i;
        this.view = legacyPlayerControlView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Variant 0 calls the static helper a; any other value hides the view.
        if (this.variant != 0) {
            this.view.hide();
        } else {
            LegacyPlayerControlView.a(this.view);
        }
    }
}
