/*
 * Produces the two click actions of the custom human detail screen. Each action reads the current
 * CustomHumanDetailState from a Compose State at click time, so it sees the latest showDisclaimer
 * value, then acts through CustomHumanDetailRp or the callback. The constructor used decides the
 * branch: the callback-first constructor sets 0 and the rp-first one sets 1, so argument order
 * rather than an explicit number picks the behaviour.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailIntent;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailRp;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Click actions of the custom human detail screen: classId 0 opens the style extension, otherwise the screen is closed. */
public final class CustomHumanDetailClickAction2 implements Function0 {
    public final int classId;
    public final State state;
    public final Function0 callback;
    public final CustomHumanDetailRp rp;

    public CustomHumanDetailClickAction2(Function0 callback, CustomHumanDetailRp customHumanDetailRp, State state) {
        this.classId = 0;
        this.callback = callback;
        this.rp = customHumanDetailRp;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // When the disclaimer is showing and a callback exists, the callback runs instead
                // of the rp. When the disclaimer is hidden or the callback is null,
                // OpenStyleExtension is sent.
                if (((CustomHumanDetailState) this.state.getValue()).getShowDisclaimer() && this.callback != null) {
                    this.callback.invoke();
                } else {
                    this.rp.handleIntent(CustomHumanDetailIntent.OpenStyleExtension.INSTANCE);
                }
                break;
            default:
                // DeclineDisclaimer is sent only when the disclaimer is showing and no callback
                // was supplied. In every other combination, including a showing disclaimer with a
                // callback, Close is sent.
                this.rp.handleIntent(((CustomHumanDetailState) this.state.getValue()).getShowDisclaimer() && this.callback == null ? CustomHumanDetailIntent.DeclineDisclaimer.INSTANCE : CustomHumanDetailIntent.Close.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }

    public CustomHumanDetailClickAction2(CustomHumanDetailRp customHumanDetailRp, Function0 callback, State state) {
        this.classId = 1;
        this.rp = customHumanDetailRp;
        this.callback = callback;
        this.state = state;
    }
}
