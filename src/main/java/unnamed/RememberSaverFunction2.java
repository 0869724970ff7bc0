/*
 * A Function1 that builds a value from a List using two Compose Savers. It calls RememberUtilsKt.b
 * when switching_field is 0 and RememberUtilsKt.a for any other value.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.internal.RememberUtilsKt;
import androidx.compose.runtime.saveable.Saver;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RememberSaverFunction2 implements Function1 {
    public final Saver otherSaver;
    public final Saver saver;
    public final int switching_field;

    public RememberSaverFunction2(Saver saver, Saver saver2, int i) {
        // The savers reach both helpers as saver then otherSaver, in the same order as the
        // constructor arguments. Swapping them at construction swaps what the helpers receive.
        this.switching_field = i;
        this.saver = saver;
        this.otherSaver = saver2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return RememberUtilsKt.b(this.saver, this.otherSaver, (List) obj);
            default:
                return RememberUtilsKt.a(this.saver, this.otherSaver, (List) obj);
        }
    }
}
