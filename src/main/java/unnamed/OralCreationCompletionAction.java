/*
 * Closes an oral-creation dialog. Every kind resets the view model's dialog state and then runs
 * the onDone callback, returning Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OralCreationCompletionAction implements Function0 {
    public final int kind;
    public final OralCreationRp oralCreationRp;
    public final Function0 onDone;

    public OralCreationCompletionAction(OralCreationRp oralCreationRp, Function0 onDone, int kind) {
        this.kind = kind;
        this.oralCreationRp = oralCreationRp;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The reset runs first, so onDone already sees the cleared dialog state. All four
                // branches are identical, so the kind value has no effect on the outcome.
                this.oralCreationRp.resetDialogState();
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                this.oralCreationRp.resetDialogState();
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 2:
                this.oralCreationRp.resetDialogState();
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                this.oralCreationRp.resetDialogState();
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
