/*
 * Captures a typography token, a text content function and a State, so a list-item text slot can
 * be composed later from just a Composer and an Integer. The variant picks one of three ListItemKt
 * helpers. Variants 0 and 1 are explicit, and any other value goes to the third.
 */
package unnamed;

import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

public final class ListItemTextInvoker implements Function2 {
   public final int variant;
   public final TypographyKeyTokens owner;
   public final Function2 content;
   public final State state;

   public ListItemTextInvoker(TypographyKeyTokens owner, Function2 content, State state, int variant) {
      this.variant = variant;
      this.owner = owner;
      this.content = content;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      TypographyKeyTokens tokens = this.owner;
      Function2 text = this.content;
      State textState = this.state;
      // Unboxed once before the switch, so a null or non-Integer second argument fails here before
      // any helper is reached.
      int changedFlags = (Integer)changed;
      switch(this.variant) {
         case 0:
            return ListItemKt.H(tokens, text, textState, (Composer)composer, changedFlags);
         case 1:
            return ListItemKt.N(tokens, text, textState, (Composer)composer, changedFlags);
         default:
            return ListItemKt.C(tokens, text, textState, (Composer)composer, changedFlags);
      }
   }
}
