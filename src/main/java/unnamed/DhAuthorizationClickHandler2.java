/*
 * Handles three click actions on an authorization activity, chosen by type: resetting an uploaded
 * video, refreshing, and sharing. Each call works on the activity and binding captured at
 * construction and does nothing with the clicked view beyond casting it. The refresh and share
 * paths post a report event to the default EventBus first, then show loading and hand follow-up
 * work to the activity's view model with DhAuthorizationClickHandler callbacks.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.R;
import com.selretix.component.dh.databinding.ActivityDhAuthorizationBinding;
import com.selretix.component.dh.event.DhReportEvent;
import com.selretix.component.dh.utils.DhReportKt;
import com.selretix.component.dh.v.activity.DhAuthorizationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public final class DhAuthorizationClickHandler2 implements Function1<Object, Unit> {
    public final int type;
    public final ActivityDhAuthorizationBinding binding;
    public final DhAuthorizationActivity activity;

    /**
     * The two-argument form fixes type 0, the reset action.
     */
    public DhAuthorizationClickHandler2(DhAuthorizationActivity dhAuthorizationActivity, ActivityDhAuthorizationBinding activityDhAuthorizationBinding) {
        this.type = 0;
        this.activity = dhAuthorizationActivity;
        this.binding = activityDhAuthorizationBinding;
    }

    /**
     * Type 1 selects refresh; any other value selects share.
     */
    public DhAuthorizationClickHandler2(ActivityDhAuthorizationBinding activityDhAuthorizationBinding, DhAuthorizationActivity dhAuthorizationActivity, int type) {
        this.type = type;
        this.binding = activityDhAuthorizationBinding;
        this.activity = dhAuthorizationActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        DhAuthorizationActivity dhAuthorizationActivity = this.activity;
        ActivityDhAuthorizationBinding activityDhAuthorizationBinding = this.binding;
        View view = (View) obj;
        switch (this.type) {
            case 0:
                // Sets the submit state back to -1, stops playback, hides the player and its
                // delete and submit buttons, and shows the upload panel again.
                dhAuthorizationActivity.submitState = -1;
                dhAuthorizationActivity.player.stop();
                dhAuthorizationActivity.getBinding().clAuthorizationVerificationTitle.setBackgroundResource(R.drawable.bg_dh_authorization_verification_title);
                activityDhAuthorizationBinding.clPlayerContainer.setVisibility(View.GONE);
                dhAuthorizationActivity.getBinding().btnDelete.setVisibility(View.GONE);
                dhAuthorizationActivity.getBinding().btnSubmit.setVisibility(View.GONE);
                dhAuthorizationActivity.getBinding().clUploadInfo.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            case 1:
                int i2 = DhAuthorizationActivity.NO_REQUEST_CODE;
                EventBus.getDefault().post(new DhReportEvent(DhReportKt.getAvatar_create_c1_click_refresh()));
                // The report is posted before this check, so it is sent even when the refresh icon
                // or label is hidden; 0 is View.VISIBLE, so both must be visible to go on.
                if (activityDhAuthorizationBinding.ivRefresh.getVisibility() == 0 && activityDhAuthorizationBinding.tvRefresh.getVisibility() == 0) {
                    String pendingVideoPath = dhAuthorizationActivity.pendingVideoPath;
                    // A null or empty pending path ends the click here, before loading is shown,
                    // so loading never appears without a request.
                    if (pendingVideoPath == null || pendingVideoPath.length() == 0) {
                        return Unit.INSTANCE;
                    }
                    dhAuthorizationActivity.showLoading(true);
                    // The view model receives the pending path and a DhAuthorizationClickHandler
                    // of kind 7 as its callback.
                    dhAuthorizationActivity.getViewModel().refresh(dhAuthorizationActivity.pendingVideoPath, new DhAuthorizationClickHandler(dhAuthorizationActivity, 7));
                }
                return Unit.INSTANCE;
            default:
                int i3 = DhAuthorizationActivity.NO_REQUEST_CODE;
                EventBus.getDefault().post(new DhReportEvent(DhReportKt.getAvatar_create_c1_click_share()));
                // Shows the refresh row before the share request is made; share then gets two
                // callbacks, handlers of kinds 4 and 5.
                activityDhAuthorizationBinding.llRefresh.setVisibility(View.VISIBLE);
                dhAuthorizationActivity.showLoading(true);
                dhAuthorizationActivity.getViewModel().share(new DhAuthorizationClickHandler(dhAuthorizationActivity, 4), new DhAuthorizationClickHandler(dhAuthorizationActivity, 5));
                return Unit.INSTANCE;
        }
    }
}
