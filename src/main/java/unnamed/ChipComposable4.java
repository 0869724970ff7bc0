/*
 * Captures the full argument list of a chip composable so it can be called again later with only a
 * composer and a changed mask. invoke unboxes the mask and passes every stored field in
 * constructor order, followed by the composer and that mask. The variant fixed at construction
 * decides which of two ChipKt functions is called; both take the same parameter list.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipComposable4 implements Function2 {
   public final int variant;
   public final Function0 onClick;
   public final Function2 label;
   public final Modifier modifier;
   public final boolean enabled;
   public final Function2 leadingIcon;
   public final Shape shape;
   public final ChipColors colors;
   public final ChipElevation elevation;
   public final BorderStroke border;
   public final Arrangement.Horizontal horizontalArrangement;
   public final PaddingValues contentPadding;
   public final MutableInteractionSource interactionSource;
   /**
    * The three flag fields are fixed at construction and go unchanged into the positions just
    * before the composer, unlike the mask that arrives with each call.
    */
   public final int changedFlags;
   public final int changedFlags1;
   public final int changedFlags2;

   public ChipComposable4(Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Shape shape, ChipColors colors, ChipElevation elevation, BorderStroke border, Arrangement.Horizontal horizontalArrangement, PaddingValues contentPadding, MutableInteractionSource interactionSource, int changedFlags, int changedFlags1, int changedFlags2, int variant) {
      this.variant = variant;
      this.onClick = onClick;
      this.label = label;
      this.modifier = modifier;
      this.enabled = enabled;
      this.leadingIcon = leadingIcon;
      this.shape = shape;
      this.colors = colors;
      this.elevation = elevation;
      this.border = border;
      this.horizontalArrangement = horizontalArrangement;
      this.contentPadding = contentPadding;
      this.interactionSource = interactionSource;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.changedFlags2 = changedFlags2;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int changedValue;
      switch (this.variant) {
         case 0:
            // Casting to Integer and unboxing means a null changed argument throws
            // NullPointerException and a non-Integer throws ClassCastException before any call is
            // made.
            changedValue = (Integer) changed;
            return ChipKt.L(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.shape, this.colors, this.elevation, this.border, this.horizontalArrangement, this.contentPadding, this.interactionSource, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer) composer, changedValue);
         // Every variant other than 0 reaches this branch, so an unexpected value still produces a
         // call rather than an error.
         default:
            changedValue = (Integer) changed;
            return ChipKt.B(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.shape, this.colors, this.elevation, this.border, this.horizontalArrangement, this.contentPadding, this.interactionSource, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer) composer, changedValue);
      }
   }
}
