/*
 * Click handler for the team asset screen: variant 0 closes the activity and any other variant
 * flips the sort order. The flip uses the activity's dataLoaded flag as the current order, sets
 * selectedTab to 1 or 2, and updates the sort label from a string resource. It then reports the
 * new selectedTab to sortStateListener if one is set.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.databinding.ActivityTeamAssetBinding;
import com.selretix.chanjing.ui.activity.TeamAssetActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class TeamAssetClickListener implements View.OnClickListener {
    public final int variant;
    public final TeamAssetActivity activity;

    public TeamAssetClickListener(TeamAssetActivity teamAssetActivity, int i) {
        this.variant = i;
        this.activity = teamAssetActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        TeamAssetActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = TeamAssetActivity.sortTabIndex;
                activity.finish();
                return;
            default:
                // Toggle between the two sort orders
                AtomicBoolean atomicBoolean = activity.dataLoaded;
                // A false flag leads to order 1 and a true flag to order 2. Starting from false,
                // repeated clicks therefore give 1, 2, 1 and so on.
                if (!atomicBoolean.get()) {
                    atomicBoolean.set(true);
                    activity.selectedTab = 1;
                    ((ActivityTeamAssetBinding) activity.getViewBinding()).tvSort.setText(activity.getString(2131952466));
                } else {
                    atomicBoolean.set(false);
                    activity.selectedTab = 2;
                    ((ActivityTeamAssetBinding) activity.getViewBinding()).tvSort.setText(activity.getString(2131952467));
                }
                // The listener is optional; when it is null, the flag, tab and label still change
                // but no callback runs.
                Function1 function1 = activity.sortStateListener;
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(activity.selectedTab));
                    return;
                }
                return;
        }
    }
}
