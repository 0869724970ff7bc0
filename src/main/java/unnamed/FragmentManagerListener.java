/*
 * Routes four kinds of callback value to a FragmentManager, with mode deciding how accept casts
 * its argument. Mode 0 takes a Configuration, 1 an Integer, 2 a MultiWindowModeChangedInfo, and
 * any other value a PictureInPictureModeChangedInfo. Every branch returns without acting unless
 * fragmentManager.Q() is true, and each forwarded call passes false.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerListener implements Consumer {
    public final int mode;
    public final FragmentManager fragmentManager;

    public FragmentManagerListener(FragmentManager fragmentManager, int mode) {
        this.mode = mode;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(final Object o) {
        final int mode = this.mode;
        if (mode == 0) {
            final Configuration to = (Configuration)o;
            if (!this.fragmentManager.Q()) {
                return;
            }
            this.fragmentManager.k(false, to);
            return;
        }
        if (mode == 1) {
            final Integer n = (Integer)o;
            if (!this.fragmentManager.Q()) {
                return;
            }
            // Only the value 80 reaches fragmentManager.o; 60, for example, returns here. n is
            // unboxed for the comparison, so a null Integer throws.
            if (n != 80) {
                return;
            }
            this.fragmentManager.o(false);
            return;
        }
        // The else below is mode 2; any mode above 2 or below 0 takes the picture-in-picture
        // branch.
        if (mode != 2) {
            final PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo)o;
            if (!this.fragmentManager.Q()) {
                return;
            }
            this.fragmentManager.u(pictureInPictureModeChangedInfo.a_5, false);
        }
        else {
            final MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo)o;
            if (!this.fragmentManager.Q()) {
                return;
            }
            this.fragmentManager.p(multiWindowModeChangedInfo.a_5, false);
        }
    }
}
