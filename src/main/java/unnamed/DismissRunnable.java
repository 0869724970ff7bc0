package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.selretix.chanjing.app.kit.ToastUtil;
import com.selretix.chanjing.ui.fragment.DialogTaskManager;
import com.selretix.chanjing.ui.widget.GeneratingToast;
import com.selretix.component.dh.utils.SlideAnimator;
import com.selretix.component.dh.v.opengl.BaseGLActivity;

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
                // Cancels the current toast if there is one. It then clears toast, handler and
                // dismissRunnable together, so all three are null afterwards, whatever their
                // earlier values.
                Toast it = ToastUtil.toast;
                if (it != null) {
                    it.cancel();
                }
                ToastUtil.toast = null;
                ToastUtil.handler = null;
                ToastUtil.dismissRunnable = null;
        }
    }
}
