package unnamed;

import com.selretix.chanjing.ui.fragment.editor.MaterialFragment;
import com.selretix.chanjing.ui.vm.editor.MaterialViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Connects the refresh layout to the material view model. Both refresh and load more reload the
 * currently selected category.
 */
public final class MaterialListRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final MaterialFragment fragment;

    public MaterialListRefreshListener(MaterialFragment materialFragment) {
        this.fragment = materialFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        MaterialViewModel materialViewModel = this.fragment.viewModel;
        // The view model reads the selected category from its current UI state each time, so a
        // category switch is picked up on the next call.
        materialViewModel.loadMaterials(true);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        MaterialViewModel materialViewModel = this.fragment.viewModel;
        materialViewModel.loadMaterials(false);
    }
}
