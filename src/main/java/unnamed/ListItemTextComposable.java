/*
 * Stores a text size, color, typography token, content and flags value so a ListItemKt text
 * composable can be re-run with just a composer and changed mask.
 */
package unnamed;

import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ListItemTextComposable implements Function2 {
   public final int variant;
   public final float size;
   public final long color;
   public final TypographyKeyTokens textToken;
   public final Function2 content;
   public final int changedFlags;

   public ListItemTextComposable(float size, long color, TypographyKeyTokens textToken, Function2 content, int changedFlags, int variant) {
      this.variant = variant;
      this.size = size;
      this.color = color;
      this.textToken = textToken;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int changedValue;
      // Variant 0 calls ListItemKt.J and every other value calls ListItemKt.G, each with the same
      // stored arguments; the mask is unboxed first, so a null or non-Integer argument throws
      // before either call.
      switch (this.variant) {
         case 0:
            changedValue = (Integer) changed;
            return ListItemKt.J(this.size, this.color, this.textToken, this.content, this.changedFlags, (Composer) composer, changedValue);
         default:
            changedValue = (Integer) changed;
            return ListItemKt.G(this.size, this.color, this.textToken, this.content, this.changedFlags, (Composer) composer, changedValue);
      }
   }
}
