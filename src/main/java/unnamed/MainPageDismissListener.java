package unnamed;

import android.content.DialogInterface;

import com.selretix.chanjing.ui.MainPageDialogManager;
import com.selretix.chanjing.ui.fragment.DialogTaskManager;

/**
 * Both types behave the same. Every dismissal is reported to the single
 * DialogTaskManager.instance.
 */
public final class MainPageDismissListener implements DialogInterface.OnDismissListener {
    public final int type;

    public MainPageDismissListener(int i) {
        this.type = i;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0: {
                int state = MainPageDialogManager.state;
                // The dismissed dialog itself is never inspected. Only the fact that one closed is
                // passed on.
                DialogTaskManager.instance.onDialogDismissed();
                return;
            }
            default: {
                int state = MainPageDialogManager.state;
                DialogTaskManager.instance.onDialogDismissed();
                return;
            }
        }
    }
}
