/*
 * A Kotlin Function1 that maps a HotFollowFilmConfig to a copy filled from two sources: the
 * digital-human id and the audio mode come from HotFollowConfigRp, and the audio id, speed, pitch
 * and volume come from the captured AudioPojo. The rp holders are read when invoke runs, not when
 * the builder is created, so the copy reflects their values at call time.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm;

import com.selretix.chanjing.db.pojo.comfy.AudioPojo;
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowFilmConfig;

import kotlin.jvm.functions.Function1;

public final class HotFollowFilmConfigBuilder implements Function1 {
    public final HotFollowConfigRp configRp;
    public final AudioPojo audioPojo;

    public HotFollowFilmConfigBuilder(HotFollowConfigRp hotFollowConfigRp, AudioPojo audioPojo) {
        this.configRp = hotFollowConfigRp;
        this.audioPojo = audioPojo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        HotFollowFilmConfig hotFollowFilmConfig = (HotFollowFilmConfig) obj;
        // A null runtime and a null id both end up as the empty string, so the copy never receives
        // a null digital-human id; a missing audio id is handled the same way below.
        DigitalHumanResolvedModel runtime = ((HotFollowConfigRp.DigitalHumanState) this.configRp.mutableDigitalHumanState.getValue()).getRuntime();
        String id = runtime != null ? runtime.getId() : null;
        if (id == null) {
            id = "";
        }
        AudioPojo audioPojo = this.audioPojo;
        String id2 = audioPojo != null ? audioPojo.getId() : null;
        String str = id2 != null ? id2 : "";
        // With no AudioPojo, speed and pitch fall back to 1.0 and volume to 100; for example, a
        // null audioPojo gives audio id "", speed 1.0, pitch 1.0 and volume 100.
        return HotFollowFilmConfig.copy$default(hotFollowFilmConfig, id, null, null, str, audioPojo != null ? audioPojo.getSpeed() : 1.0d, audioPojo != null ? audioPojo.getPitch() : 1.0d, audioPojo != null ? audioPojo.getVolume() : 100, ((HotFollowAudioMode) this.configRp.audioMode.getValue()).getValue(), null, null, null, null, false, null, null, null, null, 0, 524038);
    }
}
