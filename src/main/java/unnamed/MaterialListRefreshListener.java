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
    public final void p() {
        MaterialFragment materialFragment = this.fragment;
        MaterialViewModel materialViewModel = materialFragment.viewModel;
        if (materialViewModel == null) {
            materialViewModel = null;
        }
        MaterialViewModel materialViewModel2 = materialFragment.viewModel;
        if (materialViewModel2 == null) {
            materialViewModel2 = null;
        }
        // The category is read from the current UI state each time this runs, so a category switch
        // is picked up on the next call.
        materialViewModel.loadMaterials(((MaterialViewModel.UiState) materialViewModel2.getUiState().getValue()).getSelectedCategory(), true);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        MaterialFragment materialFragment = this.fragment;
        MaterialViewModel materialViewModel = materialFragment.viewModel;
        if (materialViewModel == null) {
            materialViewModel = null;
        }
        MaterialViewModel materialViewModel2 = materialFragment.viewModel;
        if (materialViewModel2 == null) {
            materialViewModel2 = null;
        }
        materialViewModel.loadMaterials(((MaterialViewModel.UiState) materialViewModel2.getUiState().getValue()).getSelectedCategory(), false);
    }
}
