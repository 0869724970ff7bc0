/*
 * Routes clicks on the video editor screen to actions on one VideoEditorActivity, with kind
 * choosing the action at construction. Most branches delegate directly to activity methods or to
 * its viewModel, covering panels, playback and the avatar picker. A few build data first: kind 4
 * assembles a text object and adds it to the scene, kind 12 asks before replacing existing copy,
 * and kind 13 gathers voice settings from the view model and scene into an AudioCheck and opens
 * the audio dialog. Kinds 11 and 12 also send analytics events before acting.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selretix.chanjing.R;
import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.app.kit.ToastUtil;
import com.selretix.chanjing.entity.editor.EditorAudioManModel;
import com.selretix.chanjing.entity.editor.EditorAudioModel;
import com.selretix.chanjing.entity.editor.EditorObjModel;
import com.selretix.chanjing.entity.editor.EditorPropModel;
import com.selretix.chanjing.entity.editor.EditorSceneModel;
import com.selretix.chanjing.entity.editor.EditorSliceModel;
import com.selretix.chanjing.entity.editor.EditorTTSModel;
import com.selretix.chanjing.entity.editor.EditorTextInfoModel;
import com.selretix.chanjing.entity.editor.helper.EditorSubtitleConfigHelper;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.ext.ui.CopywritingActivity;
import com.selretix.chanjing.nav.AudioCheck;
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.dialog.CommonConfirmDialog;
import com.selretix.chanjing.ui.fragment.editor.BackgroundFragment;
import com.selretix.chanjing.ui.fragment.editor.MaterialFragment;
import com.selretix.chanjing.ui.fragment.editor.SubtitleEditorFragment;
import com.selretix.chanjing.ui.navigation.dialog.MediaTab;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogFragments;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp;
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class VideoEditorClickListener implements View.OnClickListener {
    /**
     * Values 0 to 15 have their own branch, and any other value opens the subtitle editor on tab
     * 1.
     */
    public final int kind;
    public final VideoEditorActivity activity;

    public VideoEditorClickListener(VideoEditorActivity videoEditorActivity, int kind) {
        this.kind = kind;
        this.activity = videoEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        VideoEditorActivity videoEditorActivity = this.activity;
        switch (kind) {
            case 0:
                // Back handling has three outcomes in priority order: leave preview mode, show the
                // exit dialog when there are unsaved changes, or else notify the view model and
                // finish. Preview mode is checked first, so unsaved changes never block leaving
                // preview.
                if (videoEditorActivity.isPreviewMode) {
                    videoEditorActivity.exitPreviewMode();
                } else if (videoEditorActivity.hasUnsavedChanges) {
                    videoEditorActivity.showExitDialog();
                } else {
                    // onExit is called before finish is requested, while the activity is still
                    // running.
                    VideoEditorViewModel.onExit(videoEditorActivity.viewModel);
                    videoEditorActivity.finish();
                }
                return;
            case 1:
                // Kind 1 toggles playback through the view model, while kind 8 calls the
                // activity's own pausePlayback instead.
                videoEditorActivity.viewModel.togglePlayback();
                return;
            case 2:
                videoEditorActivity.showAvatarPicker();
                return;
            case 3:
                videoEditorActivity.showPanel(new BackgroundFragment());
                return;
            case 4: {
                // Adds a default text object to the scene
                EditorTextInfoModel textInfo = new EditorTextInfoModel();
                // The style is set field by field on EditorTextInfoModel, and these values end up
                // only in the JSON prop built below.
                textInfo.setFontFamily("SourceHanSansCN-Bold");
                textInfo.setTextAlign("center");
                // The same content string is set again as the object's text on EditorObjModel
                // below, so the two must stay in step if either one changes.
                textInfo.setContent("\u9ed8\u8ba4\u6587\u6848");
                textInfo.setFontSize(120.0F);
                textInfo.setColor("#000000");
                textInfo.setStrokeWidth(0.0);
                textInfo.setStrokeColor("#000000");
                textInfo.setOpacity(1.0);
                textInfo.setBackgroundColor("transparent");
                textInfo.setPaddingLeft(30.0);
                textInfo.setPaddingRight(30.0);
                textInfo.setFontFileName("6e860fcd-6667-4c9e-bea6-f4b3328cbd6c.ttf");
                textInfo.setLetterSpacing(0.0);
                // The style reaches the object only as the JSON string returned by
                // EditorSubtitleConfigHelper, so edits made to textInfo after serialization would
                // not reach textObj.
                EditorPropModel prop = new EditorPropModel();
                prop.setTextInfo(textInfo);
                // Two separate random UUIDs are made, one for the object's own key and one for its
                // father key, so each click gets fresh keys that do not match those from earlier
                // clicks.
                String objectKey = java.util.UUID.randomUUID().toString();
                String groupKey = java.util.UUID.randomUUID().toString();
                String propJson = EditorSubtitleConfigHelper.INSTANCE.toJsonString(prop);
                EditorObjModel textObj = new EditorObjModel();
                textObj.setType("text");
                textObj.setKey(objectKey);
                // Position and size are constants, so every click creates an object with x 270, y
                // 887, width 540 and height 147.
                textObj.setX(270);
                textObj.setY(887);
                textObj.setWidth(540);
                textObj.setHeight(147);
                textObj.setText("\u9ed8\u8ba4\u6587\u6848");
                textObj.setProp(propJson);
                textObj.setFatherKey(groupKey);
                textObj.setStatus(false);
                // addObject receives the father key read back from the object, which is the
                // groupKey set just above.
                videoEditorActivity.addObject(textObj, textObj.getFatherKey());
                return;
            }
            case 5:
                videoEditorActivity.showPanel(new MaterialFragment());
                return;
            case 6:
                // Kinds 6 and 9 both call showScriptPanel.
                videoEditorActivity.showScriptPanel();
                return;
            case 7:
                // Kind 7 shows the exit dialog without the preview and unsaved-changes checks that
                // kind 0 makes.
                videoEditorActivity.showExitDialog();
                return;
            case 8:
                videoEditorActivity.pausePlayback();
                return;
            case 9:
                videoEditorActivity.showScriptPanel();
                return;
            case 10:
                // The toast is shown first, and null and 0 are then passed to setBackgroundMusic
                // without checking whether any music was set.
                ToastUtil.INSTANCE.showToast("\u5df2\u53bb\u9664\u80cc\u666f\u97f3\u4e50");
                videoEditorActivity.viewModel.setBackgroundMusic(null, 0);
                return;
            case 11:
                // The MobclickAgent event and the Report event are both sent before the
                // copywriting screen opens.
                MobclickAgent.onEvent(videoEditorActivity, "edit-aiscript");
                Report.Companion.getInstance()
                        .reportEvent(new DBAttributes("\u7f16\u8f91\u9875", "\u70b9\u51fb", "\u7075\u611f\u521b\u4f5c", "",
                        ""));
                // Request code 1001 identifies this launch when its result comes back to the
                // activity.
                videoEditorActivity.startActivityForResult(new Intent(videoEditorActivity, CopywritingActivity.class), 1001);
                return;
            case 12: {
                MobclickAgent.onEvent(videoEditorActivity, "edit-random");
                Report.Companion.getInstance()
                        .reportEvent(new DBAttributes("\u7f16\u8f91\u9875", "\u70b9\u51fb", "\u968f\u673a", "", ""));
                EditorSceneModel scene = videoEditorActivity.viewModel.getScene();
                EditorAudioModel audio;
                EditorTTSModel tts;
                List<EditorSliceModel> slices;
                EditorSliceModel slice;
                String text;
                // The first slice's text is read through a null-checked chain, so a missing scene,
                // audio, TTS or slice list, or an empty list, leaves text null.
                if (scene != null && (audio = scene.getAudio()) != null && (tts = audio.getTts()) != null
                        && (slices = tts.getSlice()) != null
                        && (slice = CollectionsKt.firstOrNull(slices)) != null) {
                    text = slice.getText();
                } else {
                    text = null;
                }
                // Existing copy is replaced only after confirmation
                if (text != null && text.length() != 0) {
                    CommonConfirmDialog.Builder builder = new CommonConfirmDialog.Builder(videoEditorActivity);
                    builder.setTitle("\u5c06\u4f1a\u66ff\u6362\u73b0\u6709\u5185\u5bb9");
                    builder.setMessage("\u4f7f\u7528\u529f\u80fd\u751f\u6210\u7684\u65b0\u6587\u6848\u5c06\u4f1a\u66ff\u6362\u73b0\u6587\u6848");
                    builder.setCancelText("\u53d6\u6d88");
                    // The replacement copy is generated only once the user confirms.
                    builder.setOnConfirm(() -> { videoEditorActivity.viewModel.generateRandomCopy(); return Unit.INSTANCE; });
                    builder.build().show();
                } else {
                    // With no existing text, the copy is generated at once and no dialog is shown.
                    videoEditorActivity.viewModel.generateRandomCopy();
                }
                return;
            }
            case 13: {
                // A finishing or destroyed activity gets no dialog, and that case only logs a
                // warning.
                if (!videoEditorActivity.isFinishing() && !videoEditorActivity.isDestroyed()) {
                    // A fragment found under this tag that is not a DialogFragment is treated as
                    // absent.
                    Fragment fragment = videoEditorActivity.getSupportFragmentManager().findFragmentByTag("ComposeAudioDialogFragment");
                    DialogFragment dialogFragment;
                    if (fragment instanceof DialogFragment) {
                        dialogFragment = (DialogFragment) fragment;
                    } else {
                        dialogFragment = null;
                    }
                    // Skip if the audio dialog is already showing
                    if (dialogFragment != null) {
                        Dialog dialog = dialogFragment.getDialog();
                        // A fragment whose dialog exists but is not showing does not block a new
                        // show.
                        if (dialog != null && dialog.isShowing()) {
                            return;
                        }
                    }
                    // Playback is paused before any data is read, so it stays paused even if
                    // showing the dialog later fails.
                    videoEditorActivity.pausePlayback();
                    EditorSceneModel scene = videoEditorActivity.viewModel.getScene();
                    EditorAudioManModel selectedAudioMan = (videoEditorActivity.viewModel
                            .getUiState().getValue()).getSelectedAudioMan();
                    String id;
                    // The voice id prefers the selected audio man's id. Otherwise it falls back to
                    // the scene's TTS audio man, and a missing value or one for which StringsKt.isBlank
                    // holds becomes null.
                    if (selectedAudioMan == null || (id = selectedAudioMan.getId()) == null) {
                        // Only the fallback path is checked with isBlank, so a blank id from
                        // selectedAudioMan is passed on unchanged.
                        if (scene != null) {
                            EditorAudioModel audio = scene.getAudio();
                            if (audio != null) {
                                EditorTTSModel tts = audio.getTts();
                                if (tts != null) {
                                    id = tts.getAudioMan();
                                    if (id == null || StringsKt.isBlank(id)) {
                                        id = null;
                                    }
                                } else {
                                    id = null;
                                }
                            } else {
                                id = null;
                            }
                        } else {
                            id = null;
                        }
                    }
                    EditorObjModel personObj;
                    String audioManId;
                    // audioManId comes only from the person object. It becomes null on any missing
                    // link or when StringsKt.isBlank holds.
                    if (scene == null || (personObj = scene.getPersonObj()) == null
                            || (audioManId = personObj.getAudioManId()) == null || StringsKt.isBlank(audioManId)) {
                        audioManId = null;
                    }
                    videoEditorActivity.getResources().getDimensionPixelSize(R.dimen.video_editor_audio_panel_height);
                    // Building and showing the dialog both sit inside the try, so any exception is
                    // logged with its Throwable and the click does nothing further.
                    try {
                        FragmentManager supportFragmentManager = videoEditorActivity.getSupportFragmentManager();
                        // The selected tab's enum name() string, not the enum itself, goes into
                        // AudioCheck.
                        String tabName = videoEditorActivity.getAudioRp().getSelectedTab().getValue()
                                .name();
                        EditorAudioModel audio;
                        EditorTTSModel tts;
                        Float speed;
                        if (scene != null && (audio = scene.getAudio()) != null && (tts = audio.getTts()) != null) {
                            // Speed and pitch come from the same scene, audio and TTS chain, are
                            // cast to float and boxed, and each becomes null rather than 0 when a
                            // link is missing.
                            speed = (float) tts.getSpeed();
                        } else {
                            speed = null;
                        }
                        EditorAudioModel audio1;
                        EditorTTSModel tts1;
                        Float pitch;
                        if (scene != null && (audio1 = scene.getAudio()) != null && (tts1 = audio1.getTts()) != null) {
                            pitch = (float) tts1.getPitch();
                        } else {
                            pitch = null;
                        }
                        Integer volume = null;
                        if (scene != null) {
                            EditorAudioModel audio2 = scene.getAudio();
                            if (audio2 != null) {
                                // Volume needs only the scene and its audio, not TTS, so it can be
                                // set while speed and pitch are null.
                                volume = audio2.getVolume();
                            }
                        }
                        // AudioCheck takes sixteen positional arguments, many of them booleans and
                        // nulls, and id and audioManId go in separate slots, so both the chosen
                        // voice and the person object's voice are passed on.
                        AudioCheck check = new AudioCheck("\u58f0\u97f3", tabName, null, id, audioManId, false, false,
                                true, true, false, speed, pitch, volume, false, false, null);
                        AudioDialogFragments.INSTANCE.show(supportFragmentManager, check);
                    } catch (Exception e) {
                        LogPrinter.INSTANCE.error("VideoEditorActivity.showComposeAudioDialog - Error showing dialog", (Throwable) e);
                    }
                } else {
                    LogPrinter.INSTANCE.warn("VideoEditorActivity.showComposeAudioDialog - Activity is finishing or destroyed, skipping", null);
                }
                return;
            }
            case 14:
                // This opens the same avatar picker as kind 2, preceded by an info log.
                LogPrinter.INSTANCE.info("VideoEditorActivity.onDigitalHumanSelected.onChangeAvatarClick");
                videoEditorActivity.showAvatarPicker();
                return;
            case 15: {
                LogPrinter.INSTANCE.info("VideoEditorActivity.onSubtitleSelected.onStyleClick");
                // Kind 15 and the default branch open the same subtitle editor and differ only in
                // the initial tab: 0 here and 1 in the default.
                SubtitleEditorFragment fragment = new SubtitleEditorFragment();
                // The initial tab is set before the fragment is handed to showPanel.
                fragment.setInitialTab(0);
                videoEditorActivity.showPanel(fragment);
                return;
            }
            default: {
                LogPrinter.INSTANCE.info("VideoEditorActivity.onSubtitleSelected.onFontClick");
                SubtitleEditorFragment fragment = new SubtitleEditorFragment();
                fragment.setInitialTab(1);
                videoEditorActivity.showPanel(fragment);
                return;
            }
        }
    }
}
