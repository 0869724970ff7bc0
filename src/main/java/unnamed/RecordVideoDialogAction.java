/*
 * Button handler for the record-video permission dialogs. Every branch first dismisses the dialog
 * passed in. Then it requests the permissions again, shows the permission dialog, opens the system
 * app-details page and closes the activity, or just closes the activity, according to kind.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.selretix.chanjing.ui.clone.RecordVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecordVideoDialogAction implements Function2 {
    public final RecordVideoActivity activity;
    public final int kind;

    public RecordVideoDialogAction(RecordVideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object binding, Object dialogArg) {
        Dialog dialog = (Dialog) dialogArg;
        switch (this.kind) {
            case 0: {
                dialog.dismiss();
                // The launcher receives the activity's permission set with no launch options.
                activity.getPermissionLauncher().launch(activity.getPermissions(), null);
                return Unit.INSTANCE;
            }
            case 1: {
                dialog.dismiss();
                activity.showPermissionDialog();
                return Unit.INSTANCE;
            }
            case 2: {
                dialog.dismiss();
                // Open the app's system settings page so the user can grant permissions.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package" scheme with the activity's package name points the settings screen
                // at this app.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                // Finishing right after starting settings means the user comes back to an earlier
                // screen, not to this activity.
                activity.finish();
                return Unit.INSTANCE;
            }
            default: {
                dialog.dismiss();
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
