/*
 * Handles clicks for two controls of a MusicParamsFragment and picks the action by id. Id 0 resets
 * the volume so that the fragment field, the slider and the text label all show 70. Any other id
 * calls the fragment's onConfirm.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.fragment.editor.MusicParamsFragment;

public final class MusicParamsClickListener implements View.OnClickListener {
    public final int id;

    public MusicParamsClickListener(MusicParamsFragment owner, int id) {
        this.id = id;
        this.fragment = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (id) {
            case 0: {
                int requestCode = MusicParamsFragment.REQUEST_CODE;
                // Reset the volume to its default value
                fragment.volume = 70;
                // The slider and label are updated here because setting the field alone leaves the
                // views showing the old value.
                fragment.binding.sliderVolume.setValue(70);
                // Reads the field after assignment, so the label shows "70".
                fragment.binding.tvVolumeValue.setText(String.valueOf(fragment.volume));
                break;
            }

            default: {
                int requestCode = MusicParamsFragment.REQUEST_CODE;
                // Any non-zero id confirms.
                fragment.onConfirm();
                break;
            }
        }
    }

    public final MusicParamsFragment fragment;
}
