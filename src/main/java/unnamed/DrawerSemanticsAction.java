/*
 * Supplies a semantics-block callback for a navigation drawer that holds a label, the DrawerState
 * and a CoroutineScope. When it is invoked, kind 0 passes these together with the
 * SemanticsPropertyReceiver to NavigationDrawerKt.u, and any other kind passes them to
 * NavigationDrawerKt.A. The result of that call is returned.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class DrawerSemanticsAction implements Function1 {
    public final String label;
    public final int kind;
    public final DrawerState drawerState;
    public final CoroutineScope scope;

    public DrawerSemanticsAction(String str, DrawerState drawerState2, CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.label = str;
        this.drawerState = drawerState2;
        this.scope = coroutineScope;
    }

    public final Object invoke(Object obj) {
        int i = this.kind;
        CoroutineScope coroutineScope = this.scope;
        DrawerState drawerState2 = this.drawerState;
        String str = this.label;
        // The cast happens before the branch, so both kinds require the single argument to be a
        // SemanticsPropertyReceiver.
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        switch (i) {
            case 0:
                return NavigationDrawerKt.u(str, drawerState2, coroutineScope, semanticsPropertyReceiver);
            default:
                return NavigationDrawerKt.A(str, drawerState2, coroutineScope, semanticsPropertyReceiver);
        }
    }
}
