package unnamed;

import android.view.View;


import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.fragment.editor.SubtitleEditorFragment;



/**
 * Click listener shared by many editor views. Kind chooses the action, and every action works on
 * the one activity given at construction.
 */
public final /* synthetic */ class VideoEditorClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ VideoEditorActivity activity;

    public /* synthetic */ VideoEditorClickListener(VideoEditorActivity videoEditorActivity, int i) {
        this.kind = i;
        this.activity = videoEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        VideoEditorActivity videoEditorActivity = this.activity;
        switch (i) {
            // The editor's toolbar buttons of the earlier layout; VideoEditorActivity has no
            // showPanel/showScriptPanel/showExitDialog/addObject/setAudioPanelState any more and
            // nothing builds this listener with kinds 0 to 13.
            case 0: case 1: case 2: case 3: case 4: case 5: case 6:
            case 7: case 8: case 9: case 10: case 11: case 12: case 13:
                throw new UnsupportedOperationException("kinds 0-13: not dispatched by the app");
            case 14:
                LogPrinter.INSTANCE.info("VideoEditorActivity.onDigitalHumanSelected.onChangeAvatarClick");
                videoEditorActivity.showAvatarPicker();
                return;
            case 15: {
                LogPrinter.INSTANCE.info("VideoEditorActivity.onSubtitleSelected.onStyleClick");
                SubtitleEditorFragment fragment = new SubtitleEditorFragment();
                // Style and font open the same fragment type. Only the initial tab differs: 0 here
                // and 1 in the font case.
                fragment.setInitialTab(0);
                videoEditorActivity.showFragment(fragment);
                return;
            }
            default: {
                LogPrinter.INSTANCE.info("VideoEditorActivity.onSubtitleSelected.onFontClick");
                SubtitleEditorFragment fragment = new SubtitleEditorFragment();
                fragment.setInitialTab(1);
                videoEditorActivity.showFragment(fragment);
                return;
            }
        }
    }
}
