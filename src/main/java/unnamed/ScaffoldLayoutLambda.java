/*
 * Holds up to seven captured objects and an int in untyped fields, and on invoke casts them back
 * to the types that one of three targets needs. Variant 0 calls a composable lambda again with six
 * extra arguments, a Composer and the flags. Variant 1 rebuilds the arguments of the oral-creation
 * panel content and composes it. The default branch, which the typed constructor always selects,
 * runs the scaffold layout with a subcompose scope and constraints. What each field holds depends
 * on the variant, so its name does not describe every case.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelKind;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldLayoutLambda implements Function2 {
   public final int variant;
   public final Object content;
   public final Object contentWindowInsets;
   public final Object third;
   public final Object fourth;
   public final int flags;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;

   /**
    * Always sets variant 2. Its parameter order matches the order in which the default branch
    * passes arguments to ScaffoldKt.a, with flags between the fourth and fifth slots.
    */
   public ScaffoldLayoutLambda(WindowInsets insets, Function2 topBar, Function2 bottomBar, Function2 fourth, int flags, Function2 fifth,
         _ScaffoldLayout$contentPadding$1$1_ contentPadding, Function3 body) {
      this.variant = 2;
      this.content = insets;
      this.contentWindowInsets = topBar;
      this.third = bottomBar;
      this.fourth = fourth;
      this.flags = flags;
      this.fifth = fifth;
      this.sixth = contentPadding;
      this.seventh = body;
   }

   /**
    * The general form for variants 0, 1 or any other. Here flags follows all seven objects, while
    * the typed constructor puts it between the fourth and fifth, so argument order must be checked
    * per overload.
    */
   public ScaffoldLayoutLambda(Object content, Object contentWindowInsets, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int flags, int variant) {
      this.variant = variant;
      this.content = content;
      this.contentWindowInsets = contentWindowInsets;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.variant) {
         case 0:
            ComposableLambdaImpl impl = (ComposableLambdaImpl)this.content;
            int changed = (Integer)second;
            // The six captured objects go to the helper in field order, followed by the stored
            // flags, the incoming Composer and the unboxed changed value.
            return ComposableLambdaImpl.d(impl, this.contentWindowInsets, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.flags, (Composer)first, changed);
         case 1:
            OralCreationViewState state = (OralCreationViewState)this.content;
            OralCreationRp rp = (OralCreationRp)this.contentWindowInsets;
            Function0 onFirstAction = (Function0)this.third;
            Function1 onFirstChange = (Function1)this.fourth;
            OralPanelKind kind = (OralPanelKind)this.fifth;
            Function1 onSecondChange = (Function1)this.sixth;
            Function0 onSecondAction = (Function0)this.seventh;
            Composer composer = (Composer)first;
            ((Integer)second).getClass();
            return OralCreationScreenKt.oralCreationPanelContent(state, rp, onFirstAction, onFirstChange, kind, onSecondChange, onSecondAction, composer, this.flags);
         default:
            WindowInsets insets = (WindowInsets)this.content;
            Function2 topBar = (Function2)this.contentWindowInsets;
            Function2 bottomBar = (Function2)this.third;
            Function2 fourthSlot = (Function2)this.fourth;
            Function2 fifthSlot = (Function2)this.fifth;
            _ScaffoldLayout$contentPadding$1$1_ contentPadding = (_ScaffoldLayout$contentPadding$1$1_)this.sixth;
            Function3 body = (Function3)this.seventh;
            // This branch takes a measure scope and Constraints rather than a Composer and an
            // Integer, which matches the shape of a subcompose layout's measure block.
            SubcomposeMeasureScope scope = (SubcomposeMeasureScope)first;
            Constraints constraints = (Constraints)second;
            return ScaffoldKt.a(insets, topBar, bottomBar, fourthSlot, this.flags, fifthSlot, contentPadding, body, scope, constraints);
      }
   }
}
