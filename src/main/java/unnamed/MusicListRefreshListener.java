package unnamed;

import com.selretix.chanjing.ui.fragment.editor.MusicFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Serves both pull-to-refresh and load-more on the music list. Both reload the currently selected
 * category and differ only in the boolean passed to loadMusicList.
 */
public final class MusicListRefreshListener implements OnRefreshListener, OnLoadMoreListener {

    public final MusicFragment musicFragment;

    public MusicListRefreshListener(MusicFragment musicFragment) {
        this.musicFragment = musicFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        musicFragment.getViewModel().loadMusicList(musicFragment.getViewModel().getUiState().getValue().getSelectedCategory(), true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        musicFragment.getViewModel().loadMusicList(musicFragment.getViewModel().getUiState().getValue().getSelectedCategory(), false);
    }
}
