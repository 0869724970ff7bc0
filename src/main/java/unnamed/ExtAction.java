/*
 * Adapts a Kotlin Function0 to an RxJava Action. run hands the function to ExtensionKt.runAction
 * when kind is 0, and to ExtensionKt.runFunction for any other kind, negatives included.
 */
package unnamed;

import com.selretix.chanjing.ext.ExtensionKt;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.functions.Function0;

public final class ExtAction implements Action {
    // Selects which extension helper runs the function.
    public final int kind;
    public final Function0 function;

    public ExtAction(Function0 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        switch (this.kind) {
            case 0:
                ExtensionKt.runAction(this.function);
                return;
            default:
                ExtensionKt.runFunction(this.function);
                return;
        }
    }
}
