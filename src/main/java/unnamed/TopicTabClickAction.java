/*
 * Handles a click on one of two topic tabs: it marks the tab as selected, reports the click event
 * and asks the copywriting state to refresh that tab's data. Kind 0 uses index 0 and any other
 * kind uses index 1.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ext.report.SimpleReport;
import com.selretix.chanjing.ext.rp.CopywritingRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on a topic tab: kind 0 selects the hot topics, any other kind the exclusive topics.
 */
public final class TopicTabClickAction implements Function0 {
    public final int kind;
    public final MutableIntState selectedTab$delegate;
    public final CopywritingRp state;

    public TopicTabClickAction(CopywritingRp copywritingRp, MutableIntState mutableIntState, int kind) {
        this.kind = kind;
        this.state = copywritingRp;
        this.selectedTab$delegate = mutableIntState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The same index goes to the selected-tab state and to refreshDataForTab, so the
                // two stay in step, and the selection is set before the refresh starts.
                this.selectedTab$delegate.setIntValue(0);
                ExtensionKt.reportEvent(SimpleReport.INSTANCE.getHomeHotTopicTabClick());
                this.state.refreshDataForTab(0);
                return Unit.INSTANCE;
            default:
                this.selectedTab$delegate.setIntValue(1);
                ExtensionKt.reportEvent(SimpleReport.INSTANCE.getHomeExclusiveTopicTabClick());
                this.state.refreshDataForTab(1);
                return Unit.INSTANCE;
        }
    }
}
