/*
 * Builds one of three parts of the team asset tab screen from the activity on demand: kind 0 gives
 * a TeamAssetPagerAdapter, kind 1 a CommonNavigator, and any other kind the list of three tab
 * titles.
 */
package unnamed;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.activity.TeamAssetActivity;
import com.selretix.chanjing.ui.adapter.vp.TeamAssetPagerAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class TeamAssetTabFactory implements Function0 {
    public final int kind;
    public final TeamAssetActivity activity;

    public TeamAssetTabFactory(TeamAssetActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Uses the activity's own fragment manager and lifecycle rather than a fragment's.
                return new TeamAssetPagerAdapter(activity.getSupportFragmentManager(), activity.getLifecycle());
            }
            case 1: {
                CommonNavigator navigator = new CommonNavigator(activity);
                navigator.setScrollPivotX(0.5F);
                return navigator;
            }
            default: {
                // Titles come from string resources in the order digital human, audio,
                // copywriting, and they are read on each invoke.
                return CollectionsKt.listOf(new String[]{activity.getString(R.string.team_asset_tab_digital_human), activity.getString(R.string.team_asset_tab_audio),
                        activity.getString(R.string.team_asset_tab_copywriting)});
            }
        }
    }
}
