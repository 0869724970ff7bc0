package unnamed;

import com.selretix.chanjing.db.pojo.aigc.AigcModel;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowFilmConfig;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ModelIdConfigUpdater implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ AigcModel model;

    public /* synthetic */ ModelIdConfigUpdater(AigcModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                HotFollowFilmConfig config = (HotFollowFilmConfig) obj;
                Set materialTypes = HotFollowConfigRp.validSegmentMaterialTypes;
                return HotFollowFilmConfig.copy(config, null, null, null, null, 0.0d, 0.0d, 0, null, null, null,
                        this.model.getId(), null, false, null, null, null, null, 0, 522239);
            }
            default: {
                HotFollowFilmConfig config = (HotFollowFilmConfig) obj;
                Set materialTypes = HotFollowConfigRp.validSegmentMaterialTypes;
                return HotFollowFilmConfig.copy(config, null, null, null, null, 0.0d, 0.0d, 0, null, null,
                        this.model.getId(), null, null, false, null, null, null, null, 0, 523263);
            }
        }
    }
}
