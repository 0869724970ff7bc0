/*
 * Runs two no-argument actions in order, first and then action, ignores their results and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialActions implements Function0 {
    public final Function0 action;
    public final Function0 first;
    public final int kind;

    public SequentialActions(Function0 first, Function0 action, int kind) {
        this.kind = kind;
        this.first = first;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only kind 0 accepts a null first and then runs action alone. Kinds 1, 2 and any
                // other value call first unconditionally, so a null there throws
                // NullPointerException before action runs.
                Function0 first = this.first;
                if (first != null) {
                    first.invoke();
                }
                this.action.invoke();
                return Unit.INSTANCE;
            // Kinds 1, 2 and the default share the same body.
            case 1:
                this.first.invoke();
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.first.invoke();
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.first.invoke();
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
