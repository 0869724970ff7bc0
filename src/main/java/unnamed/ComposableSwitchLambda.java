/*
 * Holds one of four calls that take a Composer behind a single three-argument function object, and
 * kind picks which one runs. Each constructor fixes kind and fills the shared fields. invoke casts
 * its arguments (a scope or Modifier, the Composer and the boxed change flags) and forwards them
 * to the matching target, together with the stored selected, enabled, label or role and payload.
 * The types held in labelOrRole and payload must suit the kind, because invoke casts them without
 * checking.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.selection.SelectableKt;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralBackgroundContentKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposableSwitchLambda implements Function3 {
    public final int kind;
    public final boolean selected;
    public final boolean enabled;
    /**
     * Holds a String label for kinds 0 and 1 and a Role for every other kind, and invoke casts it
     * to match.
     */
    public final Object labelOrRole;
    /**
     * Holds an Integer for kind 0, a Function0 for kinds 1 and 2, and a Function1 for any other
     * kind.
     */
    public final Object payload;

    /**
     * Always builds kind 1, so onClick must be a Function0 for the footer branch to cast it.
     */
    public ComposableSwitchLambda(boolean selected, String label, boolean enabled, Function0 onClick) {
        this.kind = 1;
        this.selected = selected;
        this.labelOrRole = label;
        this.enabled = enabled;
        this.payload = onClick;
    }

    /**
     * Takes kind from the caller. A kind of 2 routes to SelectableKt.a with function cast to
     * Function0, and any value above 2 routes to ToggleableKt.b with function cast to Function1.
     * Passing 0 or 1 here would make invoke cast the Role to String and throw ClassCastException.
     */
    public ComposableSwitchLambda(boolean selected, boolean enabled, Role role, Function function, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.enabled = enabled;
        this.labelOrRole = role;
        this.payload = function;
    }

    /**
     * Always builds kind 0, and number is kept in payload to be cast back to Integer in invoke.
     */
    public ComposableSwitchLambda(Integer number, String label, boolean selected, boolean enabled) {
        this.kind = 0;
        this.selected = selected;
        this.labelOrRole = label;
        this.payload = number;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i = this.kind;
        Object payload = this.payload;
        Object labelOrRole = this.labelOrRole;
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        // p3 must be a boxed Integer carrying the change flags, since every branch unboxes it and
        // passes it last.
        switch (i) {
            case 0:
                // Passes the label before the Integer payload, which is the reverse of this
                // constructor's argument order, where the number comes first.
                return HotFollowConfigPageKt.bottomButtonLabel(selected, (String) labelOrRole, (Integer) payload, enabled, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return OralBackgroundContentKt.OralBackgroundLoadMoreFooter(selected, (String) labelOrRole, enabled, (Function0) payload, (LazyGridItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return SelectableKt.a(selected, enabled, (Role) labelOrRole, (Function0) payload, (Modifier) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return ToggleableKt.b(selected, enabled, (Role) labelOrRole, (Function1) payload, (Modifier) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
