/*
 * Adapts one AnimationSearch instance to the single-argument Kotlin function interface, so one
 * class can serve as nine different callbacks. The variant chosen at construction fixes which
 * static AnimationSearch helper each invoke forwards the search and the argument to.
 */
package unnamed;

import androidx.compose.animation.core.DecayAnimation;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.ui.tooling.animation.AnimationSearch;
import androidx.compose.ui.tooling.animation.TriggerComposeAnimation;
import androidx.compose.ui.tooling.animation.search.AnimateXAsStateSearchInfo;
import androidx.compose.ui.tooling.animation.search.AnimatedContentSearchInfo;
import androidx.compose.ui.tooling.animation.search.AnimatedVisibilitySearchInfo;
import androidx.compose.ui.tooling.animation.search.InfiniteTransitionSearchInfo;
import androidx.compose.ui.tooling.animation.search.TransitionSearchInfo;

import kotlin.jvm.functions.Function1;

public final class AnimationSearchDispatcher implements Function1 {
   /**
    * Set once in the constructor, so a given instance always takes the same branch.
    */
   public final int variant;
   public final AnimationSearch search;

   public AnimationSearchDispatcher(AnimationSearch search, int variant) {
      this.variant = variant;
      this.search = search;
   }

   @Override
   public final Object invoke(Object value) {
      // Each case casts the argument to the type its helper expects, so a value of another type
      // throws ClassCastException; variant 1 alone passes it uncast. Any variant outside 0 to 7,
      // negatives included, falls to the default and expects an AnimateXAsStateSearchInfo.
      switch (this.variant) {
         case 0:
            return AnimationSearch.j(this.search, (InfiniteTransitionSearchInfo)value);
         case 1:
            return AnimationSearch.a(this.search, value);
         case 2:
            return AnimationSearch.e(this.search, (TargetBasedAnimation)value);
         case 3:
            return AnimationSearch.g(this.search, (DecayAnimation)value);
         case 4:
            return AnimationSearch.b(this.search, (TriggerComposeAnimation)value);
         case 5:
            return AnimationSearch.k(this.search, (TransitionSearchInfo)value);
         case 6:
            return AnimationSearch.f(this.search, (AnimatedContentSearchInfo)value);
         case 7:
            return AnimationSearch.h(this.search, (AnimatedVisibilitySearchInfo)value);
         default:
            return AnimationSearch.d(this.search, (AnimateXAsStateSearchInfo)value);
      }
   }
}
