/*
 * Runs, as a Runnable, one of two calls on the effect manager held by an activity, chosen by mode:
 * 0 picks the first, and any other value picks the second.
 */
package unnamed;

import android.text.TextUtils;

import com.selretix.component.dh.v.opengl.BaseEffectActivity;
import com.dorratro.labcv.core.effect.EffectManager;

public final class EffectManagerRunnable implements Runnable {
    public final int mode;
    public final BaseEffectActivity activity;

    public EffectManagerRunnable(BaseEffectActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
            {
                // The manager is fetched when run executes rather than captured, so a manager that
                // is null at that moment is simply skipped.
                EffectManager effectManager = this.activity.getEffectManager();
                if (effectManager != null) {
                    effectManager.a();
                }
                break;
            }
            default:
            {
                EffectManager effectManager = this.activity.getEffectManager();
                if (effectManager != null) {
                    effectManager.e("");
                }
                // The manager is looked up again and null-checked separately, so this second step
                // is skipped on its own if the getter returns null by then.
                EffectManager effectManager2 = this.activity.getEffectManager();
                if (effectManager2 != null) {
                    if (!TextUtils.isEmpty("")) {
                        effectManager2.b.setSticker(effectManager2.c.a());
                    } else {
                        effectManager2.b.setSticker("");
                    }
                }
                break;
            }
        }
    }
}
