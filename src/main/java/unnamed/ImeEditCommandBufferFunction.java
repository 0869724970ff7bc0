/*
 * Function1 that applies one IME edit command to a TextFieldBuffer, capturing two ints and an
 * ImeEditCommandScope. invoke passes first, second, the scope and the buffer, in that order, to
 * ImeEditCommand_androidKt. It calls c for kind 0, b for kind 1 and a for any other kind.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommandScope;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;

import kotlin.jvm.functions.Function1;

public final class ImeEditCommandBufferFunction implements Function1 {
    // Selects which edit command is applied to the buffer
    public final int kind;
    public final int first;
    public final int second;
    public final ImeEditCommandScope scope;

    /**
     * This three-argument constructor always builds kind 0.
     */
    public ImeEditCommandBufferFunction(ImeEditCommandScope imeEditCommandScope, int i, int i2) {
        this.kind = 0;
        this.first = i;
        this.second = i2;
        this.scope = imeEditCommandScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.first;
        switch (this.kind) {
            case 0:
                return ImeEditCommand_androidKt.c(i, this.second, this.scope, (TextFieldBuffer) obj);
            case 1:
                return ImeEditCommand_androidKt.b(i, this.second, this.scope, (TextFieldBuffer) obj);
            default:
                return ImeEditCommand_androidKt.a(i, this.second, this.scope, (TextFieldBuffer) obj);
        }
    }

    /**
     * The argument order differs from the other constructor: the two ints come first, then the
     * scope, and the fourth parameter sets kind.
     */
    public ImeEditCommandBufferFunction(int i, int i2, ImeEditCommandScope imeEditCommandScope, int kind) {
        this.kind = kind;
        this.first = i;
        this.second = i2;
        this.scope = imeEditCommandScope;
    }
}
