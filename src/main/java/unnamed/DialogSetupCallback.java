package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Sets up a dialog's content; DispatchFunction2's case of the same kind.
 */
public final class DialogSetupCallback implements Function2 {
    public final Object target;
    public final int kind;

    public DialogSetupCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return new DispatchFunction2(this.target, this.kind).invoke(first, second);
    }
}
