/*
 * Runnable that passes one captured AndroidComposeView to one of four static helpers, chosen by
 * the variant fixed at construction.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class AndroidComposeViewRunnable implements Runnable {
    public final int variant;
    public final AndroidComposeView view;

    public AndroidComposeViewRunnable(AndroidComposeView androidComposeView, int i) {
        this.variant = i;
        this.view = androidComposeView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Values 0, 1 and 2 each select their own helper, and any other value, such as 3 or -1,
        // runs the Companion.c branch.
        switch (this.variant) {
            case 0:
                AndroidComposeView.n(this.view);
                return;
            case 1:
                AndroidComposeView.u(this.view);
                return;
            case 2:
                AndroidComposeView.Companion.b(this.view);
                return;
            default:
                AndroidComposeView.Companion.c(this.view);
                return;
        }
    }
}
