/*
 * Click listener for UserProfileActivity whose action is picked by kind. Kind 0 finishes the
 * activity. Kind 1 opens the system visual media picker, limited to images, through the activity's
 * pickMediaLauncher. Other kinds ask the view model to save the profile. A failure to launch the
 * picker is caught and reported with a short toast and a stack trace.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.selretix.chanjing.ui.profile.UserProfileActivity;
import com.selretix.chanjing.ui.profile.UserProfileViewModel;
import com.selretix.component.dh.utils.MediaPickerUtil;

public final class UserProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final UserProfileActivity activity;

    public UserProfileClickListener(UserProfileActivity userProfileActivity, int kind) {
        this.kind = kind;
        this.activity = userProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        UserProfileActivity userProfileActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Closes the profile screen; this branch does not save anything.
                userProfileActivity.finish();
                return;
            case 1:
                MediaPickerUtil mediaPickerUtil = MediaPickerUtil.INSTANCE;
                ActivityResultLauncher pickMediaLauncher = userProfileActivity.pickMediaLauncher;
                if (pickMediaLauncher == null) {
                    pickMediaLauncher = null;
                }
                mediaPickerUtil.getClass();
                // A missing launcher fails inside the try and ends in the toast
                try {
                    // The request limits the picker to images only; the picked result goes to
                    // whatever callback the activity registered with pickMediaLauncher, and the
                    // second argument passes no launch options.
                    pickMediaLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build(), null);
                    return;
                } catch (Exception e) {
                    Toast.makeText(userProfileActivity, "无法打开图片选择器", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    return;
                }
            default:
                UserProfileViewModel viewModel = userProfileActivity.getViewModel();
                // The save runs in the view model with the current state.
                viewModel.saveUserProfile();
                return;
        }
    }
}
