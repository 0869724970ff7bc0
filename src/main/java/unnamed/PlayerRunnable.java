/*
 * Runnable that performs one player action when run. Kind 0 calls the player's static
 * scheduled-run entry point, while any other kind calls its update method directly on the held
 * player.
 */
package unnamed;

import com.selretix.chanjing.ui.clone.widget.CloneVideoPlayer;

/** Runs one of two scheduled player actions, chosen by {@code kind}. */
public final class PlayerRunnable implements Runnable {
    public final int kind;
    public final CloneVideoPlayer player;

    public PlayerRunnable(final CloneVideoPlayer player, final int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final CloneVideoPlayer player = this.player;
        switch (kind) {
            default: {
                final int stable = CloneVideoPlayer.$stable;
                player.runUpdate();
                return;
            }
            case 0: {
                // The action runs on whichever thread executes this runnable.
                CloneVideoPlayer.runScheduled(player);
                return;
            }
        }
    }
}
