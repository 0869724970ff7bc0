/*
 * Wraps a Compose restart lambda for the text-image reference screen, holding a reference, its
 * kind, an action and a listener. The constructor used decides the variant: kind-first arguments
 * give variant 0, and reference-first arguments give variant 1. On invoke, variant 0 calls
 * referenceSectionRestart and variant 1 calls referenceItemRestart. Both receive the same four
 * stored values plus the Composer and int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.ReferenceKind;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReference;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextImageScreenLambda implements Function2 {
    public final int variant;
    public final ReferenceKind kind;
    public final Function0 action;
    public final Function1 listener;
    public final TextImageReference reference;

    /**
     * Kind-first argument order is what marks this instance as variant 0, the section call.
     */
    public TextImageScreenLambda(ReferenceKind referenceKind, TextImageReference textImageReference, Function0 function0, Function1 function1) {
        this.variant = 0;
        this.kind = referenceKind;
        this.reference = textImageReference;
        this.action = function0;
        this.listener = function1;
    }

    /**
     * This constructor stores the same four fields as the other one, and only the parameter order
     * differs. Callers therefore choose between the section and item calls by argument order
     * alone.
     */
    public TextImageScreenLambda(TextImageReference textImageReference, Function0 function0, Function1 function1, ReferenceKind referenceKind) {
        this.variant = 1;
        this.reference = textImageReference;
        this.action = function0;
        this.listener = function1;
        this.kind = referenceKind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing throws on a null or non-Integer second argument.
                int intValue = (Integer) obj2;
                return TextImageCustomPersonScreenKt.referenceSectionRestart(this.kind, this.reference, this.action, this.listener, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return TextImageCustomPersonScreenKt.referenceItemRestart(this.kind, this.reference, this.action, this.listener, composer2, intValue2);
        }
    }
}
