/*
 * Effect body that wires an ExoPlayer to a media preview. Each branch builds a
 * PlayerStateSyncAction over the player, URL and three state holders and wraps it in a player
 * listener. It registers that listener, sets repeat-one and unmutes, runs the sync once right
 * away, and returns a dispose object holding the same player and listener. Kind 0 uses the
 * media-screen listener and dispose types, and any other kind uses the template-screen types,
 * whose dispose object also receives the URL.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenKt$MediaPreviewContent$4$1$1$listener$1;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenKt$MediaPreviewContent$lambda$7$22$0$$inlined$onDispose$1;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplMediaScreenKt$VideoPreview$1$1$listener$1;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplMediaScreenKt$VideoPreview$lambda$15$0$$inlined$onDispose$1;

import kotlin.jvm.functions.Function1;

public final class VideoPlayerDisposableEffect implements Function1 {
    public final String mediaUrl;
    public final ExoPlayer player;
    public final MutableState positionState;
    public final MutableState durationState;
    public final MutableLongState progressState;
    public final int kind;

    public VideoPlayerDisposableEffect(ExoPlayer player, String mediaUrl, MutableState positionState, MutableState durationState, MutableLongState progressState, int kind) {
        this.kind = kind;
        this.player = player;
        this.mediaUrl = mediaUrl;
        this.positionState = positionState;
        this.durationState = durationState;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object effectScope) {
        switch (kind) {
            case 0: {
                ExoPlayer exoPlayer = this.player;
                // The sync action gets kind 0 to match this branch.
                PlayerStateSyncAction syncAction = new PlayerStateSyncAction(exoPlayer, mediaUrl, positionState, durationState, progressState, 0);
                AigcMediaScreenKt$MediaPreviewContent$4$1$1$listener$1 listener = new AigcMediaScreenKt$MediaPreviewContent$4$1$1$listener$1(syncAction);
                exoPlayer.addListener(listener);
                // 1 is Player.REPEAT_MODE_ONE, so the current item loops.
                exoPlayer.setRepeatMode(1);
                exoPlayer.unmute();
                // Runs once without waiting for a player event, so the state holders get values
                // straight away.
                syncAction.invoke();
                // The dispose object gets the same player and listener instances that were
                // registered above.
                return new AigcMediaScreenKt$MediaPreviewContent$lambda$7$22$0$$inlined$onDispose$1(exoPlayer, listener);
            }
            default: {
                ExoPlayer exoPlayer = this.player;
                String url = this.mediaUrl;
                // The sync action gets kind 1 here, the template-screen variant.
                PlayerStateSyncAction syncAction = new PlayerStateSyncAction(exoPlayer, url, this.positionState, this.durationState, this.progressState, 1);
                AigcTplMediaScreenKt$VideoPreview$1$1$listener$1 listener = new AigcTplMediaScreenKt$VideoPreview$1$1$listener$1(syncAction);
                exoPlayer.addListener(listener);
                exoPlayer.setRepeatMode(1);
                exoPlayer.unmute();
                syncAction.invoke();
                // Unlike the kind 0 branch, the URL is passed to the dispose object as well.
                return new AigcTplMediaScreenKt$VideoPreview$lambda$15$0$$inlined$onDispose$1(exoPlayer, listener, url);
            }
        }
    }
}
