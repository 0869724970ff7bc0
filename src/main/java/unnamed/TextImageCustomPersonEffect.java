/*
 * Callback built around one TextImageCustomPersonRp. Variant 0 handles an activity result and
 * tells the Rp whether authorization succeeded. Any other variant returns a dispose handler bound
 * to the Rp.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.shape.RoundedCornerShape;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt$TextImageCustomPersonScreen$lambda$17$0$$inlined$onDispose$1;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.TextImageCustomPersonRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextImageCustomPersonEffect implements Function1 {
    public final int variant;
    public final TextImageCustomPersonRp customPersonRp;

    public TextImageCustomPersonEffect(TextImageCustomPersonRp textImageCustomPersonRp, int i) {
        this.variant = i;
        this.customPersonRp = textImageCustomPersonRp;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        TextImageCustomPersonRp textImageCustomPersonRp = this.customPersonRp;
        switch (this.variant) {
            case 0: {
                // The argument must be an ActivityResult, so this variant fits the callback of an
                // activity-result launcher.
                ActivityResult result = (ActivityResult) argument;
                RoundedCornerShape shape = TextImageCustomPersonScreenKt.cardShape;
                // -1 is Activity.RESULT_OK
                textImageCustomPersonRp.onAuthorizationDone(result.getResultCode() == -1);
                return Unit.INSTANCE;
            }
            default: {
                RoundedCornerShape shape = TextImageCustomPersonScreenKt.cardShape;
                // A new handler is created on each call, and each one holds the same Rp.
                return new TextImageCustomPersonScreenKt$TextImageCustomPersonScreen$lambda$17$0$$inlined$onDispose$1(textImageCustomPersonRp);
            }
        }
    }
}
