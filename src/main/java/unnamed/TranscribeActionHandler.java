/*
 * Handles callbacks from the transcribe screen with one Function1 whose action code picks the
 * behaviour, applied to the TranscribeActivity it was built with. Depending on the action, the
 * argument is script text, a Boolean or an Integer state. Handlers change the activity's recording
 * and detection flags, show or hide views through its view binding, and start or finish recording.
 * Several post a DhReportEvent on the default EventBus before acting. The activity's mode field
 * changes how the record-state and record-click actions behave.
 */
package unnamed;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.selretix.component.dh.databinding.ActivityTranscribeBinding;
import com.selretix.component.dh.event.DhReportEvent;
import com.selretix.component.dh.utils.DhReportKt;
import com.selretix.component.dh.utils.SlideAnimator;
import com.selretix.component.dh.v.activity.TranscribeActivity;
import com.selretix.component.dh.v.dialog.RemindDialog;
import com.selretix.component.dh.vm.TranscribeViewModel;
import com.selretix.lib_utils.sp.MMKVUtils;
import com.dorratro.labcv.core.imgsrc.camera.CameraSourceImpl;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public final class TranscribeActionHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 9 have their own cases, and any other value opens the
     * beauty panel.
     */
    public final int action;
    public final TranscribeActivity activity;

    public TranscribeActionHandler(TranscribeActivity transcribeActivity, int i) {
        this.action = i;
        this.activity = transcribeActivity;
    }

    /**
     * Actions 1, 3, 5, 6, 7 and 9 unbox obj, so a null argument there throws NullPointerException;
     * action 0 accepts null text.
     */
    @Override
    public final Object invoke(Object obj) {
        TranscribeActivity activity = this.activity;
        switch (action) {
            case 0: {
                String text = (String) obj;
                // Logs the script content held before this call, since the new text is stored only
                // afterwards.
                Log.d("123", "11111111111:" + activity.scriptContent);
                // Both the flag and the text are set before onScriptReceived runs, so they already
                // hold the new values when it is called; null text is stored as an empty string.
                activity.scriptReceived = true;
                activity.scriptContent = text == null ? "" : text;
                activity.onScriptReceived();
                return Unit.INSTANCE;
            }
            case 1: {
                boolean checked = (Boolean) obj;
                EventBus.getDefault().post(new DhReportEvent(DhReportKt.getAvatar_create_a_script()));
                // The checked value is only stored; whether the panel opens or closes depends on
                // the panel's current visibility, not on checked.
                activity.scriptTextEnabled = checked;
                ActivityTranscribeBinding binding = (ActivityTranscribeBinding) activity.getViewBinding();
                // A visible panel is hidden, and the tips are hidden with it the first time, while
                // a hidden panel is shown together with the switch if that is not already visible.
                if (binding.draggableLayout.getVisibility() == View.VISIBLE) {
                    if (binding.llTips.getVisibility() == View.VISIBLE) {
                        // Remember that the tips were dismissed
                        MMKVUtils.put(Boolean.TRUE, "hide_tips");
                        binding.llTips.setVisibility(View.GONE);
                    }
                    SlideAnimator.hide(SlideAnimator.INSTANCE, binding.draggableLayout);
                } else {
                    SlideAnimator.show(SlideAnimator.INSTANCE, binding.draggableLayout, 6);
                    if (binding.switchScriptText.getVisibility() != View.VISIBLE) {
                        SlideAnimator.show(SlideAnimator.INSTANCE, binding.switchScriptText, 6);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The report event is posted even when the switch is hidden and no switch happens.
                EventBus.getDefault().post(new DhReportEvent(DhReportKt.getRecord_pre_click_change_script()));
                if (((ActivityTranscribeBinding) activity.getViewBinding()).switchScriptText.getVisibility() == View.VISIBLE) {
                    TranscribeViewModel viewModel = (TranscribeViewModel) activity.viewModelDelegate.getValue();
                    // The first argument is 0 in mode 2 and 1 in every other mode, for example 1
                    // when mode is 3.
                    viewModel.switchScript(activity.mode != 2 ? 1 : 0, activity.currentScript);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                int state = (Integer) obj;
                // Set for every state value, including ones that match no branch below.
                activity.recordingStarted = true;
                int mode = activity.mode;
                // Outside mode 2, state 1 starts the button pulse and shows the prompt, and state
                // 2 ends the recording; other states change nothing further.
                if (mode != 2) {
                    if (state != 1) {
                        // Clears both flags and stops the progress, prompt and pulse before
                        // finishRecording, so the countdown views are gone when recording ends.
                        if (state == 2) {
                            activity.countdownRunning = false;
                            activity.recordActive = false;
                            ActivityTranscribeBinding binding = (ActivityTranscribeBinding) activity.getViewBinding();
                            binding.countingProgress.stop();
                            SlideAnimator.hide(SlideAnimator.INSTANCE, binding.countingProgress);
                            SlideAnimator.hide(SlideAnimator.INSTANCE, binding.tvRecordPromptText);
                            SlideAnimator.stopPulse(binding.btnTranscribe);
                            TranscribeActivity.finishRecording(activity);
                        }
                    } else {
                        ActivityTranscribeBinding binding = (ActivityTranscribeBinding) activity.getViewBinding();
                        SlideAnimator.pulse(binding.btnTranscribe, 1500L, 1.5F);
                        SlideAnimator.show(SlideAnimator.INSTANCE, binding.tvRecordPromptText, 6);
                    }
                } else if (mode != 3) {
                    if (state != 0) {
                        if (state == 2) {
                            activity.countdownRunning = false;
                            activity.recordActive = false;
                            ActivityTranscribeBinding binding = (ActivityTranscribeBinding) activity.getViewBinding();
                            binding.countingProgress.stop();
                            SlideAnimator.hide(SlideAnimator.INSTANCE, binding.countingProgress);
                            SlideAnimator.hide(SlideAnimator.INSTANCE, binding.tvRecordPromptText);
                            SlideAnimator.stopPulse(binding.btnTranscribe);
                            TranscribeActivity.finishRecording(activity);
                        }
                    } else {
                        ActivityTranscribeBinding binding = (ActivityTranscribeBinding) activity.getViewBinding();
                        binding.btnTranscribe.setImageResource(2131231305);
                        SlideAnimator.show(SlideAnimator.INSTANCE, binding.btnTranscribe, 6);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // All three getValue calls below go through the same Lazy, so they refer to one
                // RemindDialog instance.
                Lazy remindDialog = activity.remindDialogDelegate;
                // In mode 2 each click flips manualRecording, so clicks alternate between starting
                // and ending a recording.
                if (activity.mode == 2) {
                    if (!activity.manualRecording) {
                        activity.manualRecording = true;
                        // Both received flags are cleared before startRecording, so results from
                        // an earlier take are not counted for the new one.
                        activity.resultReceived = false;
                        activity.scriptReceived = false;
                        activity.startRecording(true);
                    } else {
                        EventBus.getDefault().post(new DhReportEvent(DhReportKt.getRecord_click_end()));
                        activity.countdownRunning = false;
                        activity.recordActive = false;
                        // recordingStarted is set to true and manualRecording cleared, and the
                        // prompt and button are hidden; this branch does not touch
                        // countingProgress.
                        activity.recordingStarted = true;
                        activity.manualRecording = false;
                        ActivityTranscribeBinding binding = (ActivityTranscribeBinding) activity.getViewBinding();
                        SlideAnimator.hide(SlideAnimator.INSTANCE, binding.tvRecordPromptText);
                        SlideAnimator.hide(SlideAnimator.INSTANCE, binding.btnTranscribe);
                        TranscribeActivity.finishRecording(activity);
                    }
                } else if (activity.recordingStarted) {
                    EventBus.getDefault().post(new DhReportEvent(DhReportKt.getRecord_click_end()));
                    activity.countdownRunning = false;
                    activity.recordActive = false;
                    ActivityTranscribeBinding binding = (ActivityTranscribeBinding) activity.getViewBinding();
                    binding.countingProgress.stop();
                    SlideAnimator.hide(SlideAnimator.INSTANCE, binding.countingProgress);
                    SlideAnimator.hide(SlideAnimator.INSTANCE, binding.tvRecordPromptText);
                    SlideAnimator.stopPulse(binding.btnTranscribe);
                    TranscribeActivity.finishRecording(activity);
                } else {
                    ((RemindDialog) remindDialog.getValue()).show(activity.getSupportFragmentManager(), "remindDialog");
                    ((RemindDialog) remindDialog.getValue()).setTextColors(Color.parseColor("#F7F8FA"));
                    ((RemindDialog) remindDialog.getValue()).onConfirmListener = new TranscribeCallback(activity, 0);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                boolean checked = (Boolean) obj;
                ((ActivityTranscribeBinding) activity.getViewBinding()).transcribeBottomEditor.isVisibleBeauty(!checked);
                return Unit.INSTANCE;
            }
            case 6: {
                boolean detected = (Boolean) obj;
                // Detection results are ignored while detectionEnabled is false, so the record
                // button is left as it is.
                if (activity.detectionEnabled) {
                    // Stored inverted: detected = true gives faceMissing = false.
                    activity.faceMissing = !detected;
                    activity.refreshRecordButton();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                boolean detected = (Boolean) obj;
                if (activity.detectionEnabled) {
                    // Stored as received, unlike the face flag: detected = true gives lightLow =
                    // true.
                    activity.lightLow = detected;
                    activity.refreshRecordButton();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // The camera source receives the facing before the toggle
                int previousFacing = activity.frontCamera ? 1 : 0;
                activity.frontCamera = !activity.frontCamera;
                ((CameraSourceImpl) activity.cameraSource).b(previousFacing, new CameraCallback(2));
                return Unit.INSTANCE;
            }
            case 9:
                // A false value does nothing; true stops and hides the scan view, clears both
                // received flags and starts recording.
                if ((Boolean) obj) {
                    int mode = activity.mode;
                    // The report event is skipped in modes 2 and 3.
                    if (mode != 2 && mode != 3) {
                        EventBus.getDefault().post(new DhReportEvent(DhReportKt.getAvatar_create_shoot_click_start()));
                    }
                    ActivityTranscribeBinding binding = (ActivityTranscribeBinding) activity.getViewBinding();
                    binding.scanCodeView.stopScan();
                    binding.scanCodeView.setVisibility(View.GONE);
                    activity.resultReceived = false;
                    activity.scriptReceived = false;
                    activity.startRecording(true);
                }
                return Unit.INSTANCE;
            // Handles action 10 and any code outside 0 to 9; the event is posted even when
            // beautyFragment is null and nothing is shown.
            default: {
                EventBus.getDefault().post(new DhReportEvent(DhReportKt.getRecord_pre_click_beauty()));
                DialogFragment fragment = activity.beautyFragment;
                if (fragment != null) {
                    fragment.show(activity.getSupportFragmentManager(), "BeautyFragment");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
