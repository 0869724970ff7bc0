/*
 * Click handler that closes a dialog and then starts storage access for
 * ImageAuthorizationActivity, showing a PermissionExplainDialog on both paths. When manageAllFiles
 * is set, it opens the system settings screen for all-files access. Otherwise it requests the read
 * and write external storage permissions at runtime.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.selretix.chanjing.ui.clone.ImageAuthorizationActivity;
import com.selretix.chanjing.ui.dialog.PermissionExplainDialog;

public final class StoragePermissionClickListener implements android.view.View.OnClickListener {
    public final Dialog dialog;
    public final boolean manageAllFiles;
    public final ImageAuthorizationActivity activity;

    public StoragePermissionClickListener(Dialog dialog, boolean manageAllFiles,
            ImageAuthorizationActivity activity) {
        this.dialog = dialog;
        this.manageAllFiles = manageAllFiles;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The first dialog is dismissed before the explanation dialog is shown, so this listener
        // never leaves both on screen at once.
        this.dialog.dismiss();
        if (this.manageAllFiles) {
            new PermissionExplainDialog(this.activity, "存储权限使用说明", "用于上传您的数字人视频，需要获取所有文件访问权限").show();
            this.activity.startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
        } else {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            new PermissionExplainDialog(this.activity, "存储权限使用说明", "用于上传您的数字人视频，需要获取存储权限").show();
            // The result arrives in the activity's onRequestPermissionsResult with request code
            // 1002, so that handler must check for the same number.
            ActivityCompat.requestPermissions(this.activity, permissions, 1002);
        }
    }
}
