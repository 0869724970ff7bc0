/*
 * Handles the authorization screen's UI events against one DhAuthorizationActivity, with the kind
 * code given at construction picking the branch: view clicks, a picked video path, history video
 * picks, a matting choice and the record-permission request. The branches read and write the
 * activity's shared state, such as its player, remoteAuthUrl, submitState, videoInfo and dialogs,
 * so the order of events matters. Kind 3 sets remoteAuthUrl and submitState, and kind 6 later
 * reads both to build the upload intent. Kind 10 opens a dialog whose answer is fed to a new
 * handler of kind 6. Every branch returns Unit.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.media3.common.Player;

import com.selretix.component.dh.databinding.ActivityDhAuthorizationBinding;
import com.selretix.component.dh.entity.HistoryVideo;
import com.selretix.component.dh.entity.LocalVideoInfoEntity;
import com.selretix.component.dh.event.DhReportEvent;
import com.selretix.component.dh.popup.PermissionExplainPopupWindow;
import com.selretix.component.dh.utils.DhReportKt;
import com.selretix.component.dh.utils.SlideAnimator;
import com.selretix.component.dh.v.activity.DhAuthorizationActivity;
import com.selretix.component.dh.v.activity.UploadVideoActivity;
import com.selretix.component.dh.v.adapter.AuthorizationVideAdapter;
import com.selretix.component.dh.v.dialog.DHNewRemoveBacAskDialog;
import com.selretix.component.dh.v.dialog.RemindDialog;
import com.selretix.component.dh.vm.DhAuthorizationViewModel;
import com.selretix.lib_base.util.MMKVUtils;
import com.selretix.widget.trim.data.VideoInfo;
import com.selretix.widget.trim.utils.VideoSliceUtils;
import com.hjq.permissions.XXPermissions;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public final class DhAuthorizationClickHandler implements Function1<Object, Unit> {

    /**
     * Selects the branch in invoke. Values 0 to 10 have their own cases, and any other value runs
     * the permission request in default.
     */
    public final int kind;
    public final DhAuthorizationActivity activity;

  @Override
  public final Unit invoke(Object object) {
    switch (this.kind) {

          case 0: {
            object = (View) object;
            DhAuthorizationActivity activity = this.activity;
            int requestCode = DhAuthorizationActivity.NO_REQUEST_CODE;

                  // Resets the view model with a null argument and changes nothing else on the
                  // activity.
                  DhAuthorizationViewModel viewModel = activity.getViewModel();
                  viewModel.reset(null);
                  return Unit.INSTANCE;
          }
          case 1: {
            object = (View) object;
              DhAuthorizationActivity activity = this.activity;
              Player player = activity.player;
              // Toggles playback. While playing, the play button fades in and the player pauses.
              // Otherwise the button fades out, and prepare is called before play so that a player
              // left idle can start again.
              if (player.isPlaying()) {
                  SlideAnimator.INSTANCE.fadeIn(activity.getBinding().btnPlayer);

                  player.pause();
              } else {
                  SlideAnimator.INSTANCE.fadeOut(activity.getBinding().btnPlayer);

                  player.prepare();
                  player.setPlayWhenReady(true);
                  player.play();
              }
          return Unit.INSTANCE;
          }
        // Same play/pause toggle as kind 1.
        case 2: {
            object = (View) object;
            DhAuthorizationActivity activity = this.activity;
            Player player = activity.player;
            if (player.isPlaying()) {
                SlideAnimator.INSTANCE.fadeIn(activity.getBinding().btnPlayer);

                player.pause();
            } else {
                SlideAnimator.INSTANCE.fadeOut(activity.getBinding().btnPlayer);

                player.prepare();
                player.setPlayWhenReady(true);
                player.play();
            }
            return Unit.INSTANCE;
        }

        case 3: {
            DhAuthorizationActivity activity = this.activity;
          Lazy dialogLazy = activity.uploadTipDialog;
          String videoPath = (String)object;
            int requestCode = DhAuthorizationActivity.NO_REQUEST_CODE;
          // The video info is extracted before the audio check, so extraction runs even for a
          // video that is then rejected.
          VideoInfo videoInfo = VideoSliceUtils.INSTANCE.extractVideoInfo(videoPath);
          // A video with a raw audio track is rejected. The remind dialog, built lazily on first
          // access, gets grey text, a title, a description and button text, is shown under the tag
          // RemindDialog, and no other state changes.
          if (VideoSliceUtils.INSTANCE.hasRawAudioTrack(videoPath)) {
            ((RemindDialog) dialogLazy.getValue()).setTextColors(Color.parseColor("#75787E"));
            ((RemindDialog) dialogLazy.getValue()).setTitle("视频包含暂不支持的音频格式");
            ((RemindDialog) dialogLazy.getValue()).setDesc("请更换其他的视频试试");
            ((RemindDialog) dialogLazy.getValue()).setBtnDesc("好的");
            ((RemindDialog) dialogLazy.getValue()).show(activity.getSupportFragmentManager(), "RemindDialog");
            return Unit.INSTANCE;
          }
          // If extraction returned null, the event does nothing. Otherwise the video's path
          // becomes remoteAuthUrl and is shown in the player, with an empty string used when that
          // path is null. The adapter's selection is cleared with -1 and a full refresh.
          if (videoInfo != null) {
            activity.remoteAuthUrl = videoInfo.getVideoPath();
            String videoUrl = activity.remoteAuthUrl;
            if (videoUrl == null) {
              videoUrl = "";
            }
              activity.showPlayerView(videoUrl);
                AuthorizationVideAdapter videoAdapter = activity.getVideoAdapter();
                videoAdapter.selectedPosition = -1;
                videoAdapter.notifyDataSetChanged();
              // State 3 is one of the states that kind 6 submits with authVideoCheckId attached.
              activity.submitState = 3;
              activity.actionCode = "";
          }
          return Unit.INSTANCE;
        }
        case 4: {
            object = (HistoryVideo)object;
            int requestCode = DhAuthorizationActivity.NO_REQUEST_CODE;
            // Posts an AuthorizationVideoTask built from the activity and the history video to the
            // UI thread. Kind 7 passes the same two values in the opposite order, so the two kinds
            // use different constructors.
            activity.runOnUiThread(new AuthorizationVideoTask(activity, (HistoryVideo) object));
            return Unit.INSTANCE;
        }

        case 5: {
            // The path is captured in the lambda, so the stored value is the one passed here even
            // if another event arrives before the UI thread runs it.
            String videoPath = (String) object;
            DhAuthorizationActivity activity = this.activity;
            int requestCode = DhAuthorizationActivity.NO_REQUEST_CODE;

            // On the main thread: the path is stored and the loading indicator hidden.
            activity.runOnUiThread(() -> {
                activity.pendingVideoPath = videoPath;
                activity.showLoading(false);
            });

            return Unit.INSTANCE;
        }

        case 6: {
          boolean isMatting = ((Boolean)object).booleanValue();
            DhAuthorizationActivity activity = this.activity;
            int requestCode = DhAuthorizationActivity.NO_REQUEST_CODE;
          // The submit report is posted before the state check, so it is sent even when
          // submitState is not 0, 1 or 3 and no upload screen opens.
          EventBus.getDefault().post(new DhReportEvent(DhReportKt.getAvatar_create_certi_submit()));
          switch (activity.submitState) {
              case 0:
                  // The info object is updated in place before it goes into the intent. If it is
                  // null, the setters are skipped and UploadVideoActivity still opens.
                  Intent intent = new Intent().setClass(activity, UploadVideoActivity.class);

                  LocalVideoInfoEntity localVideoInfoEntity = activity.videoInfo;
                  if (localVideoInfoEntity != null) {
                      localVideoInfoEntity.setAuthVideoPath(activity.remoteAuthUrl);
                  }

                  LocalVideoInfoEntity videoInfo = activity.videoInfo;
                  if (videoInfo != null) {
                      videoInfo.setAuthType(activity.submitState);
                  }

                  // The matting answer from the dialog travels as a boolean extra next to the info
                  // model.
                  activity.startActivity(intent.putExtra("current_video_info_model", activity.videoInfo).putExtra("current_video_matting_model", isMatting));

                  break;
              case 1:
              // States 1 and 3 do what state 0 does and also store authVideoCheckId on the info.
              case 3:
                  Intent intent1 = new Intent().setClass(activity, UploadVideoActivity.class);
                  LocalVideoInfoEntity localVideoInfoEntity1 = activity.videoInfo;
                  if (localVideoInfoEntity1 != null) {
                      localVideoInfoEntity1.setAuthVideoPath(activity.remoteAuthUrl);
                  }

                  LocalVideoInfoEntity videoInfo1 = activity.videoInfo;
                  if (videoInfo1 != null) {
                      videoInfo1.setAuthType(activity.submitState);
                  }

                  LocalVideoInfoEntity authVideoCheckId = activity.videoInfo;
                  if (authVideoCheckId != null) {
                      authVideoCheckId.setAuthVideoCheckId(activity.authVideoCheckId);
                  }

                  activity.startActivity(intent1.putExtra("current_video_info_model", activity.videoInfo).putExtra("current_video_matting_model", isMatting));
                  break;
          }

          return Unit.INSTANCE;
        }

        case 7: {
            object = (HistoryVideo)object;
            int requestCode = DhAuthorizationActivity.NO_REQUEST_CODE;
            activity.runOnUiThread(new AuthorizationVideoTask((HistoryVideo) object, activity));
            return Unit.INSTANCE;
        }

        case 8: {
            object = (View) object;


            int requestCode = DhAuthorizationActivity.NO_REQUEST_CODE;
          // 点击拍摄
              EventBus.getDefault().post(new DhReportEvent(DhReportKt.getAvatar_create_c1_click_shoot()));
              // The report event is posted before startShoot, so it is sent even if starting the
              // shoot throws.
              DhAuthorizationViewModel viewModel = activity.getViewModel();
              DhAuthorizationViewModel.startShoot(viewModel);
          return Unit.INSTANCE;
        }

        case 9: {
            object = (View) object;

            DhAuthorizationActivity activity = this.activity;
            Player player = activity.player;
            if (player.isPlaying()) {
                SlideAnimator.INSTANCE.fadeIn(activity.getBinding().btnPlayer);

                player.pause();
            } else {
                SlideAnimator.INSTANCE.fadeOut(activity.getBinding().btnPlayer);

                player.prepare();
                player.setPlayWhenReady(true);
                player.play();
            }
            return Unit.INSTANCE;
        }

        case 10: {
            object = (View) object;
            DhAuthorizationActivity activity = this.activity;
            int requestCode = DhAuthorizationActivity.NO_REQUEST_CODE;
            EventBus.getDefault().post(new DhReportEvent(DhReportKt.getAvatar_create_c2_click_submit()));
            // Each click makes a new matting dialog whose result callback is a kind-6 handler on
            // the same activity, so the Boolean answer runs the submit branch. The dialog is shown
            // with the tag matting_ask.
            DHNewRemoveBacAskDialog dialog = new DHNewRemoveBacAskDialog();

            dialog.setOnResultCallback(new DhAuthorizationClickHandler(activity, 6));
            dialog.show(activity.getSupportFragmentManager(), "matting_ask");
                return Unit.INSTANCE;
        }

    default:  object = (View) object;
        DhAuthorizationActivity activity = this.activity;
        // 开始录制
        int requestCode = DhAuthorizationActivity.NO_REQUEST_CODE;
        EventBus.getDefault().post(new DhReportEvent(DhReportKt.getAvatar_create_a_click_shoot()));
        // decodeValue is given false as the default, so the explanation popup shows while the flag
        // is missing or false. This branch never writes the flag.
        if (!(Boolean) MMKVUtils.INSTANCE.decodeValue(Boolean.FALSE, "is_first_transcribe_permission")) {
            PermissionExplainPopupWindow popupWindow = new PermissionExplainPopupWindow(activity, "相机和麦克风权限使用说明", "用于录制视频制作数字人");
            // The popup is kept in activity.permissionPopup.
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);

            activity.permissionPopup = popupWindow;
        }

        // The camera permissions array is wrapped as the single element of a String[][]. The
        // request is made whether or not the popup was shown, and its outcome goes to the
        // activity's RequestPermissionCallback.
        XXPermissions permissions = XXPermissions.with(activity);
        permissions.permission(new String[][]{activity.cameraPermissions});
        permissions.request(new DhAuthorizationActivity.RequestPermissionCallback(activity));
        return Unit.INSTANCE;
       }
    }

    public DhAuthorizationClickHandler(
            final DhAuthorizationActivity activity, final int kind) {
      this.kind = kind;
      this.activity = activity;
    }
}
