/*
 * Turns a click on one of the clone screen's dialogs into the next step, with the behaviour fixed
 * by the classId given at construction. Id 0 replaces the clicked dialog with a modal
 * recording-tips dialog. That dialog's OK button gets a new listener of this class with id 1,
 * which dismisses it and starts RecordVideoActivity with the tips joined into one string. Id 2 and
 * any other id run the same code. They may store the "don't show again" choice, dismiss the dialog
 * and open a video picker through the activity's launcher, falling back to ACTION_GET_CONTENT when
 * no picker resolves or launching throws.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.selretix.chanjing.R;
import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.ui.clone.CustomCloneActivity;
import com.selretix.chanjing.ui.clone.RecordVideoActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stateless apart from its three final fields, so one instance can be attached to a view and fire
 * any number of times; each click re-reads the same dialog and activity.
 */
public final class CloneDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 shows the tips dialog, 1 starts recording, 2 and every
     * other value open the video picker.
     */
    public final int classId;
    public final CustomCloneActivity activity;
    /**
     * The dialog that owns the clicked view; every branch dismisses it, and for ids other than 0
     * and 1 it must contain a CheckBox with id cb_not_show or the cast and lookup fail.
     */
    public final Dialog dialog;

    public CloneDialogClickListener(Dialog dialog, CustomCloneActivity customCloneActivity, int classId) {
        this.classId = classId;
        this.dialog = dialog;
        this.activity = customCloneActivity;
    }

    @Override
    public final void onClick(View view) {
        CustomCloneActivity customCloneActivity = this.activity;
        Dialog dialog = this.dialog;
        switch (this.classId) {
            case 0: {
                List tips = CustomCloneActivity.Companion.getRecordingTips();
                // The clicked dialog is dismissed before the tips dialog is built, so the two are
                // never on screen together.
                dialog.dismiss();
                Dialog tipsDialog = new Dialog(customCloneActivity);
                tipsDialog.setContentView(R.layout.dialog_recorder_tips);
                // With both outside-touch and back-button cancelling turned off, the tips dialog
                // can only be closed by its ivClose icon or its btnOk button.
                tipsDialog.setCanceledOnTouchOutside(false);
                tipsDialog.setCancelable(false);
                Window window = tipsDialog.getWindow();
                if (window != null) {
                    // The transparent window background lets the layout's own shape show, while
                    // the 0.6 dim darkens the activity behind it.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setDimAmount(0.6f);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // Width is 85 percent of the screen width, truncated to int; for example, a
                    // 1080 px wide display gives 1080 * 0.85 = 918 px, while height follows the
                    // content.
                    attributes.width = (int) (window.getContext().getResources().getDisplayMetrics().widthPixels * 0.85d);
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(attributes);
                }
                ((ImageView) tipsDialog.findViewById(R.id.ivClose)).setOnClickListener(new DismissDialogListener(tipsDialog, 2));
                ((TextView) tipsDialog.findViewById(R.id.btnOk)).setOnClickListener(new CloneDialogClickListener(tipsDialog, customCloneActivity, 1));
                // Shown only after both buttons are wired. The OK button carries a listener with
                // id 1 that holds the tips dialog, so pressing it dismisses that dialog and runs
                // the recording branch. The close icon gets a DismissDialogListener with id 2.
                tipsDialog.show();
                return;
            }
            case 1: {
                dialog.dismiss();
                RecordVideoActivity.Companion companion = RecordVideoActivity.Companion;
                // Joins the tips with newline separators, an empty prefix and postfix, and a limit
                // of -1, so no truncation happens and "..." is never appended; for example, tips
                // ["A", "B"] become "A\nB".
                String joinedTips = CollectionsKt.joinToString((Iterable) CustomCloneActivity.Companion.getRecordingTips(), "\n", "", "", -1, "...", null);
                companion.getClass();
                // Starts recording from the activity with the joined tips; the remaining numeric
                // and boolean arguments are fixed constants of this call.
                RecordVideoActivity.Companion.start(customCloneActivity, 30, 150, joinedTips, 130.0f, false);
                return;
            }
            case 2: {
                ActivityResultLauncher activityResultLauncher = customCloneActivity.getVideoPickerLauncher();
                // The "don't show again" choice is saved only when the box is ticked. It is stored
                // as true under key_video_requirements_shown with apply(), which writes
                // asynchronously, and an unticked box leaves any earlier value in place.
                if (((CheckBox) dialog.findViewById(R.id.cb_not_show)).isChecked()) {
                    SharedPreferences sharedPreferences = customCloneActivity.prefs;
                    (sharedPreferences != null ? sharedPreferences : null).edit().putBoolean("key_video_requirements_shown", true).apply();
                }
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("video/*");
                    // resolveActivity returns null when no installed app handles the pick intent;
                    // in that case the GET_CONTENT intent below is launched instead.
                    if (intent.resolveActivity(customCloneActivity.getPackageManager()) != null) {
                        activityResultLauncher.launch(intent, null);
                        return;
                    }
                    Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
                    intent2.setType("video/*");
                    // CATEGORY_OPENABLE limits the offered items to content that can be opened as
                    // a stream.
                    intent2.addCategory(Intent.CATEGORY_OPENABLE);
                    activityResultLauncher.launch(intent2, null);
                    return;
                } catch (Exception e) {
                    // Any exception from building, resolving or launching the first intents is
                    // logged under the CustomCloneActivity tag and the GET_CONTENT route is tried
                    // again; an exception thrown by this retry is not caught and leaves onClick.
                    LogPrinter.INSTANCE.logTaggedThrowable("CustomCloneActivity", "打开视频选择器失败，使用备用方式", e);
                    Intent intent3 = new Intent(Intent.ACTION_GET_CONTENT);
                    intent3.setType("video/*");
                    intent3.addCategory(Intent.CATEGORY_OPENABLE);
                    activityResultLauncher.launch(intent3, null);
                    return;
                }
            }
            // Same steps as case 2: optional preference write, dismiss, then the picker with its
            // GET_CONTENT fallbacks.
            default: {
                ActivityResultLauncher activityResultLauncher = customCloneActivity.getVideoPickerLauncher();
                if (((CheckBox) dialog.findViewById(R.id.cb_not_show)).isChecked()) {
                    SharedPreferences sharedPreferences = customCloneActivity.prefs;
                    (sharedPreferences != null ? sharedPreferences : null).edit().putBoolean("key_video_requirements_shown", true).apply();
                }
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("video/*");
                    if (intent.resolveActivity(customCloneActivity.getPackageManager()) != null) {
                        activityResultLauncher.launch(intent, null);
                        return;
                    }
                    Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
                    intent2.setType("video/*");
                    intent2.addCategory(Intent.CATEGORY_OPENABLE);
                    activityResultLauncher.launch(intent2, null);
                    return;
                } catch (Exception e) {
                    LogPrinter.INSTANCE.logTaggedThrowable("CustomCloneActivity", "打开视频选择器失败，使用备用方式", e);
                    Intent intent3 = new Intent(Intent.ACTION_GET_CONTENT);
                    intent3.setType("video/*");
                    intent3.addCategory(Intent.CATEGORY_OPENABLE);
                    activityResultLauncher.launch(intent3, null);
                    return;
                }
            }
        }
    }
}
