/*
 * Turns a FocusOrderToProperties into a function over FocusProperties. i == 0 calls
 * FocusOrderModifierKt.b and any other i calls a, each with the cast argument.
 */
package unnamed;

import androidx.compose.ui.focus.FocusOrderModifierKt;
import androidx.compose.ui.focus.FocusOrderToProperties;
import androidx.compose.ui.focus.FocusProperties;

import kotlin.jvm.functions.Function1;

public final class FocusOrderLambda implements Function1 {
    public final FocusOrderToProperties properties;
    public final int i;

    public FocusOrderLambda(FocusOrderToProperties focusOrderToProperties, int i) {
        this.i = i;
        this.properties = focusOrderToProperties;
    }

    @Override
    public final Object invoke(Object argument) {
        return this.i != 0 ? FocusOrderModifierKt.a(this.properties, (FocusProperties) argument) : FocusOrderModifierKt.b(this.properties, (FocusProperties) argument);
    }
}
