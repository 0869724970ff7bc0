/*
 * Each invoke pops one entry off the held navigator's back stack.
 */
package unnamed;

import com.selretix.chanjing.common.nav.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Goes back one screen on the navigator.
 */
public final class NavigatorAction implements Function0 {
    public final int kind;
    public final Navigator navigator;

    public NavigatorAction(int kind, Navigator navigator) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        this.navigator.popBackStack();
        // A Java Function0 must return Unit.INSTANCE explicitly to satisfy a Kotlin () -> Unit
        // caller.
        return Unit.INSTANCE;
    }
}
