package unnamed;

import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel;

import java.lang.ref.WeakReference;

/* Deferred VideoEditorActivity work, selected by caseIndex. */
public final class VideoEditorTask implements Runnable {
    public final int caseIndex;
    public final VideoEditorActivity activity;

    public VideoEditorTask(VideoEditorActivity videoEditorActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = videoEditorActivity;
    }

    @Override
    public final void run() {
        VideoEditorViewModel videoEditorViewModel = null;
        VideoEditorActivity videoEditorActivity = this.activity;
        // caseIndex 0 turns on change checking. Any other value adds a default subtitle.
        switch (this.caseIndex) {
            case 0:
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
                // The editor's default-subtitle creation of the earlier layout (its subtitle
                // controller and the data classes' shrunk default constructors); nothing builds this
                // task with another kind.
                throw new UnsupportedOperationException("default subtitle: not dispatched by the app");
        }
    }
}
