/*
 * Bridges the refresh layout's pull-to-refresh and load-more gestures to the fragment's
 * DigitalHumanViewModel. Both gestures reload digital humans for the category currently selected
 * in its UI state. The boolean passed to loadDigitalHumans tells the two gestures apart: true for
 * a refresh, false for loading more.
 */
package unnamed;

import com.selretix.chanjing.ui.fragment.editor.DigitalHumanFragment;
import com.selretix.chanjing.ui.vm.editor.DigitalHumanViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class DigitalHumanRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final DigitalHumanFragment fragment;

    public DigitalHumanRefreshListener(DigitalHumanFragment digitalHumanFragment) {
        this.fragment = digitalHumanFragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        DigitalHumanViewModel digitalHumanViewModel = this.fragment.viewModel;
        if (digitalHumanViewModel == null) {
            digitalHumanViewModel = null;
        }
        // The category is read from the current UI state at gesture time, so a category change
        // takes effect on the next gesture.
        digitalHumanViewModel.loadDigitalHumans(digitalHumanViewModel.getUiState().getValue().getSelectedCategory(), false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        DigitalHumanViewModel digitalHumanViewModel = this.fragment.viewModel;
        if (digitalHumanViewModel == null) {
            digitalHumanViewModel = null;
        }
        digitalHumanViewModel.loadDigitalHumans(digitalHumanViewModel.getUiState().getValue().getSelectedCategory(), true);
    }
}
