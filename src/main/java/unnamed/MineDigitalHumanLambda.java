/*
 * Composable content lambda that renders one of two digital-human grid lists from the same
 * captured grid state, view models, screen interface and state. Kind 0 calls
 * digitalHumanListItems, and any other kind calls teamDigitalHumanListItems. Both receive the
 * Composer from arg1 and the change flags unboxed from arg2.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel;
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanPageScreenKt;
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanResourceViewModel;
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf;

import kotlin.jvm.functions.Function2;

public final class MineDigitalHumanLambda implements Function2 {
    /**
     * Only 0 is told apart, and every nonzero value selects the team list.
     */
    public final int kind;
    public final LazyGridState gridState;
    public final MineCenterViewModel centerViewModel;
    public final DigitalHumanResourceViewModel resourceViewModel;
    public final MineScreenItf screenItf;
    public final State state;

    public MineDigitalHumanLambda(LazyGridState lazyGridState, MineCenterViewModel mineCenterViewModel, DigitalHumanResourceViewModel digitalHumanResourceViewModel, MineScreenItf mineScreenItf, State state, int kind) {
        this.kind = kind;
        this.gridState = lazyGridState;
        this.centerViewModel = mineCenterViewModel;
        this.resourceViewModel = digitalHumanResourceViewModel;
        this.screenItf = mineScreenItf;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                return DigitalHumanPageScreenKt.digitalHumanListItems(this.gridState, this.centerViewModel, this.resourceViewModel, this.screenItf, this.state, (Composer) arg1, ((Integer) arg2).intValue());
            default:
                return DigitalHumanPageScreenKt.teamDigitalHumanListItems(this.gridState, this.centerViewModel, this.resourceViewModel, this.screenItf, this.state, (Composer) arg1, ((Integer) arg2).intValue());
        }
    }
}
