package unnamed;

import com.airbnb.mvrx.MavericksViewModel;
import com.selretix.chanjing.ui.activity.bean.BeanDetailFragment;
import com.selretix.chanjing.ui.activity.bean.BeanDetailLoadAction;
import com.selretix.chanjing.ui.activity.bean.BeanDetailViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * One instance serves as both the refresh listener and the load-more listener of the layout.
 */
public final class BeanRefreshLoadListener implements OnRefreshListener, OnLoadMoreListener {
    public final BeanDetailFragment fragment;

    public BeanRefreshLoadListener(BeanDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void p() {
        BeanDetailFragment.Companion companion = BeanDetailFragment.Companion;
        // getViewModel2 must return a BeanDetailViewModel, or the cast below throws.
        MavericksViewModel viewModel = this.fragment.getViewModel2();
        (((BeanDetailViewModel)viewModel)).e(new BeanDetailLoadAction((BeanDetailViewModel)viewModel, false));
    }

    @Override
    public void v(RefreshLayout layout) {
        BeanDetailFragment.Companion companion = BeanDetailFragment.Companion;
        MavericksViewModel viewModel = this.fragment.getViewModel2();
        viewModel.e(new DispatchFunction1(viewModel,3));
    }
}
