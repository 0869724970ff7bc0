/*
 * Page transformer for a ViewPager2 that ignores the scroll position and resets every page to full
 * opacity, so pages never fade.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.selretix.chanjing.ui.fragment.HomeFragmentNew;

public final class HomePageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View view, float position) {
        HomeFragmentNew.Companion companion = HomeFragmentNew.Companion;
        view.setAlpha(1.0f);
    }
}
