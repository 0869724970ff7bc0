/*
 * Runs one of four deferred UI actions against a HomeFragmentNew, chosen by variant. Variant 0
 * adds a floating notice view to the activity's window unless the guide view model reports the
 * novice guide as visible. Variant 1 scrolls the digital-human list to its top, but only while the
 * first tab is selected. Variant 2 scrolls the works list to its top, and any other value hides
 * the novice guide bottom banner. Variants 1 and up read the fragment's view binding when run, not
 * when the runnable is built.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.selretix.chanjing.databinding.FragmentHomeNewBinding;
import com.selretix.chanjing.ui.fragment.HomeFragmentNew;
import com.selretix.chanjing.ui.widget.FloatingNoticeView;

import timber.log.Timber;

public final class HomeFragmentNewRunnable implements Runnable {
    public final int variant;
    public final HomeFragmentNew fragment;

    public HomeFragmentNewRunnable(HomeFragmentNew homeFragmentNew, int i) {
        this.variant = i;
        this.fragment = homeFragmentNew;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final HomeFragmentNew homeFragmentNew = this.fragment;
        switch (this.variant) {
            case 0:
                HomeFragmentNew.Companion companion = HomeFragmentNew.Companion;
                // While the novice guide is showing, the floating notice is skipped entirely and a
                // debug log entry records the skip.
                if (homeFragmentNew.getGuideViewModel().isNoviceGuideVisible()) {
                    Timber.Forest.d("新人引导可见，轮播引导不展示");
                    return;
                }
                // If getActivity returns null, the window is missing or the decor view is not a
                // ViewGroup, parent stays null and nothing is added.
                Activity activity = homeFragmentNew.getActivity();
                ViewGroup parent = null;
                Window window;
                View decorView;
                if (activity != null && (window = activity.getWindow()) != null) {
                    decorView = window.getDecorView();
                } else {
                    decorView = null;
                }
                if (decorView instanceof ViewGroup) {
                    parent = (ViewGroup) decorView;
                }
                // Attach the floating notice to the window's decor view only once
                if (parent != null && parent.findViewWithTag("floating_notice") == null) {
                    // The action click is routed back to the fragment through a callback built
                    // with variant 16.
                    FloatingNoticeView floatingNoticeView = new FloatingNoticeView(homeFragmentNew.requireContext(), null, 0, 6, null);
                    // The findViewWithTag check looks for this tag, so a later run finds the view
                    // already attached and adds no second one.
                    floatingNoticeView.setTag("floating_notice");
                    floatingNoticeView.setOnActionClickListener(new HomeFragmentNewCallback(homeFragmentNew, 16));
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                    layoutParams.gravity = 80;
                    // The bottom margin is read from a dimension resource, so it is already in
                    // pixels for the current density.
                    layoutParams.bottomMargin = homeFragmentNew.getResources().getDimensionPixelSize(2131165383);
                    parent.addView(floatingNoticeView, layoutParams);
                    return;
                }
                return;
            case 1:
                HomeFragmentNew.Companion companion2 = HomeFragmentNew.Companion;
                // Only tab position 0 triggers the scroll; on any other tab the list stays where
                // it is.
                if (((FragmentHomeNewBinding) homeFragmentNew.getViewBinding()).tabDigitalHuman.getSelectedTabPosition() == 0) {
                    ((FragmentHomeNewBinding) homeFragmentNew.getViewBinding()).rvDigitalHuman.smoothScrollToPosition(0);
                    return;
                }
                return;
            case 2:
                HomeFragmentNew.Companion companion3 = HomeFragmentNew.Companion;
                ((FragmentHomeNewBinding) homeFragmentNew.getViewBinding()).rvWorks.smoothScrollToPosition(0);
                return;
            // Every variant other than 0, 1 and 2 ends here.
            default:
                ((FragmentHomeNewBinding) homeFragmentNew.getViewBinding()).ivNoviceGuiderBottomBanner.setVisibility(8);
                return;
        }
    }
}
