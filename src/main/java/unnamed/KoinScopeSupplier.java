/*
 * Supplies a Koin object on demand from a stored KoinApplication, chosen by kind: kinds 0 and 2
 * return the Koin container itself, while 1 and any other value return the root scope from its
 * scope registry. Each invoke call looks the value up again rather than caching it.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.KoinApplication;

public final class KoinScopeSupplier implements Function0 {
   public final int kind;
   public final KoinApplication koinApplication;

   public KoinScopeSupplier(KoinApplication koinApplication, int kind) {
      this.kind = kind;
      this.koinApplication = koinApplication;
   }

   @Override
   public final Object invoke() {
      // Any kind outside 0 to 2 falls through to the root-scope branch.
      switch(this.kind) {
      case 0: {
         ProvidableCompositionLocal compositionLocal = KoinApplicationKt.a_5;
         return this.koinApplication.getKoin();
      }
      case 1: {
         ProvidableCompositionLocal compositionLocal = KoinApplicationKt.a_5;
         return this.koinApplication.getKoin().getScopeRegistry().getRootScope();
      }
      case 2: {
         ProvidableCompositionLocal compositionLocal = KoinApplicationKt.a_5;
         return this.koinApplication.getKoin();
      }
      default: {
         ProvidableCompositionLocal compositionLocal = KoinApplicationKt.a_5;
         return this.koinApplication.getKoin().getScopeRegistry().getRootScope();
      }
      }
   }
}
