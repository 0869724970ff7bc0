/*
 * Acts on a HotFollowConfigRp as a one-argument function picked by kind. Kind 0 serves as a
 * resume/pause effect body, kind 1 writes the secondary text, and other kinds write the primary
 * text.
 */
package unnamed;

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt$HotFollowConfigPage$lambda$17$0$$inlined$onPauseOrDispose$1;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HotFollowConfigAction implements Function1 {
    public final int kind;
    public final HotFollowConfigRp target;

    public HotFollowConfigAction(HotFollowConfigRp hotFollowConfigRp, int i) {
        this.kind = i;
        this.target = hotFollowConfigRp;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        HotFollowConfigRp hotFollowConfigRp = this.target;
        switch (i) {
            case 0:
                LifecycleResumePauseEffectScope scope = (LifecycleResumePauseEffectScope) obj;
                float cardHeight = HotFollowConfigPageKt.CardHeightDp;
                // On resume the config is refreshed. The returned onPauseOrDispose object, built
                // from the effect scope, is what the scope runs on pause or disposal.
                hotFollowConfigRp.refresh();
                return new HotFollowConfigPageKt$HotFollowConfigPage$lambda$17$0$$inlined$onPauseOrDispose$1(scope);
            case 1:
                // obj must be a String; it is stored as the new value of the state holder.
                hotFollowConfigRp.secondaryText.setValue((String) obj);
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                hotFollowConfigRp.primaryText.setValue(str);
                return Unit.INSTANCE;
        }
    }
}
