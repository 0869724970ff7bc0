/*
 * Maps a single argument to a result chosen by a fixed integer. Variant 0 forwards semantics
 * properties to a navigation-rail helper, and variants 1 to 12 each forward a window-insets holder
 * to a different static helper in the insets-padding code. Variant 13 returns the window-metrics
 * calculator it was given, and any other value returns true. The cast on each branch means the
 * argument must match the type that its variant expects.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.window.layout.WindowMetricsCalculator;

import kotlin.jvm.functions.Function1;

import okio.internal.ZipEntry;

public final class InsetsPaddingSelector implements Function1 {
   /**
    * Fixed at construction. Negative values and values above 13 all fall into the default branch.
    */
   public final int variant;

   public InsetsPaddingSelector(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object argument) {
      switch(this.variant) {
         case 0:
            return WideNavigationRail_androidKt.b((SemanticsPropertyReceiver)argument);
         case 1:
            return WindowInsetsPadding_androidKt.j((WindowInsetsHolder)argument);
         case 2:
            return WindowInsetsPadding_androidKt.i((WindowInsetsHolder)argument);
         case 3:
            return WindowInsetsPadding_androidKt.a((WindowInsetsHolder)argument);
         case 4:
            return WindowInsetsPadding_androidKt.k((WindowInsetsHolder)argument);
         case 5:
            return WindowInsetsPadding_androidKt.e((WindowInsetsHolder)argument);
         case 6:
            return WindowInsetsPadding_androidKt.f((WindowInsetsHolder)argument);
         case 7:
            return WindowInsetsPadding_androidKt.g((WindowInsetsHolder)argument);
         case 8:
            return WindowInsetsPadding_androidKt.d((WindowInsetsHolder)argument);
         case 9:
            return WindowInsetsPadding_androidKt.b((WindowInsetsHolder)argument);
         case 10:
            return WindowInsetsPadding_androidKt.h((WindowInsetsHolder)argument);
         case 11:
            return WindowInsetsPadding_androidKt.c((WindowInsetsHolder)argument);
         case 12:
            return WindowInsetsPadding_androidKt.l((WindowInsetsHolder)argument);
         case 13:
            // The argument is returned as it came in, so for calculators this variant works as an
            // identity function.
            WindowMetricsCalculator calculator = (WindowMetricsCalculator)argument;
            WindowMetricsCalculator.Companion companion = WindowMetricsCalculator.Companion.a;
            return calculator;
         default:
            // The cast is the only check made on the entry, and any ZipEntry yields true.
            ZipEntry entry = (ZipEntry)argument;
            return Boolean.TRUE;
      }
   }
}
