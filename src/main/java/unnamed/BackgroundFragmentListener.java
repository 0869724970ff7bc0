/*
 * Routes three callbacks into the BackgroundFragment's view model: an image Uri returned by an
 * activity result, a load-more request and a pull-to-refresh.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.selretix.chanjing.ui.fragment.editor.BackgroundFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class BackgroundFragmentListener implements ActivityResultCallback, OnRefreshListener, OnLoadMoreListener {
    public final BackgroundFragment fragment;

    public BackgroundFragmentListener(BackgroundFragment backgroundFragment) {
        this.fragment = backgroundFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        // A null result is ignored, so onLocalImageSelected only ever receives a non-null Uri.
        if (uri != null) {
            this.fragment.viewModel.onLocalImageSelected(uri);
        }
    }

    @Override
    public void p() {
        // p is the OnLoadMoreListener callback. It passes true while onRefresh passes false, so
        // the flag tells loadData which listener asked for data.
        this.fragment.viewModel.loadData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.viewModel.loadData(false);
    }
}
