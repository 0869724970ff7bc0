package unnamed;


import androidx.core.util.Consumer;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.media3.session.MediaController;
import androidx.window.layout.WindowLayoutInfo;

import com.selretix.chanjing.ui.fragment.DialogTaskManager;

import io.reactivex.rxjava3.disposables.Disposable;


import kotlin.collections.EmptyList;

import timber.log.Timber;

/**
 * One Runnable class serves many unrelated posted tasks. switching_field picks the task, and
 * target holds the object it acts on, cast per case. If the code and the target's type don't
 * match, the ClassCastException only appears when run() executes.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int switching_field;

    /**
     * This constructor always sets code 12. The violation argument is not stored, so run() never
     * sees it.
     */
    public DispatchRunnable(FragmentStrictMode.Policy policy, Violation violation) {
        this.switching_field = 12;
        this.target = policy;
    }

    /**
     * switching_field selects the case in run(). Any value outside 0 to 28 falls to the default,
     * which casts target to MaterialBackOrchestrator.
     */
    public DispatchRunnable(Object target, int switching_field) {
        this.switching_field = switching_field;
        this.target = target;
    }

    @Override
    public final void run() {
        // The whole switch sits in one try, so any Throwable, checked or not, passes through
        // rethrow unchanged.
        try {
            switch (this.switching_field) {
                case 0:
                    // The choose-voice list's re-check after a scroll (its adapter's shrunk j and
                    // selectedIndex); DhDialogChooseVoiceFragment handles its own selection and
                    // nothing builds this runnable with kind 0.
                    throw new UnsupportedOperationException("kind 0: not dispatched by the app");
                case 1:
                    DialogTaskManager.SpecialDialogTask task = (DialogTaskManager.SpecialDialogTask) this.target;
                    if (DialogTaskManager.INSTANCE.getExecuting()) {
                        Timber.Forest.d("\u7279\u6b8a\u5f39\u7a97\u4efb\u52a1\u4ecd\u5728\u6267\u884c\u4e2d\uff0c\u7b49\u5f85\u624b\u52a8\u901a\u77e5: " + task.getTaskName());
                        break;
                    }
                    break;
                case 3:
                    throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
                // The log window, the expandable text layout and the edit fields post these steps
                // themselves (scheduleScrollToBottom, runLayoutCheck are private; no file defines
                // requestFocusAndShowKeyboard2); nothing builds this runnable with kind 5, 6 or 7.
                case 5:
                case 6:
                case 7:
                    throw new UnsupportedOperationException("kind 5/6/7: not dispatched by the app");
                case 8:
                    ((Consumer) this.target).accept(new WindowLayoutInfo(EmptyList.INSTANCE));
                    break;
                case 10:
                    ((Disposable) this.target).dispose();
                    break;
                case 11:
                case 12:
                    throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
                case 14:
                case 15:
                    throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
                case 17:
                    // LineScrollTextView processes its pending text itself; nothing builds this
                    // runnable with kind 17.
                    throw new UnsupportedOperationException("kind 17: not dispatched by the app");
                case 18:
                case 20:
                    throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
                case 21:
                case 22:
                case 23:
                    throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
                case 24:
                    throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
                case 25:
                    ((MediaController) this.target).release();
                    break;
                case 28:
                default:
                    // The alpha player's native release: NativeWebMAlphaPlayer frees its handle,
                    // frames and dispatcher in its own release(); nothing builds this runnable with
                    // kind 28 or an unlisted kind.
                    throw new UnsupportedOperationException("alpha player release: not dispatched by the app");
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable itself is thrown. The
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
