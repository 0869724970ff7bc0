/*
 * Wraps one of four click handlers of TeamAssetAudioController as a no-argument Kotlin function
 * bound to one audio item. The kind fixed at construction picks which static handler runs on
 * invoke. The controller and item are passed to it unchanged.
 */
package unnamed;

import com.selretix.chanjing.ext.net.AudiomanListDto;
import com.selretix.chanjing.ui.fragment.sub.TeamAssetAudioController;

import kotlin.jvm.functions.Function0;

public final class AudioItemAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ AudiomanListDto.Response.AudiomanItem item;
    public final /* synthetic */ TeamAssetAudioController controller;

    public /* synthetic */ AudioItemAction(TeamAssetAudioController controller, AudiomanListDto.Response.AudiomanItem item, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to onPlayClick, 1 to onCreateClick and 2 to onMoreClick; any other value,
        // such as 3 or -1, falls through to onEditModeItemClick.
        switch (this.kind) {
            case 0:
                return TeamAssetAudioController.onPlayClick(this.controller, this.item);
            case 1:
                return TeamAssetAudioController.onCreateClick(this.controller, this.item);
            case 2:
                return TeamAssetAudioController.onMoreClick(this.controller, this.item);
            default:
                return TeamAssetAudioController.onEditModeItemClick(this.controller, this.item);
        }
    }
}
