/*
 * A Guava Function that pairs each input with a fixed node through EndpointPair.f, with
 * switching_field choosing which side node takes.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;

public final class EndpointPairFunction implements Function {
    public final Object node;
    public final int switching_field;

    public EndpointPairFunction(Object obj, int i) {
        this.switching_field = i;
        this.node = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        int i = this.switching_field;
        // With 0 the input goes first and node second; any other value puts node first.
        if (i == 0) {
            return EndpointPair.f(obj, this.node);
        }
        return EndpointPair.f(this.node, obj);
    }
}
