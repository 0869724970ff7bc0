/*
 * Unless the banner list is empty, every scroll change in the home fragment's view tree gives the
 * fragment's exposure reporter five views to check: the banner pager, the works list, the works
 * area, the template list and the copywriting view. Each check gets a string key and an action
 * object tied to the fragment.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.selretix.chanjing.app.kit.ExposureReporter;
import com.selretix.chanjing.databinding.FragmentHomeNewBinding;
import com.selretix.chanjing.ui.adapter.home.HomeBannerAdapter;
import com.selretix.chanjing.ui.fragment.HomeFragmentNew;

public final class HomeScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final HomeFragmentNew fragment;

    public HomeScrollListener(HomeFragmentNew fragment) {
        this.fragment = fragment;
    }

    public final void onScrollChanged() {
        HomeFragmentNew homeFragment = this.fragment;
        ExposureReporter reporter = homeFragment.exposureReporter;
        HomeFragmentNew.Companion companion = HomeFragmentNew.Companion;
        HomeBannerAdapter bannerAdapter = homeFragment.bannerAdapter;
        if (bannerAdapter == null) {
            bannerAdapter = null;
        }

        int size = bannerAdapter.getItems().size();
        // Returning here prevents a modulo by zero on the next line and also skips the other four
        // checks.
        if (size == 0) {
            return;
        }

        // Wraps the position into the item range. For example, position 7 with 3 banners gives
        // index 1, which feeds both the key and the SwitchTask.
        int bannerIndex = homeFragment.bannerPosition % size;
        String bannerKey = MiscUtils.concatIntString(bannerIndex, "banner_");
        ExposureReporter.checkAndReport(reporter, ((FragmentHomeNewBinding)homeFragment.getViewBinding()).vpBanner, bannerKey, new SwitchTask(bannerIndex,homeFragment,2));
        ExposureReporter.checkAndReport(reporter, ((FragmentHomeNewBinding)homeFragment.getViewBinding()).rvWorks, "video_list", new HomeFragmentAction(homeFragment,6));
        ExposureReporter.checkAndReport(reporter, ((FragmentHomeNewBinding)homeFragment.getViewBinding()).worksArea, "works_area", new HomeFragmentAction(homeFragment,7));
        ExposureReporter.checkAndReport(reporter, ((FragmentHomeNewBinding)homeFragment.getViewBinding()).rvTemplate, "template_list", new HomeFragmentAction(homeFragment,8));
        ExposureReporter.checkAndReport(reporter, ((FragmentHomeNewBinding)homeFragment.getViewBinding()).copywriting, "inspiration_list", new HomeFragmentAction(homeFragment,9));
    }
}
