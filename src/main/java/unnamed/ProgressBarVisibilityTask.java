/*
 * Sets a ContentLoadingProgressBar's visibility when run: variant 0 hides the bar and any other
 * variant shows it.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarVisibilityTask implements Runnable {
    public final int variant;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarVisibilityTask(ContentLoadingProgressBar contentLoadingProgressBar, int i) {
        this.variant = i;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                View view = this.progressBar;
                int i = ContentLoadingProgressBar.a0;
                // 8 is View.GONE, so the bar also gives up its layout space.
                view.setVisibility(8);
                break;
            default:
                View view2 = this.progressBar;
                int i2 = ContentLoadingProgressBar.a0;
                System.currentTimeMillis();
                // 0 is View.VISIBLE.
                view2.setVisibility(0);
                break;
        }
    }
}
