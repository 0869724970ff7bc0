/*
 * Sets each tab's title for TabLayoutMediator from a list, either through the copywriting
 * activity's helper or directly.
 */
package unnamed;

import com.selretix.chanjing.ext.ui.CopywritingActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class TabConfigDispatch implements TabLayoutMediator.TabConfigurationStrategy {
    // 0 routes to the activity, anything else to the fragment
    public final int variant;
    public final List titles;

    /**
     * The list comes first and the variant second; only variant 0 uses the activity helper.
     */
    public TabConfigDispatch(List titles, int variant) {
        this.variant = variant;
        this.titles = titles;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        List titles = this.titles;
        switch (this.variant) {
            case 0:
                CopywritingActivity.Companion.setTabTitle(titles, tab, position);
                return;
            default:
                // The position must fall within the list and the element must be a CharSequence,
                // or IndexOutOfBoundsException or ClassCastException is thrown.
                tab.setText((CharSequence) titles.get(position));
                return;
        }
    }
}
