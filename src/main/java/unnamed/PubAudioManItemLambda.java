/*
 * Serves as a lazy-list item callback that takes an item scope, an index, a composer and change
 * flags, and forwards them with five captured values to a PubAudioManListPagerKt item function.
 * classId 0 routes to invokeCollectListItem and any other value to invokeAllListItem. Both calls
 * receive the captured int, the three states and the view model in the same order, followed by the
 * per-call arguments, so the two branches differ only in their target.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManListPagerKt;
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel;

import kotlin.jvm.functions.Function4;

public final class PubAudioManItemLambda implements Function4 {
   private final int classId;
   private final int intArg;
   private final State firstState;
   private final PubAudioManViewModel viewModel;
   private final State secondState;
   private final State thirdState;

   public PubAudioManItemLambda(int intArg, State firstState, PubAudioManViewModel viewModel, State secondState, State thirdState, int classId) {
      this.classId = classId;
      this.intArg = intArg;
      this.firstState = firstState;
      this.viewModel = viewModel;
      this.secondState = secondState;
      this.thirdState = thirdState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      switch (this.classId) {
      case 0: {
         LazyItemScope scope = (LazyItemScope) scopeArg;
         // Index and change flags arrive boxed and are unboxed through Number, so a non-numeric
         // argument throws ClassCastException.
         int index = ((Number) indexArg).intValue();
         Composer composer = (Composer) composerArg;
         int changed = ((Number) changedArg).intValue();
         return PubAudioManListPagerKt.invokeCollectListItem(this.intArg, this.firstState, this.viewModel, this.secondState, this.thirdState, scope, index, composer, changed);
      }
      default: {
         LazyItemScope scope = (LazyItemScope) scopeArg;
         int index = ((Number) indexArg).intValue();
         Composer composer = (Composer) composerArg;
         int changed = ((Number) changedArg).intValue();
         return PubAudioManListPagerKt.invokeAllListItem(this.intArg, this.firstState, this.viewModel, this.secondState, this.thirdState, scope, index, composer, changed);
      }
      }
   }
}
