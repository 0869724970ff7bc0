/*
 * Packs the arguments of one of three composable calls into a single two-argument function object,
 * so the call can be replayed later with a fresh Composer and change value. Each constructor
 * records a kind tag and stores its arguments in the shared slots first through seventh, plus
 * onClick, modifier, enabled and the two flag ints. invoke switches on that tag, casts the slots
 * back to the types the matching constructor stored, and forwards them. The slot-to-argument
 * mapping must therefore stay identical between each constructor and its branch in invoke.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LookaheadScope;

import com.selretix.chanjing.ui.navigation.home.v2.HomeMembership;
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarSnapshot;
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeV2HeaderKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HomeComposeLambda implements Function2 {
   /**
    * Picks the branch in invoke: 0 for ButtonKt.e, 1 for HomeV2Header, and 2 or any other value
    * for promptCard.
    */
   public final int kind;
   /**
    * Untyped slots whose meaning depends on kind; for example first holds the interaction source
    * when kind is 0, the avatar snapshot when 1, and the prompt state when 2.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;
   public final Function0 onClick;
   public final Modifier modifier;
   public final boolean enabled;
   /**
    * Bitmasks captured from the original call and handed back when replaying; only the
    * HomeV2Header branch alters changedFlags first.
    */
   public final int changedFlags;
   public final int extraFlags;

   /**
    * Kind 1: onClick is the fourth header argument, the next four Function0 values go to third
    * through sixth and the Function1 goes to seventh, matching the order invoke passes them to
    * HomeV2Header.
    */
   public HomeComposeLambda(HomeAvatarSnapshot snapshot, HomeMembership membership, boolean enabled, Function0 onClick, Function0 thirdArg, Function0 fourthArg, Function0 fifthArg, Function0 sixthArg, Function1 seventhArg, Modifier modifier, int changedFlags, int extraFlags) {
      this.kind = 1;
      this.first = snapshot;
      this.second = membership;
      this.enabled = enabled;
      this.onClick = onClick;
      this.third = thirdArg;
      this.fourth = fourthArg;
      this.fifth = fifthArg;
      this.sixth = sixthArg;
      this.seventh = seventhArg;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.extraFlags = extraFlags;
   }

   /**
    * Kind 0: arguments land in the slots in the same order ButtonKt.e receives them, with content
    * in seventh.
    */
   public HomeComposeLambda(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, ButtonElevation elevation, Shape shape, BorderStroke border, ButtonColors colors, PaddingValues contentPadding, Function3 content, int changedFlags, int extraFlags) {
      this.kind = 0;
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.first = interactionSource;
      this.second = elevation;
      this.third = shape;
      this.fourth = border;
      this.fifth = colors;
      this.sixth = contentPadding;
      this.seventh = content;
      this.changedFlags = changedFlags;
      this.extraFlags = extraFlags;
   }

   /**
    * Kind 2: enabled and lookaheadScope come after the Function2, so seventh holds the
    * LookaheadScope rather than a callback.
    */
   public HomeComposeLambda(TextImageCustomPersonState state, Function1 secondArg, Function1 thirdArg, Function0 onClick, Function0 fourthArg, Function0 fifthArg, Function2 sixthArg, boolean enabled, LookaheadScope lookaheadScope, Modifier modifier, int changedFlags, int extraFlags) {
      this.kind = 2;
      this.first = state;
      this.second = secondArg;
      this.third = thirdArg;
      this.onClick = onClick;
      this.fourth = fourthArg;
      this.fifth = fifthArg;
      this.sixth = sixthArg;
      this.enabled = enabled;
      this.seventh = lookaheadScope;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.kind) {
      case 0:
         Function3 content = (Function3)this.seventh;
         ButtonColors colors = (ButtonColors)this.fifth;
         BorderStroke border = (BorderStroke)this.fourth;
         Object shape = this.third;
         Object elevation = this.second;
         Object interactionSource = this.first;
         // Passes changed through as an Integer and returns whatever ButtonKt.e returns, unlike
         // branch 1, which always returns Unit.
         return ButtonKt.e(this.onClick, this.modifier, this.enabled, (MutableInteractionSource)interactionSource, (ButtonElevation)elevation, (Shape)shape, border, colors, (PaddingValues)this.sixth, content, this.changedFlags, this.extraFlags, (Composer)composer, (Integer)changed);
      case 1:
         Function1 selectCallback = (Function1)this.seventh;
         Function0 sixthCallback = (Function0)this.sixth;
         Function0 fifthCallback = (Function0)this.fifth;
         Function0 fourthCallback = (Function0)this.fourth;
         Function0 thirdCallback = (Function0)this.third;
         HomeMembership membership = (HomeMembership)this.second;
         ((Integer)changed).getClass();
         // The lowest bit is set before updateChangedFlags; for changedFlags 6 the input is 6 | 1
         // = 7, while extraFlags passes through untouched.
         HomeV2HeaderKt.HomeV2Header((HomeAvatarSnapshot)this.first, membership, this.enabled, this.onClick, thirdCallback, fourthCallback, fifthCallback, sixthCallback, selectCallback, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
         return Unit.INSTANCE;
      default:
         Function0 cardCallback = (Function0)this.fifth;
         LookaheadScope lookaheadScope = (LookaheadScope)this.seventh;
         Modifier cardModifier = this.modifier;
         ((Integer)changed).getClass();
         return TextImageCustomPersonScreenKt.promptCard((TextImageCustomPersonState)this.first, (Function1)this.second, (Function1)this.third, this.onClick, (Function0)this.fourth, cardCallback, (Function2)this.sixth, this.enabled, lookaheadScope, cardModifier, (Composer)composer, this.changedFlags, this.extraFlags);
      }
   }
}
