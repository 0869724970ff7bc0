/*
 * Defers one call of a two-argument callback with a stored media kind and value, returning Unit;
 * both variants make the identical call, so the variant changes nothing about the result.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Shared Function0 whose body is selected by variant.
public final class ReferenceMediaInvoker implements Function0 {
    public final Function2 callback;
    public final ReferenceMediaKind mediaKind;
    public final String value;
    public final int variant;

    public ReferenceMediaInvoker(Function2 callback, ReferenceMediaKind referenceMediaKind, String value, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.mediaKind = referenceMediaKind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        String value = this.value;
        ReferenceMediaKind referenceMediaKind = this.mediaKind;
        Function2 callback = this.callback;
        switch (this.variant) {
            case 0:
                // Kind goes first and value second, e.g. a kind K and value "a.png" reach the
                // callback as (K, "a.png").
                callback.invoke(referenceMediaKind, value);
                return Unit.INSTANCE;
            default:
                callback.invoke(referenceMediaKind, value);
                return Unit.INSTANCE;
        }
    }
}
