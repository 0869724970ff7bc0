/*
 * Wraps a zero-argument callback as a Kotlin Function0 whose invoke runs it and returns Unit, with
 * kind choosing a few variations. Kinds 13, 19, 24 and 25 skip a null callback, kind 27 first
 * hides the home generation sheet through the shared HomeGenerationStore singleton, and every
 * other kind, listed or not, simply calls the callback.
 */
package unnamed;


import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker2 implements Function0 {
    // Selects how the callback is invoked
    public final int kind;
    /**
     * May be null only for the kinds that check it; any other kind calls invoke on it directly and
     * so throws a NullPointerException when it is null.
     */
    public final Function0 callback;

    public CallbackInvoker2(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 13:
                // Null-tolerant branch: with no callback this kind still returns Unit, so callers
                // may pass null here.
                if (this.callback != null) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 19:
                if (this.callback != null) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 24: {
                if (this.callback != null) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                // Same as kind 24.
                if (this.callback != null) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 26:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 27:
                // The sheet is hidden before the callback runs, so the callback already sees it
                // invisible and any state it sets afterwards is not overwritten by this call.
                HomeGenerationStore.INSTANCE.setSheetVisible(false);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke();
                return Unit.INSTANCE;
            // Unlisted kinds such as 4 or 12 fall here and behave like the plain cases.
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
