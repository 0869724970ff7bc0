/*
 * Builds objects around a shared ExoPlayer and template name, with the constructor overload
 * choosing the role. Kind 0 turns a Context into a PlayerView bound to the player. Kind 1 turns a
 * lifecycle resume-pause scope into a pause-or-dispose result holding the scope, name and player.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.selretix.chanjing.ui.navigation.material.template.PubTemplateVideoDetailFullScreenKt$EditorTemplateVideoDetailContent$lambda$9$0$$inlined$onPauseOrDispose$1;

import kotlin.jvm.functions.Function1;

public final class TemplatePlayerViewFactory implements Function1 {
    public final int kind;
    public final ExoPlayer player;
    public final String templateName;

    /**
     * Passing the player first selects kind 0, and the overload taking the name first selects kind
     * 1, so swapping the argument order changes behavior.
     */
    public TemplatePlayerViewFactory(ExoPlayer player, String templateName) {
        this.kind = 0;
        this.player = player;
        this.templateName = templateName;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Context context = (Context) obj;
                PlayerView playerView = new PlayerView(context);
                playerView.setPlayer(this.player);
                // The built-in controller is hidden. The content description is a fixed label
                // followed by the template name, read by accessibility services.
                playerView.setUseController(false);
                playerView.setContentDescription("网感模板样片播放器：" + this.templateName);
                return playerView;
            }
            default: {
                LifecycleResumePauseEffectScope it = (LifecycleResumePauseEffectScope) obj;
                return new PubTemplateVideoDetailFullScreenKt$EditorTemplateVideoDetailContent$lambda$9$0$$inlined$onPauseOrDispose$1(it, this.templateName, this.player);
            }
        }
    }

    public TemplatePlayerViewFactory(String templateName, ExoPlayer player) {
        this.kind = 1;
        this.templateName = templateName;
        this.player = player;
    }
}
