/*
 * Turns a one-argument handler into a no-argument callback whose behavior the variant fixes.
 * Variants 0, 1, 7, 8, 9 and any other value call the handler with a constant and return Unit. The
 * constants are a float of 1, an empty string, or a ReferenceKind. Variants 2 to 6 instead pass
 * the handler itself to a library function and return that function's result.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.retain.RetainedEffectKt;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.ReferenceKind;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final public class TextImageCustomPersonCallback implements Function0 {
    public final int variant;
    public final Function1 handler;

    public TextImageCustomPersonCallback(Function1 handler, int variant) {
        this.variant = variant;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Function1 handler = this.handler;
        switch (variant) {
            case 0:
                // The float is boxed because Function1 takes an Object argument.
                handler.invoke(Float.valueOf(1.0f));
                return Unit.INSTANCE;
            case 1:
                handler.invoke("");
                return Unit.INSTANCE;
            case 2:
                return RetainedEffectKt.c(handler);
            case 3:
                return RetainedEffectKt.b(handler);
            case 4:
                return RetainedEffectKt.d(handler);
            case 5:
                return RetainedEffectKt.a(handler);
            case 6:
                return SearchBarKt.Z(handler);
            case 7: {
                // Reading cardShape forces TextImageCustomPersonScreenKt to be initialized before
                // the handler runs; the local is never used.
                RoundedCornerShape roundedCornerShape = TextImageCustomPersonScreenKt.cardShape;
                handler.invoke(ReferenceKind.STYLE);
                return Unit.INSTANCE;
            }
            case 8: {
                RoundedCornerShape roundedCornerShape2 = TextImageCustomPersonScreenKt.cardShape;
                handler.invoke(ReferenceKind.APPEARANCE);
                return Unit.INSTANCE;
            }
            // Apart from the static read, this case makes the same call as variant 1.
            case 9: {
                RoundedCornerShape roundedCornerShape3 = TextImageCustomPersonScreenKt.cardShape;
                handler.invoke("");
                return Unit.INSTANCE;
            }
            // Any variant above 9 or below 0 lands here and sends APPEARANCE, the same value as
            // variant 8. For example, variant 10 does this.
            default: {
                RoundedCornerShape roundedCornerShape4 = TextImageCustomPersonScreenKt.cardShape;
                handler.invoke(ReferenceKind.APPEARANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
