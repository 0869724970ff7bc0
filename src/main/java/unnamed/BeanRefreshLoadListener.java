/*
 * Sends both pull-to-refresh and load-more events from a smart refresh layout to the given
 * fragment's view model. The view model is fetched from the fragment on every event rather than
 * cached.
 */
package unnamed;

import com.selretix.chanjing.ui.activity.bean.BeanDetailFragment;
import com.selretix.chanjing.ui.activity.bean.BeanDetailViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class BeanRefreshLoadListener implements OnRefreshListener, OnLoadMoreListener {
    public final BeanDetailFragment fragment;

    public BeanRefreshLoadListener(BeanDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // A pull reloads the first page without the loading overlay.
        BeanDetailViewModel viewModel = this.fragment.getViewModel();
        viewModel.loadBeanDetailList(false);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Paging state stays in the view model, and the layout argument is not used here.
        BeanDetailViewModel viewModel = this.fragment.getViewModel();
        viewModel.loadMoreBeanDetailList();
    }
}
