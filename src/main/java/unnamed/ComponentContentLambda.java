/*
 * Packs three unrelated callbacks into one Function2 class, picked by kind: invoke hands the
 * shared object and both flags to the matching call, casting the object to the type that kind
 * expects. Kinds 0 and 1 read the invoke arguments as a Composer and an Integer change mask, while
 * every other kind reads them as an IntSize and Constraints.
 */
package unnamed;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;

import com.selretix.chanjing.ui.script.oral.components.OralAiRecoveryKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiState;

import kotlin.jvm.functions.Function2;

public final class ComponentContentLambda implements Function2 {
    public final int kind;

    // Holds an OralAiState, TextFieldColors or SwipeToDismissBoxState depending on kind
    public final Object state;
    public final boolean enabledFlag;
    public final boolean visibleFlag;

    /**
     * Fixes kind at 0, so the typed OralAiState parameter always matches the cast invoke applies
     * for that kind.
     */
    public ComponentContentLambda(final boolean enabledFlag, final boolean visibleFlag, final OralAiState state) {
        this.kind = 0;
        this.enabledFlag = enabledFlag;
        this.visibleFlag = visibleFlag;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the two flags before the state; kinds 1 and above pass the state
                // first.
                return OralAiRecoveryKt.renderRecoveryContent(enabledFlag, visibleFlag, (OralAiState) state, (Composer) composer, (Integer) changed);
            case 1:
                return SearchBarDefaults.o((TextFieldColors) state, enabledFlag, visibleFlag, (Composer) composer, (Integer) changed);
            default:
                // Reached for kind 2 and any value other than 0 or 1; a Composer passed here fails
                // the IntSize cast.
                return SwipeToDismissBoxKt.g((SwipeToDismissBoxState) state, enabledFlag, visibleFlag, (IntSize) composer, (Constraints) changed);
        }
    }

    /**
     * Accepts any object with any kind, so a state whose type differs from what that kind casts to
     * throws ClassCastException only when invoke runs, not at construction.
     */
    public ComponentContentLambda(final Object state, final boolean enabledFlag, final boolean visibleFlag, final int kind) {
        this.kind = kind;
        this.state = state;
        this.enabledFlag = enabledFlag;
        this.visibleFlag = visibleFlag;
    }
}
