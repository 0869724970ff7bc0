/*
 * Replays OralPickersKt.OralPanelHost with a captured panel kind, view state, OralCreationRp,
 * callback and changed value whenever Compose invokes it with a Composer and an int. All four
 * branches, including any variant above 2, make the same call and return Unit, so the variant
 * value does not change what is drawn.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPickersKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OralPanelHostLambda implements Function2 {
    public final int variant;
    public final OralPanelKind panelKind;
    public final OralCreationViewState viewState;
    public final OralCreationRp creationRp;
    public final Function0 action;
    public final int changed;

    /**
     * changed comes before variant in the parameter list although the fields are assigned the
     * other way round; both are plain ints, so swapping the arguments compiles silently.
     */
    public OralPanelHostLambda(OralPanelKind oralPanelKind, OralCreationViewState oralCreationViewState, OralCreationRp oralCreationRp, Function0 action, int changed, int variant) {
        this.variant = variant;
        this.panelKind = oralPanelKind;
        this.viewState = oralCreationViewState;
        this.creationRp = oralCreationRp;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch unboxes the caller's int, which throws for a non-Integer, but ignores its
        // value.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed | 1 sets the lowest bit before updateChangedFlags; for example a
                // captured changed of 4 enters the update as 5, while an odd value stays the same.
                OralPickersKt.OralPanelHost(this.panelKind, this.viewState, this.creationRp, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                OralPickersKt.OralPanelHost(this.panelKind, this.viewState, this.creationRp, this.action, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                OralPickersKt.OralPanelHost(this.panelKind, this.viewState, this.creationRp, this.action, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                OralPickersKt.OralPanelHost(this.panelKind, this.viewState, this.creationRp, this.action, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
