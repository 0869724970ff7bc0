/*
 * Resolves a pending creation-cost request on its gate when invoked, reporting the request's id
 * with a true or false outcome. Variants 0 and 1 both complete with false, so two distinct call
 * sites can share the negative result.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aigc.proto.CreationCostGate;
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationCostRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreationCostAction implements Function0 {
    public final int variant;
    public final CreationCostGate gate;
    public final CreationCostRequest request;

    public CreationCostAction(CreationCostGate creationCostGate, CreationCostRequest creationCostRequest, int i) {
        this.variant = i;
        this.gate = creationCostGate;
        this.request = creationCostRequest;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        CreationCostRequest creationCostRequest = this.request;
        CreationCostGate creationCostGate = this.gate;
        switch (i) {
            case 0:
                creationCostGate.complete(creationCostRequest.getId(), false);
                return Unit.INSTANCE;
            case 1:
                creationCostGate.complete(creationCostRequest.getId(), false);
                return Unit.INSTANCE;
            // Every variant other than 0 and 1 completes with true, so the variant given to the
            // constructor alone decides acceptance.
            default:
                creationCostGate.complete(creationCostRequest.getId(), true);
                return Unit.INSTANCE;
        }
    }
}
