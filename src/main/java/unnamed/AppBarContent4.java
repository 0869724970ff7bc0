/*
 * Captures every argument of an app bar composable call so it can be replayed later as a
 * two-argument function of a Composer and an Integer. Variant 0 replays through AppBarKt.F and any
 * other value through AppBarKt.I, both with the same captured values.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarContent4 implements Function2 {
   public final int variant;
   public final Function2 title;
   public final Modifier modifier;
   public final Function2 navigationIcon;
   public final Function3 actions;
   public final float expandedHeight;
   public final WindowInsets windowInsets;
   public final TopAppBarColors colors;
   public final TopAppBarScrollBehavior scrollBehavior;
   /**
    * changedFlags and extraFlags are forwarded unchanged on every call; the per-call changed value
    * comes from the second invoke argument instead.
    */
   public final int changedFlags;
   public final int extraFlags;

   public AppBarContent4(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight,
         WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changedFlags, int extraFlags, int variant) {
      this.variant = variant;
      this.title = title;
      this.modifier = modifier;
      this.navigationIcon = navigationIcon;
      this.actions = actions;
      this.expandedHeight = expandedHeight;
      this.windowInsets = windowInsets;
      this.colors = colors;
      this.scrollBehavior = scrollBehavior;
      this.changedFlags = changedFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0:
            // The second argument is unboxed from Integer, so a null or non-Integer value throws
            // before AppBarKt is reached.
            return AppBarKt.F(this.title, this.modifier, this.navigationIcon, this.actions, this.expandedHeight, this.windowInsets, this.colors, this.scrollBehavior, this.changedFlags, this.extraFlags, (Composer)composerArg, ((Integer)changedArg).intValue());
         default:
            return AppBarKt.I(this.title, this.modifier, this.navigationIcon, this.actions, this.expandedHeight, this.windowInsets, this.colors, this.scrollBehavior, this.changedFlags, this.extraFlags, (Composer)composerArg, ((Integer)changedArg).intValue());
      }
   }
}
