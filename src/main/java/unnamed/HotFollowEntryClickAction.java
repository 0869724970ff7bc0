/*
 * Delays a click on an example video: invoke calls onExampleVideoClick on the stored entry with
 * the stored item and returns Unit. Both branches make the same call, so switching_field does not
 * alter what happens.
 */
package unnamed;

import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem;
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowEntryItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HotFollowEntryClickAction implements Function0 {
    public final int switching_field;
    public final HotFollowEntryItf entry;
    public final HotFollowExampleVideoItem item;

    public HotFollowEntryClickAction(HotFollowEntryItf hotFollowEntryItf, HotFollowExampleVideoItem hotFollowExampleVideoItem, int switching_field) {
        this.switching_field = switching_field;
        this.entry = hotFollowEntryItf;
        this.item = hotFollowExampleVideoItem;
    }

    @Override
    public final Object invoke() {
        HotFollowExampleVideoItem item = this.item;
        HotFollowEntryItf entry = this.entry;
        switch (this.switching_field) {
            case 0:
                // Runs on every invoke, so invoking the same instance twice reports the click
                // twice.
                entry.onExampleVideoClick(item);
                return Unit.INSTANCE;
            default:
                entry.onExampleVideoClick(item);
                return Unit.INSTANCE;
        }
    }
}
