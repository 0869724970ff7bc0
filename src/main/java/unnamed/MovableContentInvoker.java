/*
 * Wraps a five-argument content function as a three-argument one. The invoke method casts its
 * arguments to a kotlin Triple, a Composer and an int, and passes them with the stored content to
 * one of two MovableContentKt helpers chosen by variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

import kotlin.Triple;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class MovableContentInvoker implements Function3 {
    // Selects which of the two lambda bodies runs.
    public final int variant;
    public final Function5 content;

    /**
     * Here the variant is the first constructor argument, unlike the other wrappers in these
     * files, where it comes last.
     */
    public MovableContentInvoker(int i, Function5 function5) {
        this.variant = i;
        this.content = function5;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        Triple triple = (Triple) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                return MovableContentKt.i(this.content, triple, composer, intValue);
            default:
                return MovableContentKt.f(this.content, triple, composer, intValue);
        }
    }
}
