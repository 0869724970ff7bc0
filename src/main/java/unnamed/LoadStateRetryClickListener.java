/*
 * Ties one DefaultTrailingLoadStateAdapter to a view's click events; the adapter is fixed at
 * construction, and each click changes only its load state.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.LoadStateAdapter;
import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter;

/**
 * Click handler that sets the adapter's load state to LoadState.Loading.
 */
public final class LoadStateRetryClickListener implements View.OnClickListener {
    public final DefaultTrailingLoadStateAdapter adapter;
    /**
     * Selector stored with the adapter. The 0 branch and the default branch make the same call, so
     * any int gives the same result.
     */
    public final int kind;

    public LoadStateRetryClickListener(DefaultTrailingLoadStateAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LoadStateAdapter adapter = this.adapter;
        switch (this.kind) {
            case 0:
                adapter.setLoadState(LoadState.Loading.INSTANCE);
                return;
            default:
                adapter.setLoadState(LoadState.Loading.INSTANCE);
                return;
        }
    }
}
