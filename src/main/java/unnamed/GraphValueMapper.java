/*
 * Maps each element to a value taken from a graph, using the stored key. Mode 0 calls r(element)
 * on the Network and then a(key) on the result. Any other mode calls p(key, element) on a
 * ValueGraph and throws NullPointerException if that returns null.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

import java.util.Objects;

public final class GraphValueMapper implements Function {
    public final int mode;
    public final Object key;
    public final Object graph;

    public GraphValueMapper(Object obj, Object obj2, int i) {
        this.mode = i;
        this.graph = obj;
        this.key = obj2;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return ((Network) this.graph).r(obj).a(this.key);
            default:
                Object p = ((ValueGraph) this.graph).p(this.key, obj);
                Objects.requireNonNull(p);
                return p;
        }
    }
}
