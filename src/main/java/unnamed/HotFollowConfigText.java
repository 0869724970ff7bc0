/*
 * Reads a current value from a HotFollowConfigRp on each call. Variant 0 returns the download
 * state's value and any other variant returns the selected image model's value. The result
 * reflects the repository at invoke time, not at construction.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp;

import kotlin.jvm.functions.Function0;

public final class HotFollowConfigText implements Function0 {
    public final int variant;
    /**
     * This is a reference; invoke reads through it on every call.
     */
    public final HotFollowConfigRp repository;

    public HotFollowConfigText(HotFollowConfigRp hotFollowConfigRp, int variant) {
        this.variant = variant;
        this.repository = hotFollowConfigRp;
    }

    @Override
    public final Object invoke() {
        HotFollowConfigRp hotFollowConfigRp = this.repository;
        switch (this.variant) {
            case 0:
                return hotFollowConfigRp.downloadState.getValue();
            default:
                return hotFollowConfigRp.mutableSelectedImageModel.getValue();
        }
    }
}
