/*
 * Replays one of three composable calls from a saved boolean and two untyped slots, as a function
 * of a Composer and an Integer. Kinds 0 and 1 read the slots as a MutableState and a Function0 for
 * the local-draft header or section helpers. Any other kind reads them as a Function3 and a
 * RowScope for a Material menu helper.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralLocalDraftSectionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OralLocalDraftOrMenuContent implements Function2 {
    public final boolean menuExpanded;

    /**
     * Receives the constructor's third argument; it must be a MutableState for kinds 0 and 1 and a
     * Function3 otherwise, or invoke's cast fails.
     */
    public final Object stateOrContent;

    public final Object onLocal;

    public final int kind;

    public OralLocalDraftOrMenuContent(boolean menuExpanded, Object function3, Object state, int kind) {
        this.kind = kind;
        this.menuExpanded = menuExpanded;
        this.stateOrContent = function3;
        this.onLocal = state;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        int kind = this.kind;
        Object state = this.onLocal;
        Object function3 = this.stateOrContent;
        boolean menuExpanded = this.menuExpanded;
        switch (kind) {
            case 0:
                return OralLocalDraftSectionKt.restartLocalDraftHeader(menuExpanded, (MutableState) function3, (Function0) state, (Composer) arg, (Integer) arg2);
            case 1:
                return OralLocalDraftSectionKt.restartLocalDraftSection(menuExpanded, (MutableState) function3, (Function0) state, (Composer) arg, (Integer) arg2);
            default:
                RowScope rowScope = (RowScope) state;
                return MenuKt.e(menuExpanded, (Function3) function3, rowScope, (Composer) arg, (Integer) arg2);
        }
    }
}
