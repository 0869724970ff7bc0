/*
 * Wraps a ButtonGroupMenuState as a no-argument function. invoke passes that state to
 * ButtonGroupDefaults.d when $r8$classId is 0 and to ButtonGroupKt.f for any other id, returning
 * that call's result unchanged.
 */
package unnamed;

import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.material3.ButtonGroupMenuState;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ButtonGroupMenuAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ButtonGroupMenuState f$0;

    public /* synthetic */ ButtonGroupMenuAction(ButtonGroupMenuState buttonGroupMenuState, int i) {
        this.$r8$classId = i;
        this.f$0 = buttonGroupMenuState;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return ButtonGroupDefaults.d(this.f$0);
            default:
                return ButtonGroupKt.f(this.f$0);
        }
    }
}
