/*
 * Lets code that takes only a Function0 pull a value from the preview edit video activity on
 * demand. Mode 0 returns the activity's lifecycle state label and any other mode returns its
 * player.
 */
package unnamed;

import com.selretix.chanjing.ext.ui.PreviewEditVideoActivity;

import kotlin.jvm.functions.Function0;

public final class PreviewEditVideoSupplier implements Function0 {
    public final int mode;
    public final PreviewEditVideoActivity activity;

    public PreviewEditVideoSupplier(PreviewEditVideoActivity previewEditVideoActivity, int i) {
        this.mode = i;
        this.activity = previewEditVideoActivity;
    }

    /**
     * Nothing is cached here; each call asks the activity's static helper again.
     */
    @Override
    public final Object invoke() {
        int i = this.mode;
        PreviewEditVideoActivity previewEditVideoActivity = this.activity;
        switch (i) {
            case 0:
                return PreviewEditVideoActivity.lifecycleStateLabel(previewEditVideoActivity);
            default:
                return PreviewEditVideoActivity.playerOf(previewEditVideoActivity);
        }
    }
}
