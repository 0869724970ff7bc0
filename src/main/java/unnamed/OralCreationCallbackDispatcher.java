/*
 * Routes single-argument callbacks from the oral creation screens to one OralCreationRp. The kind
 * chooses between setting either of two options, handling a tap on the text editor, and building
 * the result for a DisposableEffect on the screen or on the packing panel. Every branch acts on
 * the presenter passed in at construction.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Offset;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackingPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackingPanelKt$OralPackingPanel$lambda$5$0$$inlined$onDispose$1;
import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreenKt$OralCreationScreen$lambda$22$0$$inlined$onDispose$1;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.sync.Semaphore;

public final class OralCreationCallbackDispatcher implements Function1 {
    public final int kind;
    public final OralCreationRp presenter;

    public OralCreationCallbackDispatcher(OralCreationRp oralCreationRp, int i) {
        this.kind = i;
        this.presenter = oralCreationRp;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        OralCreationRp oralCreationRp = this.presenter;
        switch (i) {
            case 0:
                Boolean first = (Boolean) obj;
                // getClass only forces a null check, so a null Boolean throws NullPointerException
                // before updateOptions runs. The value fills the first option slot, with null in
                // the second.
                first.getClass();
                OralCreationRp.updateOptions(oralCreationRp, first, null, 2);
                return Unit.INSTANCE;
            case 1:
                Boolean second = (Boolean) obj;
                second.getClass();
                // Mirrors kind 0: the value goes into the second option slot, null into the first,
                // and 1 is the last argument.
                OralCreationRp.updateOptions(oralCreationRp, null, second, 1);
                return Unit.INSTANCE;
            case 2:
                DisposableEffectScope screenScope = (DisposableEffectScope) obj;
                // The DisposableEffectScope argument is not used. The returned object is what the
                // effect receives as its result.
                return new OralCreationScreenKt$OralCreationScreen$lambda$22$0$$inlined$onDispose$1(oralCreationRp);
            case 3:
                Offset it = (Offset) obj;
                oralCreationRp.getTextEditor().handleTap();
                return Unit.INSTANCE;
            default:
                DisposableEffectScope panelScope = (DisposableEffectScope) obj;
                Semaphore semaphore = OralPackingPanelKt.semaphore;
                return new OralPackingPanelKt$OralPackingPanel$lambda$5$0$$inlined$onDispose$1(oralCreationRp);
        }
    }
}
