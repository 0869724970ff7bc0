/*
 * Builds a Koin parameters holder that wraps the stored InNode each time it is invoked, so a
 * dependency resolved with it receives that node as its parameter.
 */
package unnamed;

import com.selretix.chanjing.db.pojo.comfy.InNode;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class ParametersHolderFactory implements Function0 {
    public final int kind;
    /**
     * Final and set once, so every holder carries the node given to the constructor; a null node
     * is passed on without any check here.
     */
    public final InNode node;

    public ParametersHolderFactory(InNode inNode, int kind) {
        this.kind = kind;
        this.node = inNode;
    }

    @Override
    public final Object invoke() {
        InNode inNode = this.node;
        // Every kind makes the same ParametersHolderKt.parametersOf(inNode) call, including kinds outside 0
        // to 6. The kind has no effect on the result.
        switch (this.kind) {
            case 0:
                return ParametersHolderKt.parametersOf(inNode);
            case 1:
                return ParametersHolderKt.parametersOf(inNode);
            case 2:
                return ParametersHolderKt.parametersOf(inNode);
            case 3:
                return ParametersHolderKt.parametersOf(inNode);
            case 4:
                return ParametersHolderKt.parametersOf(inNode);
            case 5:
                return ParametersHolderKt.parametersOf(inNode);
            case 6:
                return ParametersHolderKt.parametersOf(inNode);
            default:
                return ParametersHolderKt.parametersOf(inNode);
        }
    }
}
