/*
 * Lets a stored MineScreenItf be passed, with a Composer and an int, to one of three
 * ResourceScreenKt restart functions through a single Function2. Mode 0 selects the section, mode
 * 1 the list, and any other mode the whole screen.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.mine.ResourceScreenKt;
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf;

import kotlin.jvm.functions.Function2;

public final class MineResourceComposable implements Function2 {
    public final int mode;
    public final MineScreenItf screenItf;

    public MineResourceComposable(final MineScreenItf screenItf, final int mode) {
        this.mode = mode;
        this.screenItf = screenItf;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        switch (this.mode) {
            case 0:
                // The int is unboxed from the second argument, so a null there throws
                // NullPointerException before the restart function runs.
                return ResourceScreenKt.restartResourceSection(this.screenItf, (Composer) o, (int)o1);
            case 1:
                return ResourceScreenKt.restartResourceList(this.screenItf, (Composer) o, (int)o1);
            default:
                return ResourceScreenKt.restartResourceScreen(this.screenItf, (Composer) o, (int)o1);
        }
    }
}
