/*
 * No-argument action that shares one media item through ShareMediaItf using the stored url and
 * name. Kind 0 shares it as an image and every other kind as a video, and the call returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aigc.itf.ShareMediaItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareMediaAction implements Function0 {
    public final int kind;
    public final ShareMediaItf shareMedia;
    public final String url;
    public final String name;

    public ShareMediaAction(ShareMediaItf shareMediaItf, String url, String name, int i) {
        this.kind = i;
        this.shareMedia = shareMediaItf;
        this.url = url;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.shareMedia.shareImage(this.url, this.name);
                return Unit.INSTANCE;
            default:
                this.shareMedia.shareVideo(this.url, this.name);
                return Unit.INSTANCE;
        }
    }
}
