/*
 * Compose restart lambda that calls one of two digital-human page screens again with the captured
 * interface and changed flags. A kind of 0 selects the team screen and any other value the plain
 * screen, and the changedArg passed in at restart is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanPageScreenKt;
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DigitalHumanScreenContent implements Function2 {
    public final MineScreenItf itf;
    /**
     * Changed flags from the original composable call, reused on every restart.
     */
    public final int flags;
    public final int kind;

    public DigitalHumanScreenContent(MineScreenItf itf, int flags, int kind) {
        this.kind = kind;
        this.itf = itf;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                // OR-ing in 1 sets the lowest changed bit before updateChangedFlags adjusts the
                // flags for the restarted call.
                DigitalHumanPageScreenKt.TeamDigitalHumanPageScreen(itf, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                DigitalHumanPageScreenKt.DigitalHumanPageScreen(itf, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
