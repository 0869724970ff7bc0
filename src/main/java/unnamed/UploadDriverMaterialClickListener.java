/*
 * Click handler tied to one UploadDriverMaterialActivity; the clicked View is never read. Types 0
 * and 1 close the activity, while every other type records analytics, pauses playback and opens
 * ImageAuthorizationActivity with the activity's video path, leaving the current activity open.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.databinding.ActivityUploadDriverMaterialBinding;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.ui.clone.ImageAuthorizationActivity;
import com.selretix.chanjing.ui.clone.UploadDriverMaterialActivity;
import com.umeng.analytics.MobclickAgent;

public final class UploadDriverMaterialClickListener implements View.OnClickListener {
    public final int type;
    public final UploadDriverMaterialActivity activity;

    public UploadDriverMaterialClickListener(UploadDriverMaterialActivity uploadDriverMaterialActivity, int type) {
        this.type = type;
        this.activity = uploadDriverMaterialActivity;
    }

    @Override
    public final void onClick(View it) {
        // Type 1 and the default branch both pause videoPlayer before leaving the screen. Type
        // 0 finishes without touching the player.
        switch (this.type) {
            case 1: {
                UploadDriverMaterialActivity activity = this.activity;
                ActivityUploadDriverMaterialBinding binding = activity.binding;
                if (binding == null) {
                    binding = null;
                }
                binding.videoPlayer.pausePlayback();
                activity.finish();
                return;
            }
            case 0: {
                // Unlike the other branches, this one never reads the binding, so it works the
                // same whether or not the view has been set up.
                UploadDriverMaterialActivity activity = this.activity;
                UploadDriverMaterialActivity.Companion companion = UploadDriverMaterialActivity.Companion;
                activity.finish();
                return;
            }
            default: {
                UploadDriverMaterialActivity activity = this.activity;
                UploadDriverMaterialActivity.Companion companion = UploadDriverMaterialActivity.Companion;
                // The click is recorded in two places, MobclickAgent with a fixed event id and the
                // Report singleton with fixed DBAttributes labels whose last two fields are empty,
                // before any navigation takes place.
                MobclickAgent.onEvent(activity, "avatar_create_b_click_next");
                Report.Companion.getInstance().reportEvent(new DBAttributes("上传素材驱动页", "曝光", "下一步", "", ""));
                ActivityUploadDriverMaterialBinding binding = activity.binding;
                if (binding == null) {
                    binding = null;
                }
                // Playback is paused before startActivity so it is already stopped when the next
                // activity starts.
                binding.videoPlayer.pausePlayback();
                ImageAuthorizationActivity.Companion authorizationCompanion = ImageAuthorizationActivity.Companion;
                String videoPath = activity.getVideoPath();
                if (videoPath == null) {
                    videoPath = null;
                }
                authorizationCompanion.getClass();
                Intent intent = new Intent(activity, ImageAuthorizationActivity.class);
                // The path is stored under extra_video_path; a null path is stored as a null extra
                // rather than left out.
                intent.putExtra("extra_video_path", videoPath);
                // finish() is not called on this path, unlike types 0 and 1, so this activity
                // stays in the back stack beneath ImageAuthorizationActivity.
                activity.startActivity(intent);
                return;
            }
        }
    }
}
