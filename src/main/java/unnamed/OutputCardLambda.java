/*
 * Replays a text output composable, either the text task result card or the text output item, with
 * a captured string and UiState.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.aigc.components.output.TxtOutItemKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.TextTaskResultCardKt;

import kotlin.jvm.functions.Function2;

public final class OutputCardLambda implements Function2 {
    public final int variant;
    public final String text;
    public final UiState state;

    /**
     * The constructor takes the state before the string, while both callees take the string first.
     */
    public OutputCardLambda(int i, UiState uiState, String str) {
        this.variant = i;
        this.text = str;
        this.state = uiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The caller's int is passed on as the last argument of either call rather than dropped.
        int intValue = ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                return TextTaskResultCardKt.recomposeTextTaskResultCard(this.text, this.state, composer, intValue);
            // Any nonzero variant uses recomposeTxtOutItem.
            default:
                return TxtOutItemKt.recomposeTxtOutItem(this.text, this.state, composer, intValue);
        }
    }
}
