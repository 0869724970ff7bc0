/*
 * Captures an OralAiState for a three-argument composable lambda. Variant 0 builds the input title
 * content from a Function2 slot, and any other variant builds the result action row inside a
 * RowScope. In both, the Composer is cast and the third argument is passed on as a boxed Integer.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.script.oral.components.OralAiInputKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiResultKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OralAiLambda implements Function3 {
    public final int variant;
    public final OralAiState state;

    public OralAiLambda(OralAiState oralAiState, int i) {
        this.variant = i;
        this.state = oralAiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return OralAiInputKt.inputTitleContent(this.state, (Function2) obj, (Composer) obj2, (Integer) obj3);
            default:
                return OralAiResultKt.resultActionRow(this.state, (RowScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
