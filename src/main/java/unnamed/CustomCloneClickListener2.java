/*
 * Handles taps on the custom clone screen, with the mode fixed at construction choosing the
 * action. Mode 0 finishes the activity. Mode 1 pauses the preview video and opens a dialog for the
 * online shooting path. Any other value pauses the video and moves toward picking a video to
 * upload. The upload path first checks the media permission from CustomCloneActivity.Companion,
 * then opens the picker, explains why access is needed, or requests it. Every action goes through
 * the activity held in the field.
 */
package unnamed;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.selretix.chanjing.R;
import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.databinding.ActivityCustomCloneBinding;
import com.selretix.chanjing.ui.clone.CustomCloneActivity;
import com.selretix.chanjing.ui.dialog.PermissionExplainDialog;

import java.util.List;

public final class CustomCloneClickListener2 implements View.OnClickListener {
    public final int mode;
    public final CustomCloneActivity activity;

    public CustomCloneClickListener2(CustomCloneActivity customCloneActivity, int mode) {
        this.mode = mode;
        this.activity = customCloneActivity;
    }

    @Override
    public final void onClick(View view) {
        int dismissMode = 1;
        ActivityCustomCloneBinding activityCustomCloneBinding = null;
        final CustomCloneActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.finish();
                return;
            case 1:
                LogPrinter.INSTANCE.getClass();
                LogPrinter.INSTANCE.logMessage("定制数字人 - 点击在线拍摄创建");
                ActivityCustomCloneBinding activityCustomCloneBinding2 = activity.binding;
                if (activityCustomCloneBinding2 != null) {
                    activityCustomCloneBinding = activityCustomCloneBinding2;
                }
                // The preview video is paused before the dialog is built, so it does not keep
                // playing behind the dialog.
                activityCustomCloneBinding.videoPlayer.pause();
                LogPrinter.INSTANCE.logMessage("定制数字人 - 点击在线拍摄创建");
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_clone_way_select);
                // Touching outside and pressing back both leave the dialog open, so the user
                // leaves it through the ib_close or tv_start views.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The transparent window background drops the default dialog frame around the
                    // layout, and 0.6 dims the activity behind it.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setDimAmount(0.6f);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // The width is 85% of the screen width, truncated to int. For example, 1080 px
                    // gives 918 px.
                    attributes.width = (int) (window.getContext().getResources().getDisplayMetrics().widthPixels * 0.85d);
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(attributes);
                }
                ImageView imageView = (ImageView) dialog.findViewById(R.id.ib_close);
                // dismissMode is still 1 at this point and is passed as this listener's mode.
                imageView.setOnClickListener(new DismissDialogListener(dialog, dismissMode));
                TextView textView = (TextView) dialog.findViewById(R.id.tv_start);
                // The start button's listener gets both the dialog and the activity, with mode 0.
                textView.setOnClickListener(new CloneDialogClickListener(dialog, activity, 0));
                dialog.show();
                return;
            default:
                LogPrinter.INSTANCE.getClass();
                LogPrinter.INSTANCE.logMessage("定制数字人 - 点击上传视频创建");
                ActivityCustomCloneBinding activityCustomCloneBinding3 = activity.binding;
                if (activityCustomCloneBinding3 == null) {
                    activityCustomCloneBinding3 = null;
                }
                activityCustomCloneBinding3.videoPlayer.pause();
                // There are three outcomes. If the permission is already granted, the picker opens
                // at once. If Android reports that an explanation is warranted after an earlier
                // denial, an alert asks first. Otherwise the explanation dialog is shown and the
                // system request is launched.
                if (ContextCompat.checkSelfPermission(activity, CustomCloneActivity.Companion.getMediaPermission()) == PackageManager.PERMISSION_GRANTED) {
                    activity.openVideoPicker();
                    return;
                } else if (activity.shouldShowRequestPermissionRationale(CustomCloneActivity.Companion.getMediaPermission())) {
                    // The alert asks to allow storage access for choosing video files. "允许"
                    // (Allow) goes to CustomCloneClickListener mode 1 and "暂不" (Not now) goes to
                    // CustomCloneDismissListener mode 0.
                    new AlertDialog.Builder(activity).setTitle("需要存储权限").setMessage("为了选择视频文件，我们需要访问您的视频文件。是否允许授权？").setPositiveButton("允许", new CustomCloneClickListener(activity, 1)).setNegativeButton("暂不", new CustomCloneDismissListener(0)).create().show();
                    return;
                } else {
                    new PermissionExplainDialog(activity, "存储权限使用说明", "用于上传视频文件制作数字人").show();
                    // show() does not block, so the request launches with null options right after
                    // the explanation dialog appears, without waiting for it to close.
                    activity.getPermissionLauncher().launch(CustomCloneActivity.Companion.getMediaPermission(), null);
                    return;
                }
        }
    }
}
