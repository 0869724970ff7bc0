/*
 * Runnable that, when run, passes its captured ScanCodeView to one of two static ScanCodeView
 * methods: runPending for mode 0 and runScheduled for any other mode.
 */
package unnamed;

import com.selretix.widget.view.ScanCodeView;

public final class ScanCodeRunnable implements Runnable {

    /**
     * Final, so a given instance always takes the same branch on every run.
     */
    public final int mode;
    public final ScanCodeView view;

    public ScanCodeRunnable(ScanCodeView scanCodeView, int mode) {
        this.mode = mode;
        this.view = scanCodeView;
    }

    @Override
    public final void run() {
        ScanCodeView scanCodeView = this.view;
        switch (this.mode) {
            case 0:
                ScanCodeView.runPending(scanCodeView);
                return;
            default:
                ScanCodeView.runScheduled(scanCodeView);
                return;
        }
    }
}
