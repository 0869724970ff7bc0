/*
 * Handles clicks on the image authorization screen, with variant choosing the action on the held
 * activity. Variant 0 closes the activity. Variant 1 opens a name-input dialog that cannot be
 * cancelled by touch or back, and its confirm button gets a listener built from the input field,
 * the activity and the dialog. Variant 2 hides the recorded-video container and submit button,
 * shows the bottom tip and share button, and pauses the recorded player. Any other value records
 * the submit click with two analytics calls and then starts the permission-checked proceed step.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selretix.chanjing.R;
import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.databinding.ActivityImageAuthorizationBinding;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.ui.clone.AuthNameInputClickListener;
import com.selretix.chanjing.ui.clone.ImageAuthorizationActivity;
import com.selretix.chanjing.ui.clone.widget.CloneVideoPlayer;
import com.umeng.analytics.MobclickAgent;

public final class ImageAuthorizationClickListener implements View.OnClickListener {
    public final int variant;
    public final ImageAuthorizationActivity activity;

    public ImageAuthorizationClickListener(ImageAuthorizationActivity imageAuthorizationActivity, int variant) {
        this.variant = variant;
        this.activity = imageAuthorizationActivity;
    }

    @Override
    public final void onClick(View v) {
        ImageAuthorizationActivity activity = this.activity;
        switch (this.variant) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The dialog is built on the activity, so it uses the activity's context.
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_auth_name_input);
                // Outside touches and the back key are both disabled, so the dialog goes away only
                // through code, such as the listeners on its two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                // getWindow may return null; the dialog then keeps its default background and
                // size.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    WindowManager.LayoutParams attr = window.getAttributes();
                    // The width is 85% of the display width in pixels, truncated; on a
                    // 1080-pixel-wide display that gives 918.
                    attr.width = (int) (window.getContext().getResources().getDisplayMetrics().widthPixels * 0.85d);
                    attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(attr);
                }
                // The input field is handed to the confirm listener and is not read here. If the
                // cancel or confirm id is missing from the layout, the setOnClickListener call
                // throws NullPointerException.
                final EditText nameInput = (EditText)dialog.findViewById(R.id.name_input);
                ((TextView)dialog.findViewById(R.id.cancel_button)).setOnClickListener(new DismissDialogListener(dialog, 5));
                ((TextView)dialog.findViewById(R.id.confirm_button)).setOnClickListener(new AuthNameInputClickListener(nameInput,activity,dialog));
                // show runs last, after the size, background and both listeners are in place.
                dialog.show();
                return;
            case 2:
                ActivityImageAuthorizationBinding activityImageAuthorizationBinding = activity.binding;
                if (activityImageAuthorizationBinding == null) {
                    activityImageAuthorizationBinding = null;
                }
                // The four visibility changes swap the recorded-video container and submit button
                // for the bottom tip and share button. Each step reads activity.binding afresh.
                activityImageAuthorizationBinding.flRecordedVideoContainer.setVisibility(View.GONE);
                ActivityImageAuthorizationBinding activityImageAuthorizationBinding2 = activity.binding;
                if (activityImageAuthorizationBinding2 == null) {
                    activityImageAuthorizationBinding2 = null;
                }
                activityImageAuthorizationBinding2.btnSubmit.setVisibility(View.GONE);
                ActivityImageAuthorizationBinding activityImageAuthorizationBinding3 = activity.binding;
                if (activityImageAuthorizationBinding3 == null) {
                    activityImageAuthorizationBinding3 = null;
                }
                activityImageAuthorizationBinding3.tvBottomTip.setVisibility(View.VISIBLE);
                ActivityImageAuthorizationBinding activityImageAuthorizationBinding4 = activity.binding;
                (activityImageAuthorizationBinding4 != null ? activityImageAuthorizationBinding4 : null).btnShare.setVisibility(View.VISIBLE);
                // The player may be null. Then only the visibility changes apply; otherwise the
                // hidden recording stops playing.
                CloneVideoPlayer cloneVideoPlayer = activity.recordedVideoPlayer;
                if (cloneVideoPlayer != null) {
                    cloneVideoPlayer.pausePlayback();
                    return;
                }
                return;
            default:
                // Both events are sent before the permission step, so the click is recorded even
                // if that step goes no further.
                MobclickAgent.onEvent(activity, "avatar_create_c2_click_submit");
                Report.Companion.getInstance().reportEvent(new DBAttributes("形象授权页", "点击", "提交", "", ""));
                // The proceed step goes through the companion with the activity passed explicitly.
                ImageAuthorizationActivity.Companion.proceedWithPermissionCheck(activity);
                return;
        }
    }
}
