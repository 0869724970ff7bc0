package unnamed;

import com.selretix.chanjing.ui.fragment.editor.TemplateGalleryFragment;
import com.selretix.chanjing.ui.vm.editor.TemplateGalleryViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * One instance serves both pull-to-refresh and load-more. Both read the selected category from the
 * UI state when the event fires, so a category switch is picked up.
 */
public final class TemplateGalleryRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final TemplateGalleryFragment fragment;

    public TemplateGalleryRefreshListener(TemplateGalleryFragment fragment) {
        this.fragment = fragment;
    }

    // Reloads the selected category from the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        TemplateGalleryViewModel viewModel = this.fragment.galleryViewModel;
        // The cast requires the state's current value to be a TemplateGalleryViewModel.UiState.
        viewModel.loadTemplateList(viewModel.getUiState().getValue().getSelectedCategory(), true);
    }

    // Loads the next page of the selected category
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        TemplateGalleryViewModel viewModel = this.fragment.galleryViewModel;
        // The false flag is the only difference from onRefresh.
        viewModel.loadTemplateList(viewModel.getUiState().getValue().getSelectedCategory(), false);
    }
}
