/*
 * Calls one of three Koin composables again with the captured application function and content,
 * taking a Composer and a second argument that it never reads. Kind 0 calls KoinApplication, kind
 * 1 calls KoinApplicationPreview, and any other kind calls KoinScope. Each call passes the stored
 * changed flags with bit 0 forced on through updateChangedFlags, the pattern Compose uses when a
 * composable is restarted.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.compose.scope.KoinScopeKt;

public final class KoinComposeWrapper implements Function2 {
    public final int kind;
    public final Function1 application;
    public final Function2 content;
    /**
     * Changed-flag bits from the original call, kept so that each invoke can pass them back.
     * Example: 6 becomes 6 | 1 = 7 before updateChangedFlags.
     */
    public final int changedFlags;

    public KoinComposeWrapper(Function1 function, Function2 function1, int i, int i1) {
        this.kind = i1;
        this.application = function;
        this.content = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0: {
                ProvidableCompositionLocal koinLocal = KoinApplicationKt.a_5;
                KoinApplicationKt.KoinApplication(application, content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ProvidableCompositionLocal koinLocal = KoinApplicationKt.a_5;
                KoinApplicationKt.KoinApplicationPreview(application, content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default:
                KoinScopeKt.KoinScope(application, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
