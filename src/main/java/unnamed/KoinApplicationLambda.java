/*
 * Works as a Compose restart lambda that calls a Koin composable again with its captured
 * configuration, logger level, content and two int masks. Mode 0 calls
 * KoinMultiplatformApplication, and any other mode calls KoinApplication. Both branches build
 * their flags in the same way and return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.logger.Level;
import org.koin.dsl.KoinConfiguration;

public final class KoinApplicationLambda implements Function2 {
    /**
     * The changed mask captured from the call being restarted. It is used to build the flags on
     * each invoke.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last argument of either Koin call.
     */
    public final int changedOther;
    public final KoinConfiguration configuration;
    public final Level level;
    public final int mode;
    public final Function2 content;

    /**
     * The mode is the last parameter. The two ints before it become changed and changedOther, in
     * that order.
     */
    public KoinApplicationLambda(KoinConfiguration koinConfiguration, Level level, Function2 function2, int i, int i2, int mode) {
        this.mode = mode;
        this.configuration = koinConfiguration;
        this.level = level;
        this.content = function2;
        this.changed = i;
        this.changedOther = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ProvidableCompositionLocal providableCompositionLocal = KoinApplicationKt.a_5;
                // The OR sets bit 0 before updateChangedFlags runs, so a captured 6 goes in as 7
                // and a captured 7 stays 7.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                KoinApplicationKt.KoinMultiplatformApplication(this.configuration, this.level, this.content, composer, iUpdateChangedFlags, this.changedOther);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProvidableCompositionLocal providableCompositionLocal2 = KoinApplicationKt.a_5;
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                KoinApplicationKt.KoinApplication(this.configuration, this.level, this.content, composer2, iUpdateChangedFlags2, this.changedOther);
                return Unit.INSTANCE;
        }
    }
}
