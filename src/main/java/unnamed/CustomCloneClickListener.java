/*
 * Handles a button press in a storage-permission dialog of CustomCloneActivity. Both kinds first
 * show an explanation dialog about storage use. Kind 0 then sends the user to this app's system
 * settings page, and any other kind asks for the media permission again.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.selretix.chanjing.ui.clone.CustomCloneActivity;
import com.selretix.chanjing.ui.dialog.PermissionExplainDialog;

import java.util.List;

public final class CustomCloneClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CustomCloneActivity activity;

    public CustomCloneClickListener(CustomCloneActivity customCloneActivity, int kind) {
        this.kind = kind;
        this.activity = customCloneActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CustomCloneActivity customCloneActivity = this.activity;
        switch (this.kind) {
            case 0:
                new PermissionExplainDialog(customCloneActivity, "存储权限使用说明", "用于上传视频文件制作数字人").show();
                // The details-settings intent needs a package URI built from the activity's own
                // package name, so the settings screen opens for this app and not a generic list.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", customCloneActivity.getPackageName(), (String) null));
                customCloneActivity.startActivity(intent);
                return;
            default:
                new PermissionExplainDialog(customCloneActivity, "存储权限使用说明", "用于上传视频文件制作数字人").show();
                // Launches the activity's permission launcher with the permission set returned by
                // the companion's getMediaPermission, passing no launch options.
                customCloneActivity.getPermissionLauncher().launch(CustomCloneActivity.Companion.getMediaPermission(), null);
                return;
        }
    }
}
