/*
 * Binds a DrawerState and a CoroutineScope into a no-argument callback. invoke passes both to
 * NavigationDrawerKt.m when caseIndex is 0, and to NavigationDrawerKt.v for any other value, and
 * returns that call's result.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class DrawerStateLambda implements Function0 {
    public final int caseIndex;
    public final DrawerState drawerState;
    public final CoroutineScope coroutineScope;

    public DrawerStateLambda(DrawerState drawerState, CoroutineScope coroutineScope, int n) {
        this.caseIndex = n;
        this.drawerState = drawerState;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // Only 0 is singled out, so every nonzero index, negative ones included, behaves the same.
        switch (this.caseIndex) {
            case 0: {
                return NavigationDrawerKt.m(this.drawerState, this.coroutineScope);
            }
        }
        return NavigationDrawerKt.v(this.drawerState, this.coroutineScope);
    }
}
