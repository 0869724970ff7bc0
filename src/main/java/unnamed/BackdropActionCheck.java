/*
 * Wraps a BackdropScaffoldState and a CoroutineScope as a Function0 that returns a Boolean. For
 * kind 0 the Boolean comes from BackdropScaffoldKt.r, and for any other kind from
 * BackdropScaffoldKt.o.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropScaffoldState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class BackdropActionCheck implements Function0 {
    public final int kind;
    public final BackdropScaffoldState state;
    public final CoroutineScope scope;

    public BackdropActionCheck(BackdropScaffoldState backdropScaffoldState, CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.state = backdropScaffoldState;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches pass the same state and scope and differ only in the helper. The result is
        // boxed because Function0 returns Object.
        int i = this.kind;
        CoroutineScope coroutineScope = this.scope;
        BackdropScaffoldState backdropScaffoldState = this.state;
        switch (i) {
            case 0:
                return Boolean.valueOf(BackdropScaffoldKt.r(backdropScaffoldState, coroutineScope));
            default:
                return Boolean.valueOf(BackdropScaffoldKt.o(backdropScaffoldState, coroutineScope));
        }
    }
}
