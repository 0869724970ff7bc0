/*
 * Serves an authorization activity both as the result handler of an activity it launches and as
 * the click listener of its history-video list, writing into that activity's fields on each path.
 * On a result with code 30000 it stores the script text id and video path extras. Only when both
 * are non-empty does it tag the local video info, play the path, clear the list selection and set
 * submitState to 0. On a list click it posts a report event, selects the item, shows the submit
 * button, stores the item's url and id, sets submitState to 1 and plays the url.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.selretix.component.dh.databinding.ActivityDhAuthorizationBinding;
import com.selretix.component.dh.entity.HistoryVideo;
import com.selretix.component.dh.entity.LocalVideoInfoEntity;
import com.selretix.component.dh.event.DhReportEvent;
import com.selretix.component.dh.utils.DhReportKt;
import com.selretix.component.dh.v.activity.DhAuthorizationActivity;
import com.selretix.component.dh.v.adapter.AuthorizationVideAdapter;

import org.greenrobot.eventbus.EventBus;

public final class DhAuthorizationCallback implements ActivityResultCallback<ActivityResult>, BaseQuickAdapter.OnItemClickListener {
    public final DhAuthorizationActivity activity;

    public DhAuthorizationCallback(DhAuthorizationActivity dhAuthorizationActivity) {
        this.activity = dhAuthorizationActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data;
        Intent data2;
        ActivityResult activityResult = result;
        int requestCode = DhAuthorizationActivity.NO_REQUEST_CODE;
        DhAuthorizationActivity dhAuthorizationActivity = this.activity;
        // Any other result code, including RESULT_OK, leaves the activity untouched.
        if (activityResult.getResultCode() == 30000) {
            String stringExtra = null;
            // Assigned before validation, so a result missing either extra still overwrites
            // actionCode and remoteAuthUrl, using null when the intent or extra is absent.
            dhAuthorizationActivity.actionCode = (data2 = activityResult.getData()) == null ? null : data2.getStringExtra("script_text_id");
            if ((data = activityResult.getData()) != null) {
                stringExtra = data.getStringExtra("video_path");
            }
            dhAuthorizationActivity.remoteAuthUrl = stringExtra;
            String remoteAuthUrl = dhAuthorizationActivity.remoteAuthUrl;
            // If either value is null or empty, processing stops here with both fields already
            // overwritten.
            if (remoteAuthUrl != null && remoteAuthUrl.length() != 0) {
                String actionCode = dhAuthorizationActivity.actionCode;
                if (actionCode != null && actionCode.length() != 0) {
                    LocalVideoInfoEntity localVideoInfoEntity = dhAuthorizationActivity.videoInfo;
                    // When videoInfo is null, the id is kept only on the activity.
                    if (localVideoInfoEntity != null) {
                        localVideoInfoEntity.setScriptTextId(dhAuthorizationActivity.actionCode);
                    }
                    DhAuthorizationActivity dhAuthorizationActivity2 = this.activity;
                    String playerUrl = dhAuthorizationActivity2.remoteAuthUrl;
                    // remoteAuthUrl was just checked non-empty, so the empty-string fallback
                    // cannot apply on this path.
                    dhAuthorizationActivity2.showPlayerView(playerUrl == null ? "" : playerUrl);
                    AuthorizationVideAdapter videoAdapter = this.activity.getVideoAdapter();
                    // -1 means no row is selected. notifyDataSetChanged redraws every row, so the
                    // earlier highlight disappears.
                    videoAdapter.selectedPosition = -1;
                    videoAdapter.notifyDataSetChanged();
                    // Distinguishes this path from a list click, which sets 1.
                    this.activity.submitState = 0;
                }
            }
        }
    }

    @Override
    public final void onClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ActivityDhAuthorizationBinding activityDhAuthorizationBinding;
        int requestCode = DhAuthorizationActivity.NO_REQUEST_CODE;
        // Posted before the item is read, so the event fires even when the position yields no
        // item.
        EventBus.getDefault().post(new DhReportEvent(DhReportKt.getAvatar_create_certi_show()));
        DhAuthorizationActivity dhAuthorizationActivity = this.activity;
        HistoryVideo historyVideo = dhAuthorizationActivity.getVideoAdapter().getItem(position);
        activityDhAuthorizationBinding = dhAuthorizationActivity.getBinding();
        // The submit button is shown on every click, even when the item is null.
        activityDhAuthorizationBinding.btnSubmit.setVisibility(View.VISIBLE);
        AuthorizationVideAdapter videoAdapter = dhAuthorizationActivity.getVideoAdapter();
        videoAdapter.selectedPosition = position;
        videoAdapter.notifyDataSetChanged();
        // A null item sets both url and check id to null instead of keeping the previous
        // selection.
        dhAuthorizationActivity.remoteAuthUrl = historyVideo != null ? historyVideo.getUrl() : null;
        dhAuthorizationActivity.authVideoCheckId = historyVideo != null ? historyVideo.getId() : null;
        dhAuthorizationActivity.submitState = 1;
        String remoteAuthUrl = dhAuthorizationActivity.remoteAuthUrl;
        if (remoteAuthUrl == null) {
            remoteAuthUrl = "";
        }
        // A null url has already been turned into an empty string at this point.
        dhAuthorizationActivity.showPlayerView(remoteAuthUrl);
    }
}
