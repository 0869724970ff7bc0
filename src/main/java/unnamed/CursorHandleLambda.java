/*
 * Compose lambda of shape (Composer, Int) that holds one long and one object and forwards them to
 * one of two library functions. The constructor used fixes kind. The Modifier constructor sets 0
 * and leads to AndroidCursorHandle_androidKt.b. The Function4 constructor sets 1 and leads to
 * VectorPainterKt.a. content is typed Object so both forms can share it.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class CursorHandleLambda implements Function2 {
    public final int kind;

    public final long value;
    /**
     * Holds a Modifier when kind is 0 and a Function4 when kind is 1; the casts in invoke rely on
     * that pairing.
     */
    public final Object content;

    public CursorHandleLambda(Modifier modifier, long value) {
        this.kind = 0;
        this.value = value;
        this.content = modifier;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch(this.kind) {
            case 0: {
                return AndroidCursorHandle_androidKt.b(
                        this.value,
                        ((Modifier)this.content),
                        ((Composer)composer),
                        ((int)(((Integer)(Object)(changed)))));
            }
            default: {
                return VectorPainterKt.a(
                        ((Function4)this.content),
                        this.value,
                        ((Composer)composer),
                        ((int)(((Integer)(Object)(changed)))));
            }
        }
    }

    public CursorHandleLambda(Function4 function, long value) {
        this.kind = 1;
        this.content = function;
        this.value = value;
    }
}
