package unnamed;

import com.airbnb.mvrx.MavericksViewModel;
import com.selretix.chanjing.ui.fragment.sub.TeamAssetAudioFragment;
import com.selretix.chanjing.ui.vm.AudioListLoadAction;
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * One instance serves both pull-to-refresh and load-more for the team audio list. Both go through
 * the fragment's view model.
 */
public final class TeamAssetAudioRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final TeamAssetAudioFragment fragment;


    public TeamAssetAudioRefreshListener(TeamAssetAudioFragment teamAssetAudioFragment) {
        super();
        this.fragment = teamAssetAudioFragment;
    }

    @Override
    public void p() {
        TeamAssetAudioFragment.Companion companion = TeamAssetAudioFragment.companion;
        TeamAssetAudioFragment fragment = this.fragment;
        TeamAssetAudioViewModel viewModel = fragment.getViewModel6();
        viewModel.getClass();
        viewModel.e(new AudioListLoadAction(true, viewModel));
    }

    @Override
    public void v(RefreshLayout refreshLayout) {
        TeamAssetAudioFragment.Companion companion = TeamAssetAudioFragment.companion;
        MavericksViewModel viewModel = fragment.getViewModel6();
        // A null view model throws NullPointerException here, before e is called.
        viewModel.getClass();
        // Load-more dispatches an IndexedLambdaDispatcher with 17 instead of an
        // AudioListLoadAction.
        viewModel.e(new IndexedLambdaDispatcher(viewModel, 17));
    }
}
