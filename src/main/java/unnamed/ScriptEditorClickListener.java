/*
 * Handles every click on the script editor screen with one listener class, whose action number,
 * fixed at construction, selects the behavior. Each branch reads or changes state held on the
 * ScriptEditorActivity: the view binding and its script field, the input mode, the recorder
 * binding, and the playback and recording flags. Actions that would overwrite a non-empty script
 * first go through showReplaceConfirmDialog with a ScriptEditorActions carrying an index, and act
 * directly only when the field is empty. The last branch moves the recorder through start, pause
 * and resume, gated on the microphone permission.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selretix.chanjing.R;
import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.databinding.ActivityScriptEditorBinding;
import com.selretix.chanjing.databinding.LayoutAudioRecorderBinding;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.ext.ui.CopywritingActivity;
import com.selretix.chanjing.ui.activity.editor.ScriptEditorActivity;
import com.selretix.chanjing.ui.activity.editor.ScriptExtractCallback;
import com.selretix.chanjing.ui.dialog.ExtractTextDialog;
import com.selretix.chanjing.ui.dialog.PermissionExplainDialog;
import com.selretix.chanjing.ui.widget.ScriptEditText;
import com.lannoza.reporter.Reporter;
import com.umeng.analytics.MobclickAgent;

import omrecorder.Recorder;

public final class ScriptEditorClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 closes, 1 returns the script, 2 and 3 switch input mode, 4
     * clears, 5 opens copywriting, 6 inserts a random script, 7 extracts text, 8 inserts a pause
     * tag, 9 opens the AI script, 10 resets the recorder, 11 toggles playback, 12 takes the
     * recognized text, and anything else acts as the record button.
     */
    public final int action;
    public final ScriptEditorActivity activity;

    @Override
    public final void onClick(View view) {
        // Starts empty, so a null Editable or a null string leaves an empty script, which the
        // length check below then rejects.
        String scriptText = "";
        // A shared scratch flag that starts false; each branch reuses it for its own emptiness or
        // permission test.
        boolean flag = false;
        ScriptEditorActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // Closes the screen without setting a result in this branch.
                activity.finish();
                return;
            case 1:
                ActivityScriptEditorBinding activityScriptEditorBinding = activity.binding;
                if (activityScriptEditorBinding == null) {
                    activityScriptEditorBinding = null;
                }
                // The binding is read from the activity on each click, so every branch works on
                // the activity's current views.
                Editable text = activityScriptEditorBinding.etScript.getText();
                if (text != null) {
                    String textValue = text.toString();
                    if (textValue != null) {
                        scriptText = textValue;
                    }
                }
                LogPrinter.INSTANCE.logMessage("ScriptEditorActivity.onDoneClick - Current script text: " + scriptText);
                // An empty script shows a short toast asking for text and leaves the screen open
                // with no result set.
                if (scriptText.length() != 0) {
                    flag = true;
                }
                if (!flag) {
                    Toast.makeText(activity, "请输入文案", Toast.LENGTH_SHORT).show();
                    return;
                }
                LogPrinter.INSTANCE.logMessage("ScriptEditorActivity.onDoneClick - Setting result with script text");
                // The caller reads the script from extra_script_content, and the result
                // is set before finish so that it reaches the caller.
                Intent data = new Intent();
                data.putExtra("extra_script_content", scriptText);
                LogPrinter logPrinter = LogPrinter.INSTANCE;
                logPrinter.logMessage("ScriptEditorActivity.onDoneClick - Result intent extras: " + data.getExtras());
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                return;
            case 2:
                // Switches to text input only when not already in it, so a repeated tap does
                // nothing.
                if (!activity.isTextInputMode) {
                    activity.setInputMode(true);
                    return;
                }
                return;
            case 3:
                // The tap is sent to both analytics sinks before the mode check, so it is counted
                // even when nothing else happens.
                MobclickAgent.onEvent(activity, "edit-radio");
                Report companion3 = Report.Companion.getInstance();
                DBAttributes dBAttributes = new DBAttributes("脚本页", "点击", "音频驱动", "", "");
                companion3.reportEvent(dBAttributes);
                // Acts only in text input mode: a non-empty script asks for confirmation with
                // index 1 before leaving text mode, and an empty one leaves at once.
                if (activity.isTextInputMode) {
                    ActivityScriptEditorBinding activityScriptEditorBinding2 = activity.binding;
                    if (activityScriptEditorBinding2 == null) {
                        activityScriptEditorBinding2 = null;
                    }
                    if (String.valueOf(activityScriptEditorBinding2.etScript.getText()).length() > 0) {
                        flag = true;
                    }
                    if (flag) {
                        activity.showReplaceConfirmDialog(new ScriptEditorActions(activity, 1));
                        return;
                    } else {
                        activity.setInputMode(false);
                        return;
                    }
                }
                return;
            case 4:
                ActivityScriptEditorBinding activityScriptEditorBinding3 = activity.binding;
                if (activityScriptEditorBinding3 == null) {
                    activityScriptEditorBinding3 = null;
                }
                // Clears the whole script without asking for confirmation.
                activityScriptEditorBinding3.etScript.setText("");
                return;
            case 5:
                // This branch reports through Reporter.onClick instead of MobclickAgent, then logs
                // to Report like the others.
                Reporter.INSTANCE.onClick("edit-aiscript-hotspot");
                Report companion6 = Report.Companion.getInstance();
                DBAttributes dBAttributes2 = new DBAttributes("编辑页-灵感创作", "点击", "热门话题", "", "");
                companion6.reportEvent(dBAttributes2);
                // Request code 1001 identifies this launch when its result comes back to the
                // activity.
                activity.startActivityForResult(new Intent(activity, CopywritingActivity.class), 1001);
                return;
            case 6:
                // The soft keyboard is hidden first, and only when some view has focus, because
                // the window token comes from that view.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                ActivityScriptEditorBinding activityScriptEditorBinding4 = activity.binding;
                if (activityScriptEditorBinding4 == null) {
                    activityScriptEditorBinding4 = null;
                }
                if (String.valueOf(activityScriptEditorBinding4.etScript.getText()).length() > 0) {
                    flag = true;
                }
                // A non-empty script asks for confirmation with index 2; an empty one gets a
                // random script at once.
                if (flag) {
                    activity.showReplaceConfirmDialog(new ScriptEditorActions(activity, 2));
                    return;
                } else {
                    activity.setRandomScript();
                    return;
                }
            case 7:
                MobclickAgent.onEvent(activity, "edit-textextraction");
                Report companion10 = Report.Companion.getInstance();
                DBAttributes dBAttributes3 = new DBAttributes("脚本页", "点击", "文案提取", "", "");
                companion10.reportEvent(dBAttributes3);
                ActivityScriptEditorBinding activityScriptEditorBinding5 = activity.binding;
                if (activityScriptEditorBinding5 == null) {
                    activityScriptEditorBinding5 = null;
                }
                if (String.valueOf(activityScriptEditorBinding5.etScript.getText()).length() > 0) {
                    flag = true;
                }
                // Non-empty text asks for confirmation with index 3; otherwise the extraction
                // dialog opens with a callback bound to this activity, under a tag that the
                // fragment manager can look it up by.
                if (flag) {
                    activity.showReplaceConfirmDialog(new ScriptEditorActions(activity, 3));
                    return;
                } else {
                    ExtractTextDialog dialog = new ExtractTextDialog();
                    dialog.setOnExtractListener(new ScriptExtractCallback(activity));
                    dialog.show(activity.getSupportFragmentManager(), "ExtractTextDialog");
                    return;
                }
            case 8:
                ActivityScriptEditorBinding activityScriptEditorBinding6 = activity.binding;
                if (activityScriptEditorBinding6 == null) {
                    activityScriptEditorBinding6 = null;
                }
                ScriptEditText scriptEditText = activityScriptEditorBinding6.etScript;
                // Taking min and max handles a selection made backwards; with no selection both
                // ends are the caret, so the tag is simply inserted there.
                int selectionStart = Math.min(scriptEditText.getSelectionStart(), scriptEditText.getSelectionEnd());
                int selectionEnd = Math.max(scriptEditText.getSelectionStart(), scriptEditText.getSelectionEnd());
                Editable text2 = scriptEditText.getText();
                if (text2 != null) {
                    // The inserted tag is 21 characters long, so the caret lands right after it:
                    // selecting 5 to 10 replaces those five characters and puts the caret at 26.
                    int caretPosition = selectionStart + 21;
                    text2.replace(selectionStart, selectionEnd, "<break time=\"0.5s\" />");
                    scriptEditText.setSelection(caretPosition);
                    return;
                }
                return;
            case 9:
                MobclickAgent.onEvent(activity, "edit-aiscript-create");
                Report companion13 = Report.Companion.getInstance();
                DBAttributes dBAttributes4 = new DBAttributes("AI文案", "点击", "立即生成", "", "");
                companion13.reportEvent(dBAttributes4);
                ActivityScriptEditorBinding activityScriptEditorBinding7 = activity.binding;
                if (activityScriptEditorBinding7 == null) {
                    activityScriptEditorBinding7 = null;
                }
                if (String.valueOf(activityScriptEditorBinding7.etScript.getText()).length() > 0) {
                    flag = true;
                }
                if (flag) {
                    // Confirmation here uses index 0; an empty script opens the smart script
                    // screen directly.
                    activity.showReplaceConfirmDialog(new ScriptEditorActions(activity, 0));
                    return;
                } else {
                    activity.openSmartScript();
                    return;
                }
            case 10:
                ActivityScriptEditorBinding activityScriptEditorBinding8 = activity.binding;
                if (activityScriptEditorBinding8 == null) {
                    activityScriptEditorBinding8 = null;
                }
                // Replaces whatever the content frame showed with the root view of the recorder
                // panel.
                activityScriptEditorBinding8.flContent.removeAllViews();
                ActivityScriptEditorBinding activityScriptEditorBinding9 = activity.binding;
                if (activityScriptEditorBinding9 == null) {
                    activityScriptEditorBinding9 = null;
                }
                ViewGroup frameLayout = activityScriptEditorBinding9.flContent;
                LayoutAudioRecorderBinding layoutAudioRecorderBinding = activity.recorderBinding;
                frameLayout.addView(layoutAudioRecorderBinding != null ? layoutAudioRecorderBinding.getRoot() : null);
                LayoutAudioRecorderBinding layoutAudioRecorderBinding2 = activity.recorderBinding;
                // Resets the recorder panel to its start state and hides delete
                // and confirm.
                if (layoutAudioRecorderBinding2 != null) {
                    layoutAudioRecorderBinding2.btnRecord.setImageResource(R.drawable.icon_recording_start);
                    layoutAudioRecorderBinding2.tvHint.setText("点击开始录制");
                    layoutAudioRecorderBinding2.tvDuration.setText("00:00:00");
                    layoutAudioRecorderBinding2.btnDelete.setVisibility(View.GONE);
                    layoutAudioRecorderBinding2.btnConfirm.setVisibility(View.GONE);
                }
                // Stops any playback and clears the last recording's path, duration and playing
                // flag, so the reset panel has no clip attached.
                activity.stopPlayback();
                activity.audioPath = null;
                activity.audioDuration = 0.0d;
                activity.isPlaying = false;
                return;
            case 11:
                // Toggles on the activity's isPlaying flag: pause while playing, play otherwise.
                if (activity.isPlaying) {
                    activity.pauseAudio();
                    return;
                } else {
                    activity.playAudio();
                    return;
                }
            case 12:
                ActivityScriptEditorBinding activityScriptEditorBinding10 = activity.binding;
                if (activityScriptEditorBinding10 == null) {
                    activityScriptEditorBinding10 = null;
                }
                // Copies the text recognized from the recording into the script and switches back
                // to text input mode.
                activityScriptEditorBinding10.etScript.setText(activity.recognizedText);
                activity.setInputMode(true);
                return;
            default:
                // With microphone permission, a tap moves the recorder through its states; without
                // it, the permission flow further down runs.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    flag = true;
                }
                if (flag) {
                    Recorder recorder = activity.recorder;
                    // If there is no recorder object yet, the tap starts a recording.
                    if (recorder == null) {
                        activity.startRecording();
                        return;
                    }
                    // While recording, the tap pauses; if the pause throws, the flags stay
                    // unchanged and a toast asks the user to retry.
                    if (activity.isRecording) {
                        try {
                            // pause: stop pulling audio from the source
                            recorder.pauseRecording();
                            // Both flags change together, so the next tap takes the resume branch
                            // below.
                            activity.isRecording = false;
                            activity.recordingPaused = true;
                            LayoutAudioRecorderBinding layoutAudioRecorderBinding3 = activity.recorderBinding;
                            if (layoutAudioRecorderBinding3 != null) {
                                layoutAudioRecorderBinding3.btnRecord.setImageResource(R.drawable.icon_recording_start);
                                layoutAudioRecorderBinding3.tvHint.setText("点击继续录制");
                                // Delete and confirm are offered only while
                                // recording is paused.
                                layoutAudioRecorderBinding3.btnDelete.setVisibility(View.VISIBLE);
                                layoutAudioRecorderBinding3.btnConfirm.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "暂停录音失败，请重试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // While paused, the tap resumes; a recorder that is neither recording nor
                    // paused ignores the tap.
                    if (activity.recordingPaused) {
                        try {
                            // resume: re-enable the source and resubmit the recording task
                            recorder.resumeRecording();
                            // The flags flip back, so the next tap pauses again.
                            activity.isRecording = true;
                            activity.recordingPaused = false;
                            // Shifts the start time back by the time already recorded, so the
                            // elapsed count continues instead of restarting: with 4000 ms recorded
                            // and a clock reading of 10000, the start becomes 6000, and a reading
                            // at 10000 gives 4000 again.
                            activity.recordStartTime = System.currentTimeMillis() - activity.recordElapsed;
                            LayoutAudioRecorderBinding layoutAudioRecorderBinding4 = activity.recorderBinding;
                            if (layoutAudioRecorderBinding4 != null) {
                                // While recording runs, the button shows the pause icon and delete
                                // and confirm are hidden again.
                                layoutAudioRecorderBinding4.btnRecord.setImageResource(R.drawable.pause_recording);
                                layoutAudioRecorderBinding4.tvHint.setText("点击暂停录制");
                                layoutAudioRecorderBinding4.btnDelete.setVisibility(View.GONE);
                                layoutAudioRecorderBinding4.btnConfirm.setVisibility(View.GONE);
                                return;
                            }
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            Toast.makeText(activity, "继续录音失败，请重试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    return;
                }
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    flag = true;
                }
                if (flag) {
                    activity.startRecording();
                    return;
                }
                // Without permission, a dialog explains the microphone use before the system
                // permission request is made.
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO);
                PermissionExplainDialog permissionExplainDialog = new PermissionExplainDialog(activity, "录音权限使用说明", "用于录制音频，转化文本");
                permissionExplainDialog.show();
                // The activity's own request code lets its permission callback tell this answer
                // apart from other requests.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, activity.getRECORD_PERMISSION_REQUEST_CODE());
                return;
        }
    }

    public ScriptEditorClickListener(ScriptEditorActivity scriptEditorActivity, int action) {
        this.action = action;
        this.activity = scriptEditorActivity;
    }
}
