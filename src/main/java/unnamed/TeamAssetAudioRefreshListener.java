/*
 * Connects a refresh layout to the team audio list. Both pull-to-refresh and load-more fetch the
 * fragment's view model when the event fires and hand it a loading action through runWithState.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.selretix.chanjing.ui.fragment.sub.TeamAssetAudioFragment;
import com.selretix.chanjing.ui.vm.AudioListLoadAction;
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class TeamAssetAudioRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final TeamAssetAudioFragment fragment;


    public TeamAssetAudioRefreshListener(TeamAssetAudioFragment teamAssetAudioFragment) {
        super();
        this.fragment = teamAssetAudioFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        TeamAssetAudioViewModel viewModel = this.fragment.getViewModel();
        // Refresh builds an AudioListLoadAction with true as its first argument; load-more instead
        // passes an IndexedLambdaDispatcher with selector 17.
        viewModel.runWithState(new AudioListLoadAction(true, viewModel));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        TeamAssetAudioViewModel viewModel = this.fragment.getViewModel();
        viewModel.runWithState((Function1) new IndexedLambdaDispatcher(viewModel, 17));
    }
}
