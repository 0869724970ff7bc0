/*
 * Takes the current HotFollowFilmConfig and returns a new copy made by config.copy, with an
 * AigcModel's id placed in either the image or the video model slot. Every other field is passed
 * through from the input, and the input itself is not modified.
 */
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
        // The argument must be a HotFollowFilmConfig; any other type throws ClassCastException
        // here.
        HotFollowFilmConfig config = (HotFollowFilmConfig) obj;
        String id = this.model.getId();
        // Kind 0 sets the video model id, any other kind the image model id; the rest is kept.
        boolean video = this.kind == 0;
        // With kind 1 and model id m, the image slot becomes m and the video slot keeps its old
        // value. The arguments must stay in the parameter order of copy.
        return config.copy(config.getDigitalHumanId(), config.getDigitalHumanSpuId(), config.getDigitalHumanSkuId(), config.getAudioId(),
                config.getAudioSpeed(), config.getAudioPitch(), config.getAudioVolume(), config.getAudioMode(), config.getAudioManuallySelected(),
                config.getSegmentMaterialType(), video ? config.getImageModelId() : id, video ? id : config.getVideoModelId(),
                config.getResolution(), config.getSubtitleEnabled(), config.getSubtitleConfig(), config.getBgmMode(), config.getMusicId(),
                config.getMusicUrl(), config.getMusicVolume());
    }
}
