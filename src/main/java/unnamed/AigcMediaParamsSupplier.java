/*
 * Holds one AigcMedia and, when invoked, wraps it in a Koin parameter holder through
 * ParametersHolderKt.parametersOf, returning that holder as a Function0 result.
 */
package unnamed;

import com.selretix.chanjing.nav.AigcMedia;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

/**
 * Wraps value with ParametersHolderKt.parametersOf. The result is the same whatever switching_field holds.
 */
public final class AigcMediaParamsSupplier implements Function0 {
    public final int switching_field;
    public final AigcMedia value;

    /**
     * The media comes first and the selector second, the reverse of the field order.
     */
    public AigcMediaParamsSupplier(AigcMedia media, int switching_field) {
        this.switching_field = switching_field;
        this.value = media;
    }

    @Override
    public final Object invoke() {
        if (this.switching_field != 0) {
            return ParametersHolderKt.parametersOf(this.value);
        }
        return ParametersHolderKt.parametersOf(this.value);
    }
}
