/*
 * Bridges a Kotlin calculator of type Function1 to the window extensions JFunction2 interface.
 * Each apply passes the incoming SplitAttributesCalculatorParams through EmbeddingAdapter.b and
 * runs the calculator on the result. It then casts the calculator's output to SplitAttributes and
 * returns what the adapter's k method gives for it.
 */
package unnamed;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitAttributes;
import androidx.window.extensions.embedding.SplitAttributesCalculatorParams;
import androidx.window.reflection.JFunction2;

import kotlin.jvm.functions.Function1;

public final class SplitAttributesCalculatorAdapter implements JFunction2 {
    public final EmbeddingAdapter adapter;
    public final Function1 calculator;

    public SplitAttributesCalculatorAdapter(EmbeddingAdapter embeddingAdapter, Function1 function1) {
        this.adapter = embeddingAdapter;
        this.calculator = function1;
    }

    @Override // androidx.window.reflection.JFunction2
    public final Object apply(Object obj) {
        return this.adapter.k((SplitAttributes) this.calculator.invoke(EmbeddingAdapter.b((SplitAttributesCalculatorParams) obj)));
    }
}
