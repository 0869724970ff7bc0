/*
 * Implements Android's dialog dismiss callback so the listener can be registered on any
 * DialogInterface; the dialog passed to onDismiss is never read.
 */
package unnamed;

import android.content.DialogInterface;

import com.selretix.chanjing.ui.fragment.DialogTaskManager;

/**
 * Both types behave the same. Every dismissal is reported to the single
 * DialogTaskManager.INSTANCE.
 */
public final class MainPageDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Only picks a switch branch in onDismiss, so any value, including ones other than 0 and 1,
     * leads to the same call.
     */
    public final int type;

    public MainPageDismissListener(int type) {
        this.type = type;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0: {
                DialogTaskManager.INSTANCE.onDialogDismissed();
                return;
            }
            default: {
                DialogTaskManager.INSTANCE.onDialogDismissed();
                return;
            }
        }
    }
}
