/*
 * Zero-argument action that pairs one target object with one boolean and, by variant, either
 * forwards both to a library helper or runs a small conditional UI step. The target's real type
 * differs per variant and is checked only by the cast in that branch, so a mismatched pair throws
 * ClassCastException when invoked. Dialog and page variants return Unit; forwarding variants
 * return whatever their helper returns.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonConfigPageKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonConfigItf;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackagingEntryLoading;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackagingLoadingKt;
import com.tonyodev.fetch2.fetch.FetchImpl;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class MultiActionThunk implements Function0 {
   public final int variant;
   public final Object target;
   public final boolean flag;

   /**
    * Shortcut for FetchImpl targets: it always selects variant 4, the branch that passes target
    * and flag to FetchImpl.G.
    */
   public MultiActionThunk(FetchImpl fetchImpl, boolean flag) {
      this.variant = 4;
      this.target = fetchImpl;
      this.flag = flag;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.variant) {
         case 0:
            AudioDialogItf audioItf = (AudioDialogItf)this.target;
            // The audio dialog is dismissed only when flag is true; false does nothing.
            if (this.flag) {
               audioItf.onDismiss();
            }

            result = Unit.INSTANCE;
            break;
         case 1:
            result = BasicTextFieldKt.t(this.flag, (MutableSharedFlow)this.target);
            break;
         case 2:
            result = CoreTextFieldKt.o(this.flag, (LegacyPlatformTextInputServiceAdapter)this.target);
            break;
         case 3:
            DigitalHumanDialogItf humanItf = (DigitalHumanDialogItf)this.target;
            Set sheetValues = DigitalHumanDialogKt.HiddenAndExpandedSheetValues;
            if (this.flag) {
               humanItf.onDismiss();
            }

            result = Unit.INSTANCE;
            break;
         case 4:
            result = FetchImpl.G((FetchImpl)this.target, this.flag);
            break;
         case 5:
            ImageCustomPersonConfigItf configItf = (ImageCustomPersonConfigItf)this.target;
            float topBarHeight = ImageCustomPersonConfigPageKt.TopBarHeight;
            // Inverted test: the back click runs only when flag is false.
            if (!this.flag) {
               configItf.onBackClick();
            }

            result = Unit.INSTANCE;
            break;
         case 6:
            OralPackagingEntryLoading loading = (OralPackagingEntryLoading)this.target;
            ProvidableCompositionLocal local = OralPackagingLoadingKt.allowedSheetValues;
            // Both must hold: finished becomes true only when flag is true and the loading object
            // reports ready; otherwise the state is left as it was.
            if (this.flag && loading.getReady()) {
               loading.finished.setValue(true);
            }

            result = Unit.INSTANCE;
            break;
         default:
            // Any variant outside 0 to 6 expects a PullRefreshState target.
            result = PullRefreshIndicatorKt.g(this.flag, (PullRefreshState)this.target);
      }

      return result;
   }

   /**
    * General constructor; the variant must match the target's type as each branch of invoke casts
    * it.
    */
   public MultiActionThunk(boolean flag, Object target, int variant) {
      this.variant = variant;
      this.target = target;
      this.flag = flag;
   }
}
