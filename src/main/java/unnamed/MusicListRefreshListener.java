package unnamed;

import com.selretix.chanjing.ui.fragment.editor.MusicFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Serves both pull-to-refresh and load-more on the music list. Both reload the currently selected
 * category and differ only in the boolean passed to refreshData.
 */
public final class MusicListRefreshListener implements OnRefreshListener, OnLoadMoreListener {

    public final MusicFragment musicFragment;

    public MusicListRefreshListener(MusicFragment musicFragment) {
        this.musicFragment = musicFragment;
    }

    @Override
    public void p() {
        int stable = MusicFragment.$stable;
        musicFragment.getViewModel().refreshData$app_release(musicFragment.getViewModel().getUiState().getValue().getSelectedCategory(), true);
    }

    @Override
    public void v(RefreshLayout refreshLayout) {
        int stable = MusicFragment.$stable;
        musicFragment.getViewModel().refreshData$app_release(musicFragment.getViewModel().getUiState().getValue().getSelectedCategory(), false);
    }
}
