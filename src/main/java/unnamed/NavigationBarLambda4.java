/*
 * Adapts a stored selected flag and two composable lambdas to a three-argument call that supplies
 * a Float, a Composer and an Integer. The values go to BottomNavigationKt.b for kind 0 and to
 * NavigationRailKt.f for any other kind.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationBarLambda4 implements Function3 {
    public final int kind;
    public final boolean selected;
    public final Function2 content;
    public final Function2 icon;

    /**
     * kind is the last constructor argument; the icon must be a ComposableLambda, though it is
     * stored as a plain Function2.
     */
    public NavigationBarLambda4(boolean selected, Function2 content, ComposableLambda icon, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.content = content;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object scaleArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        // All three arguments are unboxed or cast before the switch, so a wrong type throws
        // whatever the kind.
        float scale = ((Float) scaleArg).floatValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                return BottomNavigationKt.b(this.selected, this.content, this.icon, scale, composer, changed);
            default:
                return NavigationRailKt.f(this.selected, this.content, this.icon, scale, composer, changed);
        }
    }
}
