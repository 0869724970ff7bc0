/*
 * Composable lambda that re-enters a material theme function with the captured typography and
 * content, unboxing the change bits from the second argument. Kind 0 calls one theme function and
 * any other kind calls the other. Both receive identical arguments.
 */
package unnamed;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Material theme content with the given typography; {@code kind} selects the theme body. */
public final class MaterialThemeContent implements Function2 {
    public final int kind;
    public final Function2 content;
    public final Typography typography;

    public MaterialThemeContent(final Typography typography, final Function2 content, final int kind) {
        this.kind = kind;
        this.typography = typography;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final int kind = this.kind;
        final Composer composer = (Composer)p1;
        // Unboxing a null change value here throws NullPointerException before any theme code
        // runs.
        final int intValue = (int)p2;
        switch (kind) {
            case 0: {
                return MaterialThemeKt.g(this.typography, this.content, composer, intValue);
            }
            default: {
                return MaterialThemeKt.h(this.typography, this.content, composer, intValue);
            }
        }
    }
}
