/*
 * Groups several one-argument callbacks that share one ExoPlayer, and the variant chosen at
 * construction decides which callback invoke performs. Variant 0 and every value outside 0 to 6
 * build a new PlayerView from a Context. Variants 1, 3, 4 and 5 rebind an existing PlayerView to
 * the player. Variants 2 and 6 take an effect scope and return an object that holds the player.
 * The argument's type must match the variant, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowEntryScreenKt$HotFollowEntryVideoCarousel$lambda$0$0$$inlined$onPauseOrDispose$1;
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteVideoDialog;
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteVideoDialog$VideoPlayerDialog$lambda$3$0$$inlined$onDispose$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExoPlayerViewFactory implements Function1 {
    /**
     * Any value outside 0 to 6 falls through to the default branch; for example, 7 and -1 both
     * build the controller-less view.
     */
    public final int variant;
    public final ExoPlayer exoPlayer;

    public ExoPlayerViewFactory(ExoPlayer exoPlayer, int i) {
        this.variant = i;
        this.exoPlayer = exoPlayer;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        ExoPlayer exoPlayer = this.exoPlayer;
        switch (i) {
            // Shows playback controls, unlike the default branch.
            case 0:
                Context ctx = (Context) obj;
                PlayerView playerView = new PlayerView(ctx);
                ExoPlayer player = exoPlayer;
                playerView.setPlayer(player);
                playerView.setUseController(true);
                return playerView;
            // Returns Unit because the view already exists and only needs the player attached.
            // Cases 3, 4 and 5 do exactly the same.
            case 1:
                PlayerView view = (PlayerView) obj;
                view.setPlayer(exoPlayer);
                return Unit.INSTANCE;
            case 2:
                final LifecycleResumePauseEffectScope onResumePause = (LifecycleResumePauseEffectScope) obj;
                // The repeat mode is read before it is overwritten so the returned object receives
                // the earlier value. Swapping these two lines would hand it the new value instead.
                final int repeatMode = exoPlayer.getRepeatMode();
                exoPlayer.setRepeatMode(1);
                exoPlayer.mute();
                return new HotFollowEntryScreenKt$HotFollowEntryVideoCarousel$lambda$0$0$$inlined$onPauseOrDispose$1(onResumePause,
                        exoPlayer, repeatMode);
            case 3:
                PlayerView view2 = (PlayerView) obj;
                view2.setPlayer(exoPlayer);
                return Unit.INSTANCE;
            case 4:
                PlayerView view3 = (PlayerView) obj;
                view3.setPlayer(exoPlayer);
                return Unit.INSTANCE;
            case 5:
                PlayerView view4 = (PlayerView) obj;
                view4.setPlayer(exoPlayer);
                return Unit.INSTANCE;
            case 6:
                // The scope is only cast, and the returned object captures just the player.
                DisposableEffectScope onDispose = (DisposableEffectScope) obj;
                UserInviteVideoDialog.Companion companion = UserInviteVideoDialog.companion;
                return new UserInviteVideoDialog$VideoPlayerDialog$lambda$3$0$$inlined$onDispose$1(exoPlayer);
            // Sets resize mode, shutter colour and buffering display to fixed ints and hides the
            // controller, unlike variant 0.
            default:
                Context ctx2 = (Context) obj;
                UserInviteVideoDialog.Companion companion2 = UserInviteVideoDialog.companion;
                PlayerView playerView2 = new PlayerView(ctx2);
                ExoPlayer player2 = exoPlayer;
                playerView2.setPlayer(player2);
                playerView2.setResizeMode(1);
                playerView2.setUseController(false);
                playerView2.setShutterBackgroundColor(0);
                playerView2.setShowBuffering(0);
                return playerView2;
        }
    }
}
