/*
 * Replays one of two HotFollowConfigPageKt functions with a stored boolean, subtitle config and
 * changed value: recomposeSubtitleSection for switching_field 0 and recomposeSubtitlePreview
 * otherwise. invoke uses only the Composer argument and ignores the second one, so the stored
 * changed value is what reaches the callee.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig;

import kotlin.jvm.functions.Function2;

public final class HotFollowConfigPageWrapper implements Function2 {
    public final int switching_field;
    public final boolean enabled;
    public final HotFollowSubtitleConfig config;
    public final int changed;

    public HotFollowConfigPageWrapper(boolean bl, HotFollowSubtitleConfig hotFollowSubtitleConfig, int n, int n2) {
        // The branch comes from the last constructor argument, after the stored changed value.
        this.switching_field = n2;
        this.enabled = bl;
        this.config = hotFollowSubtitleConfig;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.switching_field) {
            case 0:
                // The callee's return value is passed back unchanged to whoever invoked this
                // function.
                return HotFollowConfigPageKt.recomposeSubtitleSection(this.enabled, this.config, composer, this.changed);
            default:
                return HotFollowConfigPageKt.recomposeSubtitlePreview(this.enabled, this.config, composer, this.changed);
        }
    }
}
