/*
 * Adapts a Guava Function over a captured Network. Selector 0 returns r(input) directly, selector
 * 1 returns g() on that result, and any other value returns h() on it.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.Network;

public final class NetworkNodeFunction implements Function {
   public final int classId;
   public final Network network;

   public NetworkNodeFunction(Network network, int classId) {
      this.classId = classId;
      this.network = network;
   }

   @Override
   public final Object apply(Object input) {
      return switch (this.classId) {
         case 0 -> this.network.r(input);
         case 1 -> this.network.r(input).g();
         default -> this.network.r(input).h();
      };
   }
}
