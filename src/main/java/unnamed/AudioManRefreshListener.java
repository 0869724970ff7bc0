/*
 * Connects a refresh layout's pull-to-refresh and load-more gestures to the fragment's
 * AudioManViewModel, so both gestures reload the audio list for the category the UI state
 * currently has selected.
 */
package unnamed;

import com.selretix.chanjing.ui.fragment.editor.AudioManFragment;
import com.selretix.chanjing.ui.vm.editor.AudioManViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class AudioManRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final AudioManFragment fragment;

    public AudioManRefreshListener(AudioManFragment audioManFragment) {
        this.fragment = audioManFragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The category is read from the state's current value when the gesture happens, not
        // cached, and false is passed as the second argument.
        this.fragment.getAudioManViewModel().loadAudioManList(this.fragment.getAudioManViewModel().getUiState().getValue().getSelectedCategory(), false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same lookup as onLoadMore, but passes true as the second argument.
        this.fragment.getAudioManViewModel().loadAudioManList(this.fragment.getAudioManViewModel().getUiState().getValue().getSelectedCategory(), true);
    }
}
