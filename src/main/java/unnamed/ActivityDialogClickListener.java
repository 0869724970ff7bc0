/*
 * Handles a click on an activity dialog shown by MainPageDialogManager. It dismisses the dialog,
 * sets the manager's dialogShowing flag to false, calls
 * DialogTaskManager.instance.onDialogDismissed and then asks the manager to show the next activity
 * dialog. The constructor used decides the mode: the config-first constructor gives mode 0, which
 * fires the callback's onDismiss before dismissing. The dialog-first constructor gives mode 1,
 * which dismisses first and fires onShow afterwards.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.selretix.chanjing.ui.MainPageDialogManager;
import com.selretix.chanjing.ui.fragment.DialogTaskManager;

/* Click handler for the main page activity dialog; mode selects which callback fires. */
public final class ActivityDialogClickListener implements View.OnClickListener {
    public final MainPageDialogManager.ActivityDialogConfig config;
    public final Dialog dialog;
    public final MainPageDialogManager manager;
    /**
     * Only 0 is tested in onClick, so any other value takes the onShow path.
     */
    public final int mode;

    public ActivityDialogClickListener(Dialog dialog, MainPageDialogManager mainPageDialogManager, MainPageDialogManager.ActivityDialogConfig activityDialogConfig) {
        this.mode = 1;
        this.dialog = dialog;
        this.manager = mainPageDialogManager;
        this.config = activityDialogConfig;
    }

    public ActivityDialogClickListener(MainPageDialogManager.ActivityDialogConfig activityDialogConfig, Dialog dialog, MainPageDialogManager mainPageDialogManager) {
        this.mode = 0;
        this.config = activityDialogConfig;
        this.dialog = dialog;
        this.manager = mainPageDialogManager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = MainPageDialogManager.STABLE;
                Dialog dialog = this.dialog;
                MainPageDialogManager mainPageDialogManager = this.manager;
                MainPageDialogManager.ActivityDialogConfig activityDialogConfig = this.config;
                MainPageDialogManager.Callback callback = activityDialogConfig.getCallback();
                // The callback is optional; when getCallback returns null the notification is
                // skipped and the dismissal still happens.
                if (callback != null) {
                    callback.onDismiss();
                }
                dialog.dismiss();
                // This is set before showNextActivityDialog runs, so the manager already reads the
                // flag as false during that call.
                mainPageDialogManager.dialogShowing = false;
                DialogTaskManager.instance.onDialogDismissed();
                mainPageDialogManager.showNextActivityDialog();
                break;
            default:
                int i2 = MainPageDialogManager.STABLE;
                Dialog dialog2 = this.dialog;
                MainPageDialogManager mainPageDialogManager2 = this.manager;
                MainPageDialogManager.ActivityDialogConfig activityDialogConfig2 = this.config;
                // In this path the dialog is dismissed and the flag cleared before the callback
                // runs, the reverse of case 0.
                dialog2.dismiss();
                mainPageDialogManager2.dialogShowing = false;
                activityDialogConfig2.getCallback();
                MainPageDialogManager.Callback callback2 = activityDialogConfig2.getCallback();
                if (callback2 != null) {
                    callback2.onShow();
                }
                DialogTaskManager.instance.onDialogDismissed();
                mainPageDialogManager2.showNextActivityDialog();
                break;
        }
    }
}
