/*
 * A Function3 that takes a ColumnScope, a Composer and an Integer from its caller and passes them,
 * after a captured UiState and text, to one of two column helpers. Kind 0 calls
 * TextTaskResultCardKt.columnContent, and any other kind calls TxtOutItemKt.renderStateColumn,
 * both with the same five arguments in the same order.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.aigc.components.output.TxtOutItemKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.TextTaskResultCardKt;

import kotlin.jvm.functions.Function3;

public final class TextOutputLambda implements Function3 {
    public final int kind;
    public final String text;
    public final UiState uiState;

    /**
     * kind is the first parameter here, then the state, then the text.
     */
    public TextOutputLambda(int i, UiState uiState, String str) {
        this.kind = i;
        this.uiState = uiState;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                UiState uiState = this.uiState;
                String str = this.text;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // The Integer is unboxed, so a null third argument throws before the call.
                int iIntValue = ((Integer) obj3).intValue();
                return TextTaskResultCardKt.columnContent(uiState, str, columnScope, composer, iIntValue);
            default:
                UiState uiState2 = this.uiState;
                String str2 = this.text;
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                return TxtOutItemKt.renderStateColumn(uiState2, str2, columnScope2, composer2, iIntValue2);
        }
    }
}
