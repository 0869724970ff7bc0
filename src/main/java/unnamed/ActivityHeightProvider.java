/*
 * Supplies a value on demand for a BaseActivity: variant 0 returns the status bar height plus 44dp
 * in pixels as an Integer, and any other variant returns the view binding the activity inflates
 * with its own layout inflater.
 */
package unnamed;

import android.view.LayoutInflater;

import com.selretix.lib_base.BaseActivity;
import com.selretix.lib_base.util.ext.DensityUtilKt;
import com.gyf.immersionbar.ImmersionBar;

import kotlin.jvm.functions.Function0;

// Shared Function0 for BaseActivity; the body is selected by variant.
public final class ActivityHeightProvider implements Function0 {
    public final BaseActivity baseActivity;
    public final int variant;

    public ActivityHeightProvider(BaseActivity baseActivity, int variant) {
        this.variant = variant;
        this.baseActivity = baseActivity;
    }

    @Override
    public final Object invoke() {
        BaseActivity baseActivity = this.baseActivity;
        switch (this.variant) {
            case 0:
                // Status bar height plus a 44dp bar.
                int px = DensityUtilKt.dpToPx(44);
                // The sum is in pixels, e.g. a 72px status bar and a dpToPx result of 132 give
                // 204.
                return Integer.valueOf(ImmersionBar.getStatusBarHeight(baseActivity) + px);
            default:
                LayoutInflater layoutInflater = baseActivity.getLayoutInflater();
                return baseActivity.inflateBinding(layoutInflater);
        }
    }
}
