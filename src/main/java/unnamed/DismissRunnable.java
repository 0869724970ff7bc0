package unnamed;

import android.util.Log;

import com.selretix.chanjing.ui.fragment.DialogTaskManager;
import com.selretix.chanjing.ui.widget.GeneratingToast;
import com.selretix.component.dh.utils.SlideAnimator;

/**
 * Holds no state besides caseIndex, so two instances with the same index behave the same way.
 */
public final class DismissRunnable implements Runnable {
    public final int caseIndex;

    public DismissRunnable(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 2: {
                return;
            }
            case 4:
                // Case 4 only writes a debug log line.
                Log.d("Camera2CapturePipeline", "enableExternalFlashAeMode disabled");
                return;
            case 5:
                return;
            case 6:
                DialogTaskManager.INSTANCE.executeNextTask();
                break;
            case 7:
                // The toast is cancelled and cleared even when none was showing.
                GeneratingToast.cancel();
                break;
            case 8:
                SlideAnimator animator = SlideAnimator.INSTANCE;
                return;
            default:
                // ToastUtil's delayed dismiss: ToastUtil posts its own runnable and keeps its toast,
                // handler and runnable private; nothing builds this runnable with another case.
                throw new UnsupportedOperationException("toast dismiss: not dispatched by the app");
        }
    }
}
