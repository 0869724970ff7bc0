package unnamed;

import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.app.utils.StringUtils;
import com.selretix.chanjing.entity.editor.EditorObjModel;
import com.selretix.chanjing.entity.editor.EditorSubtitleConfigModel;
import com.selretix.chanjing.entity.editor.EditorTextInfoModel;
import com.selretix.chanjing.entity.editor.EditorTrackModel;
import com.selretix.chanjing.entity.editor.helper.EditorSubtitleConfigHelper;
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel;

import java.lang.ref.WeakReference;
import java.util.Collections;

/* Deferred VideoEditorActivity work, selected by caseIndex. */
public final class VideoEditorTask implements Runnable {
    public final int caseIndex;
    public final VideoEditorActivity activity;

    public VideoEditorTask(VideoEditorActivity videoEditorActivity, int i) {
        this.caseIndex = i;
        this.activity = videoEditorActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoEditorViewModel videoEditorViewModel = null;
        VideoEditorActivity videoEditorActivity = this.activity;
        // caseIndex 0 turns on change checking. Any other value adds a default subtitle.
        switch (this.caseIndex) {
            case 0:
                int i2 = VideoEditorActivity.STABLE;
                VideoEditorActivity videoEditorActivity2 = (VideoEditorActivity) new WeakReference(videoEditorActivity).get();
                // The activity is touched only when it is neither finishing nor destroyed, so a
                // task that runs after teardown does nothing.
                if (videoEditorActivity2 != null && !videoEditorActivity2.isFinishing() && !videoEditorActivity2.isDestroyed()) {
                    VideoEditorViewModel videoEditorViewModel2 = videoEditorActivity.viewModel;
                    videoEditorViewModel2.setStartCheckChange(true);
                    break;
                }
                break;
            default:
                int i3 = VideoEditorActivity.STABLE;
                LogPrinter logPrinter = LogPrinter.INSTANCE;
                // Start and end markers bracket the default subtitle creation in the log.
                LogPrinter.INSTANCE.logMessage("VideoEditorActivity ========== addDefaultSubtitle START ==========");
                EditorSubtitleConfigHelper editorSubtitleConfigHelper = EditorSubtitleConfigHelper.instance;
                EditorTextInfoModel editorTextInfoModelC = EditorSubtitleConfigHelper.createDefaultTextInfo();
                StringUtils stringUtils = StringUtils.instance;
                // This random string goes both to createSubtitleConfig and to the new
                // EditorTrackModel, tying the track to the config.
                String strGenerateRandomString = StringUtils.generateRandomString();
                EditorSubtitleConfigModel editorSubtitleConfigModelB = EditorSubtitleConfigHelper.createSubtitleConfig(strGenerateRandomString, editorTextInfoModelC);
                // Type, key, position, size and prop are copied from the subtitle config so the
                // object matches it.
                EditorObjModel editorObjModel = new EditorObjModel(editorSubtitleConfigModelB.getType(), null, editorSubtitleConfigModelB.getKey(), null, 0, editorSubtitleConfigModelB.getX(), editorSubtitleConfigModelB.getY(), editorSubtitleConfigModelB.getWidth(), editorSubtitleConfigModelB.getHeight(), 0, null, null, 0.0d, null, true, null, null, editorSubtitleConfigModelB.getProp(), 0, null, null, null, null, null, 0.0d, 0.0f, null, null, false, 0, 0, null, null, null, null, null, null, null, false, null, null, null, -147942, 1023, null);
                // The track holds exactly this one object, in an immutable single-element list.
                EditorTrackModel editorTrackModel = new EditorTrackModel(0, strGenerateRandomString, "subtitle", Collections.singletonList(editorObjModel), 1, null);
                VideoEditorViewModel videoEditorViewModel3 = videoEditorActivity.viewModel;
                if (videoEditorViewModel3 != null) {
                    videoEditorViewModel = videoEditorViewModel3;
                }
                // The view model's current config is set before the controller adds the subtitle.
                videoEditorViewModel.setCurrentSceneSubtitleConfig(editorSubtitleConfigModelB);
                videoEditorActivity.subtitleController.addSubtitle(videoEditorActivity, editorSubtitleConfigModelB, editorTrackModel);
                LogPrinter.INSTANCE.logMessage("VideoEditorActivity ========== addDefaultSubtitle END ==========");
                break;
        }
    }
}
