/*
 * Handles clicks for two buttons on the audio man panel of the video editor, with the action set
 * by the mode given at construction. Mode 0 asks the host VideoEditorActivity to hide the panel.
 * Any other mode selects the fragment's originAudioMan again, first in the list adapter and then
 * through the fragment.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.entity.editor.EditorAudioManModel;
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.adapter.editor.AudioManAdapter;
import com.selretix.chanjing.ui.fragment.editor.AudioManFragment;

public final class AudioManClickListener implements View.OnClickListener {
    // 0: close the panel, otherwise: restore the original audio man
    public final int mode;
    public final AudioManFragment fragment;

    public AudioManClickListener(AudioManFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((VideoEditorActivity) this.fragment.requireActivity()).hidePanel();
                return;
            default:
                // If no original audio man was recorded, the click does nothing.
                EditorAudioManModel editorAudioManModel = this.fragment.originAudioMan;
                if (editorAudioManModel != null) {
                    AudioManFragment audioManFragment = this.fragment;
                    AudioManAdapter audioManAdapter = audioManFragment.adapter;
                    if (audioManAdapter == null) {
                        audioManAdapter = null;
                    }
                    // The list highlight is updated first, and then the same model is applied
                    // through selectAudioMan so the list and the fragment agree.
                    audioManAdapter.setSelectedAudioMan(editorAudioManModel);
                    audioManFragment.selectAudioMan(audioManFragment.originAudioMan);
                    return;
                }
                return;
        }
    }
}
