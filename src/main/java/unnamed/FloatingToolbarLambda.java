/*
 * Packs every argument of a floating toolbar or search bar call into one two-argument function of
 * a Composer and an int, so invoking it replays the call with the saved values. The first
 * constructor serves kinds 0 and 1, and the second fixes kind 2. invoke casts the shared Object
 * fields back to the types the chosen constructor stored. It forwards them, with the saved flag
 * words and the incoming int, to FloatingToolbarKt.F, FloatingToolbarKt.z or SearchBarKt.u.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.FloatingToolbarColors;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.FloatingToolbarScrollBehavior;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FloatingToolbarLambda implements Function2 {
   /**
    * 0 calls FloatingToolbarKt.F and 1 calls FloatingToolbarKt.z. 2 or any other value calls
    * SearchBarKt.u, and only the second constructor sets 2.
    */
   public final int kind;
   public final Modifier modifier;
   /**
    * state, predictiveBackState, scrollBehavior, searchColors and windowInsets are typed Object
    * because their contents differ by kind. For kinds 0 and 1 they hold a Function1, a
    * FloatingToolbarColors, a FloatingToolbarScrollBehavior and two Function3 values. For kind 2
    * they hold a SearchBarState, a PredictiveBackState, a Function2, a SearchBarColors and a
    * WindowInsets.
    */
   public final Object state;
   public final Object predictiveBackState;
   public final Object scrollBehavior;
   public final PaddingValues contentPadding;
   public final Shape shape;
   public final Object searchColors;
   public final float minWidth;
   public final float minHeight;
   public final Object windowInsets;
   public final boolean expanded;
   public final Function3 content;
   /**
    * Both flag words are stored at construction and passed unchanged on every invoke, next to the
    * int the caller supplies.
    */
   public final int changedFlags;
   public final int changedFlags2;

   public Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
   // Kinds 0 and 1 cast the same fields the same way and differ only in the target they call.
   case 0: {
      Function1 state = (Function1)this.state;
      FloatingToolbarColors predictiveBackState = (FloatingToolbarColors)this.predictiveBackState;
      FloatingToolbarScrollBehavior scrollBehavior = (FloatingToolbarScrollBehavior)this.scrollBehavior;
      Function3 searchColors = (Function3)this.searchColors;
      Function3 windowInsets = (Function3)this.windowInsets;
      Composer composer = (Composer)composerArg;
      int i = ((Integer)changedArg).intValue();
      // Arguments follow the first constructor's parameter order exactly, then the Composer and
      // the incoming int.
      return FloatingToolbarKt.F(this.modifier, this.expanded, state, predictiveBackState, this.contentPadding, scrollBehavior, this.shape, this.content, searchColors, this.minWidth, this.minHeight, windowInsets, this.changedFlags, this.changedFlags2, composer, i);
   }
   case 1: {
      Function1 state = (Function1)this.state;
      FloatingToolbarColors predictiveBackState = (FloatingToolbarColors)this.predictiveBackState;
      FloatingToolbarScrollBehavior scrollBehavior = (FloatingToolbarScrollBehavior)this.scrollBehavior;
      Function3 searchColors = (Function3)this.searchColors;
      Function3 windowInsets = (Function3)this.windowInsets;
      Composer composer = (Composer)composerArg;
      int i = ((Integer)changedArg).intValue();
      return FloatingToolbarKt.z(this.modifier, this.expanded, state, predictiveBackState, this.contentPadding, scrollBehavior, this.shape, this.content, searchColors, this.minWidth, this.minHeight, windowInsets, this.changedFlags, this.changedFlags2, composer, i);
   }
   default: {
      SearchBarState state = (SearchBarState)this.state;
      PredictiveBackState predictiveBackState = (PredictiveBackState)this.predictiveBackState;
      Function2 scrollBehavior = (Function2)this.scrollBehavior;
      SearchBarColors searchColors = (SearchBarColors)this.searchColors;
      WindowInsets windowInsets = (WindowInsets)this.windowInsets;
      Composer composer = (Composer)composerArg;
      int i = ((Integer)changedArg).intValue();
      return SearchBarKt.u(state, predictiveBackState, scrollBehavior, this.contentPadding, this.modifier, this.shape, searchColors, this.minWidth, this.minHeight, windowInsets, this.expanded, this.content, this.changedFlags, this.changedFlags2, composer, i);
   }
      }
   }

   /**
    * Only kinds 0 and 1 fit the values stored here. With kind 2 the default branch casts state to
    * SearchBarState, so a Function1 stored here throws ClassCastException.
    */
   public FloatingToolbarLambda(Modifier modifier, boolean expanded, Function1 state, FloatingToolbarColors predictiveBackState, PaddingValues contentPadding, FloatingToolbarScrollBehavior scrollBehavior, Shape shape, Function3 content, Function3 searchColors, float minWidth, float minHeight, Function3 windowInsets, int changedFlags, int changedFlags2, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.expanded = expanded;
      this.state = state;
      this.predictiveBackState = predictiveBackState;
      this.contentPadding = contentPadding;
      this.scrollBehavior = scrollBehavior;
      this.shape = shape;
      this.content = content;
      this.searchColors = searchColors;
      this.minWidth = minWidth;
      this.minHeight = minHeight;
      this.windowInsets = windowInsets;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
   }

   /**
    * Fixes kind at 2, so invoke always takes the SearchBarKt.u branch, whose argument order this
    * parameter list follows exactly.
    */
   public FloatingToolbarLambda(SearchBarState state, PredictiveBackState predictiveBackState, Function2 scrollBehavior, PaddingValues contentPadding, Modifier modifier, Shape shape, SearchBarColors searchColors, float minWidth, float minHeight, WindowInsets windowInsets, boolean expanded, Function3 content, int changedFlags, int changedFlags2) {
      this.kind = 2;
      this.state = state;
      this.predictiveBackState = predictiveBackState;
      this.scrollBehavior = scrollBehavior;
      this.contentPadding = contentPadding;
      this.modifier = modifier;
      this.shape = shape;
      this.searchColors = searchColors;
      this.minWidth = minWidth;
      this.minHeight = minHeight;
      this.windowInsets = windowInsets;
      this.expanded = expanded;
      this.content = content;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
   }
}
