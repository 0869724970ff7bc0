/*
 * Builds carousel keylines inside the KeylineListScope passed to invoke, from a stored size,
 * arrangement and spacing, with mode 0 calling KeylinesKt.a and any other mode calling
 * KeylinesKt.b.
 */
package unnamed;

import androidx.compose.material3.carousel.Arrangement;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.material3.carousel.KeylinesKt;

import kotlin.jvm.functions.Function1;

public final class KeylineFactory implements Function1 {
    public final int mode;
    public final Arrangement arrangement;
    public final float size;
    public final float spacing;

    /**
     * Arguments arrive as size, arrangement, spacing, mode, an order that differs from the field
     * declarations, so callers must keep to it.
     */
    public KeylineFactory(float f, Arrangement arrangement, float f2, int i) {
        this.mode = i;
        this.size = f;
        this.arrangement = arrangement;
        this.spacing = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                float f = this.spacing;
                KeylineListScope scope = (KeylineListScope) obj;
                return KeylinesKt.a(this.size, this.arrangement, f, scope);
            // Every mode except 0 lands here.
            default:
                float f2 = this.spacing;
                KeylineListScope scope2 = (KeylineListScope) obj;
                return KeylinesKt.b(this.size, this.arrangement, f2, scope2);
        }
    }
}
