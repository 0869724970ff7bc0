/*
 * Saves the full argument list of one of two search bar calls in a single two-argument function of
 * a Composer and an int, so invoking it reissues that call. Each constructor fixes its own kind.
 * invoke casts the Object fields back to the types that constructor stored. It then forwards them,
 * the three saved flag words and the incoming int to SearchBarKt.Y for kind 0 or SearchBarKt.d0
 * otherwise.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarWithSearchColors;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarScrollBehavior;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarLambda2 implements Function2 {
   public final int kind;
   /**
    * The Object-typed fields change type with kind. For 0, searchState, expandedFraction,
    * searchColors, contentPadding and colors hold a SearchBarState, a Function2, an
    * AppBarWithSearchColors, a PaddingValues and a SearchBarScrollBehavior. For 1 they hold an
    * Animatable, a MutableFloatState, two MutableState values and a SearchBarColors.
    */
   public final Object searchState;
   public final Object expandedFraction;
   public final Object searchColors;
   public final Object contentPadding;
   public final Modifier modifier;
   public final Function2 content;
   public final Shape shape;
   public final Object colors;
   public final float expandedHeight;
   public final float collapsedHeight;
   public final WindowInsets insets;
   public final Function3 trailingContent;
   public final int changedFlags;
   public final int changedFlags2;
   /**
    * The three flag words are fixed at construction and passed unchanged on each invoke, after the
    * shared fields.
    */
   public final int changedFlags3;

   public Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
   case 0: {
      SearchBarState searchState = (SearchBarState)this.searchState;
      Function2 expandedFraction = (Function2)this.expandedFraction;
      AppBarWithSearchColors searchColors = (AppBarWithSearchColors)this.searchColors;
      PaddingValues contentPadding = (PaddingValues)this.contentPadding;
      SearchBarScrollBehavior colors = (SearchBarScrollBehavior)this.colors;
      Composer composer = (Composer)composerArg;
      int i = ((Integer)changedArg).intValue();
      // Arguments follow the kind 0 constructor's parameter order. expandedFraction goes fourth,
      // and colors, which holds the scroll behavior, goes last before the flags.
      return SearchBarKt.Y(searchState, this.content, this.modifier, expandedFraction, this.trailingContent, this.shape, searchColors, this.expandedHeight, this.collapsedHeight, contentPadding, this.insets, colors, this.changedFlags, this.changedFlags2, this.changedFlags3, composer, i);
   }
   default: {
      Animatable searchState = (Animatable)this.searchState;
      MutableFloatState expandedFraction = (MutableFloatState)this.expandedFraction;
      MutableState searchColors = (MutableState)this.searchColors;
      MutableState contentPadding = (MutableState)this.contentPadding;
      SearchBarColors colors = (SearchBarColors)this.colors;
      Composer composer = (Composer)composerArg;
      int i = ((Integer)changedArg).intValue();
      // Arguments follow the kind 1 constructor's order, with the four state objects first and
      // trailingContent just before the flags.
      return SearchBarKt.d0(searchState, expandedFraction, searchColors, contentPadding, this.modifier, this.content, this.shape, colors, this.expandedHeight, this.collapsedHeight, this.insets, this.trailingContent, this.changedFlags, this.changedFlags2, this.changedFlags3, composer, i);
   }
      }
   }

   /**
    * Sets kind 0. invoke then reads searchState as a SearchBarState and colors as a
    * SearchBarScrollBehavior, so in this case the field names do not describe what they carry.
    */
   public SearchBarLambda2(SearchBarState searchState, Function2 content, Modifier modifier, Function2 expandedFraction, Function3 trailingContent, Shape shape, AppBarWithSearchColors searchColors, float expandedHeight, float collapsedHeight, PaddingValues contentPadding, WindowInsets insets, SearchBarScrollBehavior colors, int changedFlags, int changedFlags2, int changedFlags3) {
      this.kind = 0;
      this.searchState = searchState;
      this.content = content;
      this.modifier = modifier;
      this.expandedFraction = expandedFraction;
      this.trailingContent = trailingContent;
      this.shape = shape;
      this.searchColors = searchColors;
      this.expandedHeight = expandedHeight;
      this.collapsedHeight = collapsedHeight;
      this.contentPadding = contentPadding;
      this.insets = insets;
      this.colors = colors;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
      this.changedFlags3 = changedFlags3;
   }

   /**
    * Sets kind 1, so invoke takes the default branch and calls SearchBarKt.d0 with these values.
    */
   public SearchBarLambda2(Animatable searchState, MutableFloatState expandedFraction, MutableState searchColors, MutableState contentPadding, Modifier modifier, Function2 content, Shape shape, SearchBarColors colors, float expandedHeight, float collapsedHeight, WindowInsets insets, Function3 trailingContent, int changedFlags, int changedFlags2, int changedFlags3) {
      this.kind = 1;
      this.searchState = searchState;
      this.expandedFraction = expandedFraction;
      this.searchColors = searchColors;
      this.contentPadding = contentPadding;
      this.modifier = modifier;
      this.content = content;
      this.shape = shape;
      this.colors = colors;
      this.expandedHeight = expandedHeight;
      this.collapsedHeight = collapsedHeight;
      this.insets = insets;
      this.trailingContent = trailingContent;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
      this.changedFlags3 = changedFlags3;
   }
}
