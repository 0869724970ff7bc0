/*
 * Keeps a SearchView's padding in step with window insets through two listener interfaces, each of
 * which returns the insets it received unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public WindowInsetsCompat a(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        int i = SearchView.L0;
        View view2 = this.searchView.e0;
        boolean isRtl = ViewUtils.i(view2);
        // When ViewUtils.i reports true, the stored paddings a and c swap sides. Example: with
        // a=16, c=8, left inset 24 and right inset 0, the result is left 40 and right 8 when it
        // reports false, and left 32 and right 16 when it reports true.
        int i2 = isRtl ? relativePadding.c : relativePadding.a;
        int i3 = isRtl ? relativePadding.a : relativePadding.c;
        // Top and bottom padding come straight from b and d; only the horizontal sides add the
        // system insets.
        view2.setPadding(windowInsetsCompat.getSystemWindowInsetLeft() + i2, relativePadding.b, windowInsetsCompat.getSystemWindowInsetRight() + i3, relativePadding.d);
        return windowInsetsCompat;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = SearchView.L0;
        SearchView searchView = this.searchView;
        // The insets are handed to the view's own i method, and this listener adds nothing beyond
        // that.
        searchView.i(windowInsetsCompat);
        return windowInsetsCompat;
    }
}
