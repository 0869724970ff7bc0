package unnamed;

import com.selretix.chanjing.db.pojo.aigc.AigcModel;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowFilmConfig;

import kotlin.jvm.functions.Function1;

public final class ModelIdConfigUpdater implements Function1 {
    public final int kind;
    public final AigcModel model;

    public ModelIdConfigUpdater(AigcModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke(Object obj) {
        HotFollowFilmConfig c = (HotFollowFilmConfig) obj;
        String id = this.model.getId();
        // Kind 0 sets the video model id, any other kind the image model id; the rest is kept.
        boolean video = this.kind == 0;
        return c.copy(c.getDigitalHumanId(), c.getDigitalHumanSpuId(), c.getDigitalHumanSkuId(), c.getAudioId(),
                c.getAudioSpeed(), c.getAudioPitch(), c.getAudioVolume(), c.getAudioMode(), c.getAudioManuallySelected(),
                c.getSegmentMaterialType(), video ? c.getImageModelId() : id, video ? id : c.getVideoModelId(),
                c.getResolution(), c.getSubtitleEnabled(), c.getSubtitleConfig(), c.getBgmMode(), c.getMusicId(),
                c.getMusicUrl(), c.getMusicVolume());
    }
}
