/*
 * Handles two callbacks from the video upload flow on UploadVideoActivity, chosen by the variant
 * given at construction. Variant 0 takes a progress value, a second integer and a message and
 * posts an UploadProgressUpdater to the UI thread. Any other variant takes a success flag, a
 * created id and an error message, restores the bottom controls, then either shows the success
 * state and deletes cache folders or relabels the first button and reports the failure.
 */
package unnamed;

import android.app.Activity;

import com.selretix.component.dh.databinding.ActivityUploadVideoBinding;
import com.selretix.component.dh.event.DhCreateEvent;
import com.selretix.component.dh.event.DhReportEvent;
import com.selretix.component.dh.utils.DhReportKt;
import com.selretix.component.dh.v.activity.UploadVideoActivity;
import com.selretix.lib_utils.sp.MMKVUtils;
import com.dorratro.labcv.core.util.EffectFileUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;

public final class UploadResultHandler implements Function3 {
   public final int variant;
   public final UploadVideoActivity activity;

   public UploadResultHandler(int variant, UploadVideoActivity activity) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      try {
         switch (this.variant) {
            case 0: {
               int progress = (Integer) first;
               int progressValue = (Integer) second;
               String message = (String) third;
               Activity uiActivity = this.activity;
               // The update goes through runOnUiThread, so this branch may be called from a
               // background thread.
               uiActivity.runOnUiThread(new UploadProgressUpdater(progress, message, uiActivity, progressValue, 4));
               return Unit.INSTANCE;
            }
            default: {
               boolean success = (Boolean) first;
               String createdId = (String) second;
               String errorMessage = (String) third;
               // Unlike the progress branch, this one changes views directly without posting to
               // the UI thread; the progress bar is set to GONE and the bottom container to
               // VISIBLE before either outcome.
               UploadVideoActivity uploadActivity = this.activity;
               ((ActivityUploadVideoBinding) uploadActivity.getBinding()).gradientProgressBar.setVisibility(8);
               ((ActivityUploadVideoBinding) uploadActivity.getBinding()).llBottomAndNameContainer.setVisibility(0);
               if (success) {
                  EventBus.getDefault().post(new DhCreateEvent(createdId));
                  EventBus.getDefault().post(new DhReportEvent(DhReportKt.getAvatar_create_certi_click_end()));
                  // The saved count is getNameCount() plus one under the "audio_main_name_count"
                  // key; the default name below is built from getNameCount() plus one, read again
                  // after this put.
                  MMKVUtils.put(uploadActivity.getNameCount() + 1, "audio_main_name_count");
                  uploadActivity.createdId = createdId;
                  ((ActivityUploadVideoBinding) uploadActivity.getBinding()).btnOne.setVisibility(0);
                  ((ActivityUploadVideoBinding) uploadActivity.getBinding()).btnOne.setText("返回首页");
                  ((ActivityUploadVideoBinding) uploadActivity.getBinding()).btnTwo.setVisibility(8);
                  ((ActivityUploadVideoBinding) uploadActivity.getBinding()).tvEditorName.setVisibility(0);
                  ((ActivityUploadVideoBinding) uploadActivity.getBinding()).gifImageView.setVisibility(0);
                  // The GIF is loaded from an app resource and set to play once before it is
                  // shown.
                  GifDrawable drawable = new GifDrawable(uploadActivity.getResources(), 2131231315);
                  drawable.setLoopCount(1);
                  ((ActivityUploadVideoBinding) uploadActivity.getBinding()).gifImageView.setImageDrawable(drawable);
                  String editorName = DhNameFormatter.format(uploadActivity.getNameCount() + 1, "数字人分身");
                  uploadActivity.originalName = editorName;
                  uploadActivity.editorName = editorName;
                  ((ActivityUploadVideoBinding) uploadActivity.getBinding()).tvEditorName.setText(uploadActivity.editorName);
                  // Success reports code 200 with an empty message; the failure branch reports 501
                  // with the received error message.
                  uploadActivity.reportResult(200, "");
                  // Three subfolders of the cache directory are deleted only after a success; a
                  // failure keeps them.
                  File cacheDir = uploadActivity.getCacheDir();
                  File recordDir = new File(cacheDir, "record");
                  File offscreenDir = new File(cacheDir, "offscreen");
                  File downloadDir = new File(cacheDir, "download");
                  EffectFileUtils.delete(recordDir);
                  EffectFileUtils.delete(offscreenDir);
                  EffectFileUtils.delete(downloadDir);
               } else {
                  String buttonText;
                  // The first two phrases are checked before the third and take precedence, so a
                  // message containing one of them and also the third phrase still gets the
                  // re-upload label; matching is case-sensitive.
                  if (!StringsKt.contains(errorMessage, "素材视频与授权视频差距较大", false) && !StringsKt.contains(errorMessage, "同一人出镜", false)) {
                     if (StringsKt.contains(errorMessage, "声音", false)) {
                        buttonText = "更换声音";
                     } else {
                        buttonText = "重新拍摄";
                     }
                  } else {
                     buttonText = "重新上传授权视频";
                  }

                  ((ActivityUploadVideoBinding) uploadActivity.getBinding()).btnOne.setText(buttonText);
                  // On failure only btnOne's text changes; its visibility and btnTwo stay as they
                  // were.
                  uploadActivity.reportResult(501, errorMessage);
               }

               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from GifDrawable) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
