/*
 * Runnable that copies a captured progress value into CharacterSetupActivity's progressBar when
 * run.
 */
package unnamed;

import com.selretix.component.dh.databinding.ActivityCharacterBinding;
import com.selretix.component.dh.v.activity.CharacterSetupActivity;

public final class CharacterProgressTask implements Runnable {
    public final CharacterSetupActivity activity;
    public final float progress;

    public CharacterProgressTask(CharacterSetupActivity characterSetupActivity, float progress) {
        this.activity = characterSetupActivity;
        this.progress = progress;
    }

    /**
     * The int cast in run truncates rather than rounds: 0.555 becomes 55.5 and then 55, and 1.0
     * gives 100.
     */
    @Override
    public final void run() {
        // Progress arrives as a 0..1 fraction.
        this.activity.getViewBinding().progressBar.setProgress((int) (this.progress * 100.0f));
    }
}
